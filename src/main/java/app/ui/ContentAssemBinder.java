/*
 * Configures a ReusedContentAssemBinder to bind the stored assem type to the view_rootview
 * container in ACTIVE state. Each invoke overwrites the binder's class, container id and active
 * state, then returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentAssemBinder extends LambdaBase implements Function1 {
    public final AssemType<? extends ReusedUIContentAssem<? extends PagingMarker>> assem;

    @Override
    public Object invoke(Object target) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) target;
        // Throws NullPointerException at once for a null target, before any field is written.
        binder.getClass();
        binder.assemClass = assem;
        binder.containerId = com.ss.android.ugc.tiktok.lite.R.id.view_rootview;
        binder.activeState = AssemActiveState.ACTIVE;
        return Unit.INSTANCE;
    }

    public ContentAssemBinder(AssemType<? extends ReusedUIContentAssem<? extends PagingMarker>> assem) {
        super(1);
        this.assem = assem;
    }
}

/*
 * Configures a ReusedContentAssemBinder as a builder block. It points the binder at the
 * InteractRightAreaComponent class and a fixed view id, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.right.InteractRightAreaComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractRightAreaBinder extends LambdaBase implements Function1 {
    public InteractRightAreaBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) obj;
        binder.assemClass = ReflectionFactoryHolder.createKClass(InteractRightAreaComponent.class);
        binder.viewId = com.ss.android.ugc.tiktok.lite.R.id.kgj;
        return Unit.INSTANCE;
    }
}

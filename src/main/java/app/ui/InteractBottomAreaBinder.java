/*
 * Configures a ReusedContentAssemBinder as a builder block. It points the binder at the
 * InteractBottomAreaComponent class and a fixed view id, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomAreaComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractBottomAreaBinder extends LambdaBase implements Function1 {
    public InteractBottomAreaBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) obj;
        binder.assemClass = ReflectionFactoryHolder.createKClass(InteractBottomAreaComponent.class);
        binder.viewId = com.ss.android.ugc.tiktok.lite.R.id.kg8;
        return Unit.INSTANCE;
    }
}

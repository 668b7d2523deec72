/*
 * Configures a ReusedContentAssemBinder as a Kotlin builder block. It points the binder at the
 * BizTopAreaComponent class and a fixed view id, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.biz.BizTopAreaComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BizTopAreaBinder extends LambdaBase implements Function1 {
    public BizTopAreaBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) obj;
        binder.assemClass = ReflectionFactoryHolder.createKClass(BizTopAreaComponent.class);
        binder.viewId = com.ss.android.ugc.tiktok.lite.R.id.br_;
        return Unit.INSTANCE;
    }
}

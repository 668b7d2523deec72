/*
 * Sets CheckoutAssem and view id y4u on the binding scope handed to invoke. BottomActionInstaller
 * binds it against a BottomActionAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.CheckoutAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    public CheckoutBinding() {
        // The 1 matches the single scope parameter of invoke.
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(CheckoutAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.y4u;
        return Unit.INSTANCE;
    }
}

/*
 * Writes BottomActionAssem as the type and y4s as the view id into the binding scope it receives.
 * SubGiftSendSheetBottomActionInstaller passes a fresh instance to bindAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.BottomActionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomActionBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    public BottomActionBinding() {
        // The 1 matches the single argument that invoke takes.
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(BottomActionAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.y4s;
        return Unit.INSTANCE;
    }
}

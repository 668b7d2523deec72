/*
 * A trigger whose pop-up type and request scene are fixed to the auto-claimed pop-up values. When
 * fired, it requests the pop-up at once through the given strategy, without launching or
 * suspending, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import kotlin.Unit;

public final class AutoClaimedPopupTrigger extends PdpTrigger {
    public AutoClaimedPopupTrigger() {
        super(PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP, NextRequestScene2.PRE_SCENE_AUTO_CLAIMED_POPUP_SCENE);
    }

    @Override
    // app.ui.PdpTrigger
    public final Object trigger(PopUpStrategy strategy, PdpViewModel scene, CoroutineContinuation<? super Unit> continuation) {
        strategy.requestPopUp(scene, this.requestScene, null, null);
        return Unit.INSTANCE;
    }
}

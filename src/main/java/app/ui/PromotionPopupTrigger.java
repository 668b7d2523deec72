/*
 * A trigger for the promotion pop-up that does not request anything at once. When fired, it
 * registers a PromotionVoucherCallback for the real_time_surprise_voucher_action event, scoped by
 * the view model's page name, through a service looked up from ServiceManager. The pop-up is
 * requested only when that callback fires, and trigger returns Unit without waiting for it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.service.IEcUgPitayaService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;

public final class PromotionPopupTrigger extends PdpTrigger {
    public PromotionPopupTrigger() {
        super(PopUpType.PROMOTION_TRIGGER_POPUP, NextRequestScene2.PROMOTION_TRIGGER_POPUP_SCENE);
    }

    @Override
    // app.ui.PdpTrigger
    public final Object trigger(PopUpStrategy strategy, PdpViewModel scene, CoroutineContinuation<? super Unit> continuation) {
        // The callback holds this trigger, not just its scene, so it reads requestScene when the
        // event arrives.
        ServiceManager.get().getService(IEcUgPitayaService.class)
            .observeEvent("real_time_surprise_voucher_action", new PromotionVoucherCallback(strategy, scene, this),
                    scene.pageName);
        return Unit.INSTANCE;
    }
}

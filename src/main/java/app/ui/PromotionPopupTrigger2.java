/*
 * Trigger for the promotion popup that sends no event itself. It registers a PitayaEventCallback
 * for the real_time_surprise_voucher_action event, keyed by the view model's page key, and that
 * callback sends the scene later.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.service.IEcUgPitayaService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;

public final class PromotionPopupTrigger2 extends PdpTrigger {
    @Override
    public final Object trigger(TriggerContext triggerContext, SeaPdpViewModel model, Continuation<? super Unit> completion) {
        // Returns right after registering, so this call completes before any event arrives.
        ServiceManager.get().getService(IEcUgPitayaService.class).addEventCallback("real_time_surprise_voucher_action", new PitayaEventCallback(triggerContext, model, this), model.pageKey);
        return Unit.INSTANCE;
    }

    public PromotionPopupTrigger2() {
        super(PopUpType.PROMOTION_TRIGGER_POPUP, SceneRequest.PROMOTION_TRIGGER_POPUP_SCENE);
    }
}

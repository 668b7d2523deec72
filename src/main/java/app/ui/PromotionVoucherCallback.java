/*
 * An event callback that forwards the event's JSON payload to the strategy's requestPopUp,
 * together with the view model and the trigger's request scene. The event's string and long
 * arguments are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import org.json.JSONObject;

public final class PromotionVoucherCallback implements JsonEventCallback {
    public final PopUpStrategy host;
    public final PdpViewModel viewModel;
    public final PromotionPopupTrigger trigger;

    public PromotionVoucherCallback(PopUpStrategy popUpStrategy, PdpViewModel pdpViewModel, PromotionPopupTrigger promotionPopupTrigger) {
        this.host = popUpStrategy;
        this.viewModel = pdpViewModel;
        this.trigger = promotionPopupTrigger;
    }

    @Override // app.ui.JsonEventCallback
    public final void onEvent(String str, long j, JSONObject jSONObject) {
        // This is the only request path in this code that passes a non-null JSONObject to
        // requestPopUp.
        this.host.requestPopUp(this.viewModel, this.trigger.requestScene, null, jSONObject);
    }
}

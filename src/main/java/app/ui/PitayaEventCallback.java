/*
 * Listener registered by PromotionPopupTrigger2; every event it receives is forwarded as that
 * trigger's scene through the stored context, with the event's JSON attached.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import org.json.JSONObject;

public final class PitayaEventCallback implements JsonEventCallback {
    public final TriggerContext host;
    public final SeaPdpViewModel viewModel;
    public final PromotionPopupTrigger2 trigger;

    public PitayaEventCallback(TriggerContext triggerContext, SeaPdpViewModel model, PromotionPopupTrigger2 trigger) {
        this.host = triggerContext;
        this.viewModel = model;
        this.trigger = trigger;
    }

    @Override
    public final void onEvent(String action, long j, JSONObject jSONObject) {
        this.host.sendEvent(this.viewModel, this.trigger.scene, null, jSONObject);
    }
}

/*
 * Event callback that, on any event, asks the scene handler to show the promotion pop-up scene for
 * the stored view model and passes along the event's JSON payload.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import org.json.JSONObject;

public final class PopUpSceneListener implements JsonEventCallback {
    public final SeaTriggerHost sceneHandler;
    public final SeaPdpViewModel viewModel;

    public PopUpSceneListener(SeaTriggerHost sceneHandler, SeaPdpViewModel viewModel) {
        this.sceneHandler = sceneHandler;
        this.viewModel = viewModel;
    }

    @Override
    public final void onEvent(String str, long j, JSONObject jSONObject) {
        SeaTriggerHost sceneHandler2 = this.sceneHandler;
        // A null handler turns every event into a no-op. The event name and the long argument are
        // never used.
        if (sceneHandler2 != null) {
            sceneHandler2.showPopUpScene(this.viewModel, NextRequestScene2.PROMOTION_TRIGGER_POPUP_SCENE, null, jSONObject);
        }
    }
}

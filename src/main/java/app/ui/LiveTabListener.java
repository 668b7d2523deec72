/*
 * Preview step listener that turns the first step into showing the scene's panel and the second
 * into hiding it.
 */
package app.ui;

import liverecord.RecordLiveScene;

public final class LiveTabListener implements PreviewRenderer {
    public final RecordLiveScene scene;

    public LiveTabListener(RecordLiveScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onFirstStep() {
        // The scene's panelCallbacks are read on each call, so a callback set later is picked up;
        // while none is set, the step is ignored.
        PanelCallbacks2 panelCallbacks2 = this.scene.panelCallbacks;
        if (panelCallbacks2 != null) {
            panelCallbacks2.onPanelShow();
        }
    }

    @Override
    public final void onSecondStep() {
        PanelCallbacks2 panelCallbacks2 = this.scene.panelCallbacks;
        if (panelCallbacks2 != null) {
            panelCallbacks2.onPanelHide();
        }
    }
}

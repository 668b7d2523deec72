/*
 * On capture start, logs the event and, when the live camera-reuse option is enabled, tells the
 * state of the scene's RecordLiveViewModel that capture has started.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.live.RecordLiveViewModel;

import liverecord.RecordLiveScene;

public final class CaptureStartedListener implements CaptureStartedCallback {
    public final RecordLiveScene scene;

    public CaptureStartedListener(RecordLiveScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onCaptureStarted() {
        ToolsLog.info(LiveTrace.INSTANCE, "TTLHReuseCamera", "OnLiveStartListener#OnLiveCaptureStarted");
        RecordLiveViewModel recordLiveViewModel = this.scene.recordLiveViewModel;
        if (recordLiveViewModel == null) {
            recordLiveViewModel = null;
        }
        // With the reuse option on, the scene's view model must already be set, as it is
        // dereferenced without a check; with the option off, only the log line runs.
        if (RecordLiveScene.isLiveReuseCameraOptEnabled()) {
            recordLiveViewModel.getState().notifyCaptureStarted();
        }
    }
}

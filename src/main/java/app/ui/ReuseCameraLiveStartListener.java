/*
 * Handles a live-start request by stopping recording audio, logging the reuse settings, then
 * either handing the running camera over to live or closing it. The camera is reused only when the
 * caller reports reuse support and the reuse option is enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.live.RecordLiveViewModel;

import liverecord.RecordLiveScene;

public final class ReuseCameraLiveStartListener implements StartLiveCallback {
    public final RecordLiveScene scene;

    public ReuseCameraLiveStartListener(RecordLiveScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onStartLive(boolean z) {
        LiveTrace liveTrace = LiveTrace.INSTANCE;
        ToolsLog.info(liveTrace, "TTLHReuseCamera", "OnLiveStartListener#onStartLive");
        RecordLiveScene recordLiveScene = this.scene;
        RecordLiveViewModel recordLiveViewModel = recordLiveScene.recordLiveViewModel;
        if (recordLiveViewModel == null) {
            recordLiveViewModel = null;
        }
        // Requires the scene's view model to be set, since it is dereferenced here without a
        // check.
        AudioController audioController = recordLiveViewModel.getState().getRecorder().getAudioController();
        CertFactory certFactory = CertFactory.INSTANCE;
        CertScene certScene = CertScene.STOP_AUDIO_SWITCH_TO_LIVE;
        OperationType operationType = OperationType.USER_OPERATION;
        // Audio is stopped first in every case, with a user-operation cert for switching to live.
        audioController.stopAudio(certFactory.create(certScene, operationType), false);
        // Logs the reuse option and the caller's reuse flag before the decision below.
        ToolsLog.info(liveTrace, "TTLHReuseCamera",
                StringBuilderPool.release(StringBuilderPool.obtain().append("liveReuseCameraOptEnabled = ")
                .append(RecordLiveScene.isLiveReuseCameraOptEnabled())
                .append(", supportReuseCamera = ").append(z)));
        // Keep the running camera for the live stream when possible, otherwise close it.
        if (z && RecordLiveScene.isLiveReuseCameraOptEnabled()) {
            recordLiveViewModel.getState().reuseCameraForLive();
        } else {
            recordLiveViewModel.getState().closeCamera(false,
                    certFactory.create(CertScene.CLOSE_CAMERA_SWITCH_TO_LIVE, operationType));
            // Cases: z true and option on reuse the camera; z true and option off only close it; z
            // false and option on close it, then unbind the panel token; z false and option off
            // only close it.
            if (!z && RecordLiveScene.isLiveReuseCameraOptEnabled()) {
                // Binds a null token and handle on the scene's operation panel;
                // NoopLiveOperationPanel ignores this call.
                recordLiveScene.getOperationPanel().bindPanelToken(null, null);
                return;
            }
        }
    }
}

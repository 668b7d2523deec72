/*
 * Reacts to broadcast scene changes for a NoiseSuppressionViewModel. Entering a link scene turns
 * suppression on and halts noise detection, recording that in pausedByLink; going from link back
 * to broadcast resumes detection if it was paused and no dialog is showing, then sets suppression
 * from the UI switch and clears the flag.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.video.noise.NoiseSuppressionViewModel;

/**
 * 噪音场景变更监听器
 * 仅负责监听 Broadcast ↔ LinkMic 场景切换并触发对应行为。
 */
public final class NoiseSceneChangeListener implements ResultCallback11 {
    public final NoiseSuppressionViewModel viewModel;

    public NoiseSceneChangeListener(NoiseSuppressionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(BroadcastScene newScene, BroadcastScene oldScene) {
        if (newScene.isLink()) {
            Logger26.info("NoiseDetectViewModel", "broadcast scene change to linkmic");
            viewModel.startNoiseSuppression();
        // 如果噪音检测任务在进行，取消该任务
        if (viewModel.noiseDetectJob != null) {
            // The flag is set before cancelling, so the later return to broadcast knows to restart
            // detection.
            viewModel.pausedByLink = true;
            viewModel.cancelNoiseDetectJob("start link");
        } else if (viewModel.noiseDetecting) {
            // 进入 linkmic 前已经开启了噪音检测，需要标记
            Logger26.info("NoiseDetectViewModel", "stop noise detect for linkmic");
            viewModel.pausedByLink = true;
            viewModel.stopNoiseDetect();
        }
        }
        if (oldScene.isLink() && newScene.isBroadcast()) {
            Logger26.info("NoiseDetectViewModel", "broadcast scene change from linkmic to broadcast");
        // link 结束后重新开始噪音检测
        if (viewModel.pausedByLink && !viewModel.dialogShowing) {
            viewModel.startNoiseDetect("link finish");
        }
        // Suppression follows the current switch: when open it is restarted, when closed the
        // suppressor, if any, is disabled directly.
        if (((NoiseUiState) viewModel.getCurrentState()).switchOpened) {
            viewModel.startNoiseSuppression();
        } else {
            viewModel.getClass();
            Logger26.info("NoiseDetectViewModel", "stopNoiseSuppression");
            NoiseSuppressor noiseSuppressor = viewModel.noiseSuppressor;
            if (noiseSuppressor != null) {
                noiseSuppressor.setEnabled(false);
            }
        }
            // Cleared even when a showing dialog blocked the restart, so a later link-to-broadcast
            // change restarts detection only if a new link pauses it again.
            viewModel.pausedByLink = false;
        }
    }
}

/*
 * A listener that logs each noise detection value. Only when the value is 1 does it log that noise
 * is high and launch a NoiseCapsuleShowTask in the view model's scope.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.broadcast.video.noise.NoiseSuppressionViewModel;

public final class NoiseDetectListener implements IntCallback3 {
    public final NoiseSuppressionViewModel model;

    public NoiseDetectListener(NoiseSuppressionViewModel noiseSuppressionViewModel) {
        this.model = noiseSuppressionViewModel;
    }

    @Override // app.ui.IntCallback3
    public final void onValue(int i) {
        Logger26.info("NoiseDetectViewModel", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onNoiseDetected: ").append(i)));
        // Any other value, such as 0 or 2, is only logged. A fresh task is launched on each call
        // with 1, so repeated 1s launch repeated tasks.
        if (i == 1) {
            NoiseSuppressionViewModel viewModel = this.model;
            Logger26.info("NoiseDetectViewModel", "noise level is high, show noise capsule");
            NoiseCapsuleShowTask showTask = new NoiseCapsuleShowTask(viewModel, null);
            // Using the view model's scope ties the task's lifetime to that view model.
            ViewModelLauncher.launch(ViewModelKt.getViewModelScope(viewModel), showTask);
        }
    }
}

/*
 * Capsule handler that links noise-detection capsule events to a NoiseSuppressionViewModel. It
 * never binds a capsule message, reports itself enabled with the default style, and leaves the
 * show decision to CapsuleStyleHelper. Only show and click do any work: show launches a job in the
 * view model's scope, and click writes 0 to a stored setting. Every other hook is empty.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.broadcast.video.noise.NoiseSuppressionViewModel;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;

import java.util.Map;

public final class NoiseDetectCapsuleHandler implements CapsuleHandler {
    public final NoiseSuppressionViewModel viewModel;

    public NoiseDetectCapsuleHandler(NoiseSuppressionViewModel noiseSuppressionViewModel) {
        this.viewModel = noiseSuppressionViewModel;
    }

    @Override
    public final boolean canBind(CommentAdapterHost commentAdapterHost, CapsuleMessage capsuleMessage) {
        // Always false, so no CapsuleMessage is bound through this handler.
        return false;
    }

    @Override
    public final boolean canDismiss(BizParams bizParams) {
        return false;
    }

    @Override
    public final int getMessageLevel(CapsuleMessage capsuleMessage) {
        // Returns -1 for the level, as getSortOrder does for the order, whatever the message.
        return -1;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final int getSortOrder(CapsuleMessage capsuleMessage) {
        return -1;
    }

    @Override
    public final LiveCapsuleStyleItemConfig getStyleConfig() {
        return CapsuleStyleHelper.getDefaultStyle();
    }

    @Override
    public final boolean isCapsuleEnabled() {
        return true;
    }

    @Override
    public final boolean isStyleValid(BizParams bizParams) {
        return CapsuleStyleHelper.isStyleValid(bizParams);
    }

    @Override
    public final void onCapsuleBind(BizParams bizParams, Map<String, String> map) {
    }

    @Override
    public final boolean onCapsuleClick(BizParams bizParams) {
        NoiseSuppressionViewModel noiseSuppressionViewModel = this.viewModel;
        // getClass() serves as a null check on the view model before logging.
        noiseSuppressionViewModel.getClass();
        Logger20.debug("NoiseDetectViewModel", "onCapsuleClick");
        // Writes 0 to AppSettingsHolder3.settings on every click, and returns false whatever
        // happens.
        AppSettingsHolder3.settings.setValue(0);
        return false;
    }

    @Override
    public final void onCapsuleHide(BizParams bizParams) {
    }

    @Override
    public final void onCapsuleMessage(CapsuleMessage capsuleMessage, Map<String, String> map) {
    }

    @Override
    public final void onCapsuleReset() {
    }

    @Override
    public final void onCapsuleShow(BizParams bizParams) {
        NoiseSuppressionViewModel noiseSuppressionViewModel = this.viewModel;
        noiseSuppressionViewModel.getClass();
        Logger20.debug("NoiseDetectViewModel", "onCapsuleShow");
        // The job is tied to viewModelScope, which AndroidX cancels when the view model is
        // cleared.
        NoiseCapsuleShowJob noiseCapsuleShowJob = new NoiseCapsuleShowJob(noiseSuppressionViewModel, null);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(noiseSuppressionViewModel), noiseCapsuleShowJob);
    }

    @Override
    public final void onCapsuleTrack(BizParams bizParams, Map<String, String> map) {
    }

    @Override
    public final void onCapsuleUpdate(BizParams bizParams, Map<String, String> map) {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final boolean shouldShowCapsule(BizParams bizParams) {
        // Showing depends only on the helper's global switch, not on bizParams.
        return CapsuleStyleHelper.isShowEnabled();
    }
}

/*
 * Reacts to the feed becoming ready on the NUJ revamp swipe-up step. It cancels and clears any
 * pending countdown timer on the view model, then empties the device-check helper's pending items.
 * After that it picks the next step from the plugin service's device check result: a value of 1
 * pushes a new fixed UI state, and any other value dispatches a SWITCH_PAGE event.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.journey.step.swipeup.NujRevampViewModel;
import com.ss.android.ugc.aweme.plugin.IPluginService;

public final class NujFeedReadyListener implements FeedReadyCallback {
    public final NujRevampViewModel viewModel;

    public NujFeedReadyListener(NujRevampViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFeedReady() {
        NujLogger.log("NujRevampSwipeUp", "Feed ready callback");
        NujRevampViewModel model = this.viewModel;
        NujLogger.log("NujRevampSwipeUp", "Timer cancelled");
        NujCountdownTimer timer = model.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        model.countdownTimer = null;
        NujDeviceCheckHelper.INSTANCE.getClass();
        NujDeviceCheckHelper.pendingItems.clear();
        if (ServiceManager.get().getService(IPluginService.class).getDeviceCheckResult().getValue() == 1) {
            viewModel.uiState.setValue(new NujRevampUiState(null, null, false, true, false, false, false, true, false, false, false, 1911));
        } else {
            viewModel.dispatchEvent(NujRevampEvent.SWITCH_PAGE, true);
        }
    }
}

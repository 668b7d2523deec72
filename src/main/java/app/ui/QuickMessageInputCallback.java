/*
 * Input panel callback for an IMQuickMessageInputVM. Visibility calls switch its input field on or
 * off. A recorded voice clip is sent through the panel listener held in the view model's LiveData,
 * then tracked, then optionally confirmed with haptic feedback.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputVM;

public final class QuickMessageInputCallback implements InputPanelCallback {
    public final IMQuickMessageInputVM viewModel;

    public QuickMessageInputCallback(IMQuickMessageInputVM imQuickMessageInputVM) {
        this.viewModel = imQuickMessageInputVM;
    }

    @Override
    public final void dismiss() {
        // Here dismiss and hideInput do exactly the same thing.
        this.viewModel.inputField.setVisibility(false);
    }

    @Override
    public final void onVoiceRecorded(Context context, VoiceRecordResult voiceRecordResult, ChatMessageCallback chatMessageCallback) {
        StickerPanelListener3 panelListener = (StickerPanelListener3) this.viewModel.panelListenerLiveData.getValue();
        // With no listener yet, the clip is not sent, but the action is still tracked and haptics
        // still run.
        if (panelListener != null) {
            panelListener.sendVoiceMessage(voiceRecordResult, chatMessageCallback);
        }
        this.viewModel.actionTracker.track(FeedItemData.ACTION_SEND_VOICE_MESSAGE);
        // Haptics need the setting on and an activity, window and decor view; a null at any step
        // skips it.
        if (HapticSettings.isEnabled()) {
            Activity activity = TuxDialogHelper.findActivity(context);
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.performHapticFeedback(3);
                    }
                }
            }
        }
    }

    @Override
    public final void hideInput() {
        this.viewModel.inputField.setVisibility(false);
    }

    @Override
    public final void showInput() {
        this.viewModel.inputField.setVisibility(true);
    }
}

/*
 * Back-press callback that sends the shared MediaPickerBackEvent to the picker view model and
 * returns true to mark the press handled; onConfirm does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

public final class MediaPickerBackHandler implements TriggerCallback {

    public final SocialMediaPickerViewModel viewModel;

    @Override
    public final void onConfirm() {
    }

    @Override
    public final boolean goBack() {
        this.viewModel.onEvent$social_creation_release(MediaPickerBackEvent.INSTANCE);
        return true;
    }

    public MediaPickerBackHandler(SocialMediaPickerViewModel socialMediaPickerViewModel) {
        this.viewModel = socialMediaPickerViewModel;
    }
}

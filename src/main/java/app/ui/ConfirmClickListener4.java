/*
 * Confirm handler for the image preview dialog. It reports the fragment's media list to the
 * caller's callback, then closes the dialog.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.preview.PreviewImageDialogFragment;

public final class ConfirmClickListener4 implements View.OnClickListener {

    public final PreviewImageDialogFragment fragment;

    public ConfirmClickListener4(PreviewImageDialogFragment previewImageDialogFragment) {
        this.fragment = previewImageDialogFragment;
    }

    @Override
    public void onClick(View view) {
        PreviewParams params = this.fragment.params;
        // With no params or no listener nothing is reported, but the dialog is still dismissed
        // below.
        if (params != null) {
            PreviewImageDialogFragment previewImageDialogFragment = this.fragment;
            MediaChooseCallback mediaChooseCallback = params.listener;
            if (mediaChooseCallback != null) {
                mediaChooseCallback.onResult(new PreviewFinishParams(previewImageDialogFragment.mediaList));
            }
        }
        this.fragment.dismiss();
    }
}

/*
 * Click listener that routes any click on its view to the held PreviewImageDialogFragment's
 * onBackPressed; the clicked view itself is ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.preview.PreviewImageDialogFragment;

public final class BackClickListener6 implements View.OnClickListener {
    public final PreviewImageDialogFragment fragment;

    public BackClickListener6(PreviewImageDialogFragment previewImageDialogFragment) {
        this.fragment = previewImageDialogFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBackPressed();
    }
}

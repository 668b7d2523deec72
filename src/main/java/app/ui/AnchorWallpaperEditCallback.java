/*
 * Reacts to input-check results for the anchor wallpaper edit fragment by showing an error, hiding
 * the title view, marking the fragment dirty and enabling its submit button. Each branch reads the
 * fragment's views directly and tolerates their being null.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorWallpaperEditCallback implements InputStateListener {

    public final AigcWallpaperAnchorEditFragment fragment;

    public AnchorWallpaperEditCallback(AigcWallpaperAnchorEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckResult(boolean hasEmoji, boolean isEmpty) {
        // When emoji are found, the error string is shown and the method returns, so isDirty and
        // the submit button keep their current values.
        if (hasEmoji) {
            fragment.showError(DisplayUtils3.getStringResource(R.string.oes));
            return;
        }

        // Empty input clears the error with an empty string and hides the title, but leaves
        // isDirty and the submit button unchanged.
        if (isEmpty) {
            fragment.showError("");
            ScalableTextView2 title = fragment.titleView;

            if (title != null) {
                LiveUtilsKt.setGone(title);
            }
            return;
        }

        fragment.isDirty = true;
        ScalableTextView2 title = fragment.titleView;

        if (title != null) {
            LiveUtilsKt.setGone(title);
        }

        // Submit is enabled only once wallpaper data exists; without it the button keeps its
        // current state.
        if (fragment.wallpaperData != null) {
            View submitButton = fragment.submitButton;

            if (submitButton != null) {
                submitButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onCheckError(boolean hasEmoji) {
        if (hasEmoji) {
            fragment.showError(DisplayUtils3.getStringResource(R.string.of9));
        } else {
            fragment.isDirty = true;
            ScalableTextView2 title = fragment.titleView;

            if (title != null) {
                LiveUtilsKt.setGone(title);
            }

            if (fragment.wallpaperData != null) {
                View submitButton = fragment.submitButton;

                if (submitButton != null) {
                    submitButton.setEnabled(true);
                }
            }
        }
    }
}

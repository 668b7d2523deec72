/*
 * Reacts to input-check results for the guest wallpaper edit fragment by showing an error state,
 * hiding the title, marking the fragment dirty and toggling the submit button. It follows the same
 * steps as the anchor callback, except that empty input also disables submit.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestEditFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class GuestWallpaperEditCallback implements InputStateListener {

    public final AigcWallpaperGuestEditFragment fragment;

    public GuestWallpaperEditCallback(AigcWallpaperGuestEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckResult(boolean hasEmoji, boolean isEmpty) {
        if (hasEmoji) {
            fragment.showErrorState(DisplayUtils3.getStringResource(R.string.oes));
            return;
        }

        // Submit is disabled before the error is cleared, so an empty entry leaves submit off even
        // if wallpaper data exists.
        if (isEmpty) {
            View submitButton = fragment.submitButton;

            if (submitButton != null) {
                submitButton.setEnabled(false);
            }

            fragment.showErrorState("");
            ScalableTextView2 title = fragment.titleView;

            if (title != null) {
                LiveUtilsKt.setGone(title);
            }
        } else {
            fragment.isDirty = true;
            ScalableTextView2 title = fragment.titleView;

            if (title != null) {
                LiveUtilsKt.setGone(title);
            }

            // Non-empty text enables submit only when wallpaper data is present; otherwise the
            // button keeps whatever state it had.
            if (fragment.wallpaperData != null) {
                View submitButton = fragment.submitButton;

                if (submitButton != null) {
                    submitButton.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onCheckError(boolean hasEmoji) {
        // onCheckError shows a different string resource for emoji and otherwise follows the same
        // path as a non-empty result: mark dirty, hide the title, enable submit.
        if (hasEmoji) {
            fragment.showErrorState(DisplayUtils3.getStringResource(R.string.of9));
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

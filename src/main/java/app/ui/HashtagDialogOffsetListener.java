/*
 * Drives the hashtag audience dialog's collapse animations from the app bar's offset. Each
 * bindItem call turns the offset into a scroll fraction and stores it in the shared FloatRef. From
 * that fraction it sets a layout progress on the content layout and an icon progress on the
 * dialog's icon. Each progress stays 0 until the fraction passes its own threshold on the dialog.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.hashtag.HashtagAudienceDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class HashtagDialogOffsetListener implements DraftItemBinder {
    public final FloatRef scrollProgress;
    public final HashtagAudienceDialog dialog;

    public HashtagDialogOffsetListener(FloatRef scrollProgress, HashtagAudienceDialog dialog) {
        this.scrollProgress = scrollProgress;
        this.dialog = dialog;
    }

    @Override
    public void bindItem(AppBarChild appBarChild, int i) {
        FloatRef scrollProgress = this.scrollProgress;
        // Views are looked up lazily and cached on the dialog
        View appBarView = this.dialog.appBarLayout;
        if (appBarView == null) {
            View rootView = this.dialog.getView();
            appBarView = rootView != null ? rootView.findViewById(R.id.axp) : null;
            this.dialog.appBarLayout = (AppBarChild) appBarView;
        }
        // This is the offset's size relative to the total scroll range, so -150 over 300 gives
        // 0.5. A zero range with offset 0 gives NaN, which fails both threshold tests below and
        // sets both progresses to 0.
        float abs = Math.abs(((float) i) / ((float) ((AppBarChild) appBarView).getTotalScrollRange()));
        scrollProgress.element = abs;

        View contentView = this.dialog.contentLayout;
        if (contentView == null) {
            View rootView = this.dialog.getView();
            contentView = rootView != null ? rootView.findViewById(R.id.xa1) : null;
            this.dialog.contentLayout = (ConstraintLayout) contentView;
        }

        if (scrollProgress.element > this.dialog.collapseThreshold) {
            ConstraintLayout constraintLayout = (ConstraintLayout) contentView;
            if (constraintLayout != null) {
                // Applies a cubic ease-out, 1 - (1 - p)^3, rescaled from the threshold up to 1 and
                // capped at 1. With threshold 0.5 and p = 0.8 this gives (0.992 - 0.5) / 0.5 =
                // 0.984.
                ViewUtils2.setLayoutProgress(
                    constraintLayout,
                    Math.min(
                        (1.0f - (((1.0f - scrollProgress.element) * (1.0f - scrollProgress.element)) * (1.0f - scrollProgress.element)) - this.dialog.collapseThreshold) / (1 - this.dialog.collapseThreshold),
                        1.0f
                    )
                );
            }
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) contentView;
            if (constraintLayout2 != null) {
                ViewUtils2.setLayoutProgress(constraintLayout2, 0.0f);
            }
        }

        if (scrollProgress.element > this.dialog.iconThreshold) {
            LiveIconView iconView = this.dialog.getIconView();
            // Rescales linearly past the icon threshold, so threshold 0.5 and p = 0.8 give 0.6;
            // any p of 1 or more gives 1.
            ViewUtils2.setIconProgress(
                iconView,
                Math.min(
                    (scrollProgress.element - this.dialog.iconThreshold) / (1 - this.dialog.iconThreshold),
                    1.0f
                )
            );
        } else {
            ViewUtils2.setIconProgress(this.dialog.getIconView(), 0.0f);
        }
    }
}

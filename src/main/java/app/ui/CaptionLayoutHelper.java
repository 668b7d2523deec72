/*
 * Places the caption progress bar, right container and hint views through
 * AccessibilityHelper.layoutView, each at a distance built on FeatureFlags136.gameplayOption
 * converted by ScreenUtils10.dpToPx; compact devices switch both hint distances to fixed values.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

public final class CaptionLayoutHelper {

    public static final void layoutViews(PcsSeekBar progressbar, ViewGroup rightContainer, AnimatedImageView2 rightTopHint, ImageView leftBottomHint, BadgeView2 ruleHint, boolean isCompactDevice) {
        int seekBarHeight = (int) ScreenUtils10.dpToPx(28.0f, progressbar.getContext());
        // The bar's distance is reduced by half the gap between its height and its track height,
        // so the track, not the view edge, sits at the shared distance: a 56 px view with an 8 px
        // track subtracts 24.
        AccessibilityHelper.layoutView(progressbar, seekBarHeight, -1, (int) (ScreenUtils10.dpToPx(FeatureFlags136.gameplayOption, progressbar.getContext()) - ((seekBarHeight - progressbar.getProgressHeight()) / 2)), 8388691);

        int rightContainerMargin = (int) ScreenUtils10.dpToPx(FeatureFlags136.gameplayOption, progressbar.getContext());

        AccessibilityHelper.layoutView(rightContainer, -2, -1, rightContainerMargin, 8388691);

        AccessibilityHelper.layoutView(rightTopHint, (int) ScreenUtils10.dpToPx(99.0f, progressbar.getContext()), -1, rightContainerMargin, 80);

        // Default: the shared distance plus converted 60 and 44, plus 11 more when ruleHint
        // exists; it is computed even when leftBottomHint is null.
        int leftBottomHintMarginBottom = (int) (ScreenUtils10.dpToPx(FeatureFlags136.gameplayOption, progressbar.getContext()) + ScreenUtils10.dpToPx(60.0f, progressbar.getContext())) + ((int) ScreenUtils10.dpToPx(44.0f, progressbar.getContext())) + (ruleHint != null ? (int) ScreenUtils10.dpToPx(11.0f, progressbar.getContext()) : 0);

        if (isCompactDevice) {
            // Compact devices discard the sum above and use a converted 122 or 118 plus the
            // right-container distance.
            leftBottomHintMarginBottom = DimensionUtils2.toPixels(DpConverter2.getDpValue(ruleHint != null ? 122 : 118)) + rightContainerMargin;
        }
        if (leftBottomHint != null) {
            AccessibilityHelper.layoutView(leftBottomHint, -2, -1, leftBottomHintMarginBottom, 81);
        }

        int ruleHintMarginBottom = ((int) ScreenUtils10.dpToPx(FeatureFlags136.gameplayOption, progressbar.getContext())) + ((int) ScreenUtils10.dpToPx(60.0f, progressbar.getContext())) + ((int) ScreenUtils10.dpToPx(30.0f, progressbar.getContext()));

        if (isCompactDevice) {
            // Compact devices use a converted 88 plus the right-container distance instead.
            ruleHintMarginBottom = DimensionUtils2.toPixels(DpConverter2.getDpValue(88)) + rightContainerMargin;
        }
        if (ruleHint != null) {
            AccessibilityHelper.layoutView(ruleHint, -2, -1, ruleHintMarginBottom, 80);
        }
    }
}

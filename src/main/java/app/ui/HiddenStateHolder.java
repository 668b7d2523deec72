/*
 * Applies the same title and secondary-view setup as CompletedStateHolder, but only makes the icon
 * visible without setting an image, and keeps the base bindLevel.
 */
package app.ui;

import android.view.View;

public final class HiddenStateHolder extends CountdownStickerHolder {
    public HiddenStateHolder(View view, boolean enabled) {
        super(view, enabled, false);
        // Read before hiding so the helper gets the prior visibility.
        int visibility = this.secondaryView.getVisibility();
        this.secondaryView.setVisibility(8);
        AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 8, this.secondaryView);
        this.titleView.setStrokeColor(-13819877);
        this.titleView.useMediumTypeface();
        OutlineTextView outlineTextView = this.titleView;
        int strokeWidth = RankStickerHelper.HOLDER_STROKE_WIDTH;
        outlineTextView.hasStrokeWidth = true;
        outlineTextView.strokeWidth = strokeWidth;
        ViewUtils5.changeVisibility(0, this.iconView);
    }
}

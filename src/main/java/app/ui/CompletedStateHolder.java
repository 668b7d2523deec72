/*
 * Countdown sticker holder for a fixed-icon state. The constructor hides the secondary view, gives
 * the title a stroke and medium typeface, and shows the elw icon, which bindLevel re-applies.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class CompletedStateHolder extends CountdownStickerHolder {
    public CompletedStateHolder(View view, boolean enabled) {
        super(view, enabled, false);
        // The old visibility is read before hiding so the helper receives both the before and
        // after values.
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
        this.iconView.setImageResource(R.drawable.elw);
    }

    /**
     * The level is ignored, null included; the icon is always elw.
     */
    @Override
    public final void bindLevel(Integer level) {
        ViewUtils5.changeVisibility(0, this.iconView);
        this.iconView.setImageResource(R.drawable.elw);
    }
}

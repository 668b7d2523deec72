/*
 * Runs once after a layout pass to auto-size the bottom assem's info text views. The tertiary view
 * is sized whenever it exists, while the primary and secondary views are sized only when their
 * flags are set.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.bottom.GiftAnchorPanelGiftPageGiftPageBottomAssem;

public final class InfoTextLayoutListener implements View.OnLayoutChangeListener {
    private final GiftAnchorPanelGiftPageGiftPageBottomAssem bottomAssem;
    private final boolean showPrimary;
    private final boolean showSecondary;
    private final boolean showTertiary;

    public InfoTextLayoutListener(
        GiftAnchorPanelGiftPageGiftPageBottomAssem bottomAssem,
        boolean showPrimary,
        boolean showSecondary,
        boolean showTertiary
    ) {
        this.bottomAssem = bottomAssem;
        this.showPrimary = showPrimary;
        this.showSecondary = showSecondary;
        this.showTertiary = showTertiary;
    }

    @Override
    public final void onLayoutChange(
        final View v,
        final int left,
        final int top,
        final int right,
        final int bottom,
        final int oldLeft,
        final int oldTop,
        final int oldRight,
        final int oldBottom
    ) {
        // Removing the listener first keeps the work to a single run, because the requestLayout
        // calls below start another layout pass that could call this listener again.
        v.removeOnLayoutChangeListener(this);

        final TextView tvTertiaryInfo = bottomAssem.tvTertiaryInfo;
        if (tvTertiaryInfo != null) {
            // This step is not gated by any flag. showTertiary only decides whether
            // adjustInfoLayout runs further down.
            TextViewUtils.autoSizeText(tvTertiaryInfo, 12, 15, 1, 1);
            tvTertiaryInfo.requestLayout();
        }

        if (showPrimary) {
            final TextView tvPrimaryInfo = bottomAssem.tvPrimaryInfo;
            if (tvPrimaryInfo != null) {
                TextViewUtils.autoSizeText(tvPrimaryInfo, 10, 13, 1, 1);
                if (showTertiary) {
                    // Runs only when both the primary and tertiary texts are shown, and only after
                    // the primary text has been resized.
                    bottomAssem.adjustInfoLayout();
                }
                tvPrimaryInfo.requestLayout();
            }
        }

        if (showSecondary) {
            final TextView tvSecondaryInfo = bottomAssem.tvSecondaryInfo;
            // Each view is null-checked because the assem may not hold all of them.
            if (tvSecondaryInfo != null) {
                TextViewUtils.autoSizeText(tvSecondaryInfo, 10, 14, 1, 1);
                tvSecondaryInfo.requestLayout();
            }
        }
    }
}

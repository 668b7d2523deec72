/*
 * Recomputes the horizontal margins of three views in an EditPublishBottomScene on every layout
 * change of the observed view, using widths fixed at construction. The non-centered mode splits
 * the spare width evenly. The centered mode caps the preview margin at maxMargin and clamps the
 * toolbar margin at zero.
 */
package app.ui;

import android.view.View;

public final class CenterLayoutListener implements View.OnLayoutChangeListener {
    public final boolean centerAlign;
    public final int parentWidth;
    public final int contentWidth;
    public final EditPublishBottomScene holder;
    public final int maxMargin;
    public final int altContentWidth;

    public CenterLayoutListener(boolean centerAlign, int parentWidth, int contentWidth, EditPublishBottomScene holder, int maxMargin, int altContentWidth) {
        this.centerAlign = centerAlign;
        this.parentWidth = parentWidth;
        this.contentWidth = contentWidth;
        this.holder = holder;
        this.maxMargin = maxMargin;
        this.altContentWidth = altContentWidth;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: parentWidth 1080 and contentWidth 880 give margin 100. The toolbar row then
        // gets (100, maxMargin), and both preview views get (maxMargin, 100) in
        // setHorizontalMargins argument order.
        if (!this.centerAlign) {
            int diff = this.parentWidth - this.contentWidth;
            int margin = diff / 2;

            int min = this.maxMargin;
            EditPublishBottomScene.setHorizontalMargins(margin, min, this.holder.toolbarRowView);
            EditPublishBottomScene.setHorizontalMargins(min, margin, this.holder.previewIconView);
            EditPublishBottomScene.setHorizontalMargins(min, margin, this.holder.previewContainerView);
        } else {
            int diff = this.parentWidth - this.altContentWidth;
            // Half the spare width beside altContentWidth, capped at maxMargin; for example,
            // parent 1080, alt 900 and max 60 give min(90, 60) = 60.
            int margin = Math.min(diff / 2, this.maxMargin);
            // Spare width is floored at zero before halving, so content wider than the parent
            // gives a 0 margin here.
            EditPublishBottomScene.setHorizontalMargins(Math.max(0, this.parentWidth - this.contentWidth) / 2,
                    margin, this.holder.toolbarRowView);
            // In centered mode, both preview views get zero as their second margin.
            EditPublishBottomScene.setHorizontalMargins(margin, 0, this.holder.previewIconView);
            EditPublishBottomScene.setHorizontalMargins(margin, 0, this.holder.previewContainerView);
        }
    }
}

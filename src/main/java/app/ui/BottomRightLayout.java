/*
 * Places a FloatingWidget in the bottom-right corner of a parent ViewGroup, using fixed dp sizes
 * that shrink in compact mode. attachTo adds the widget at slot 0. updatePosition later lifts a
 * view laid out in a FrameLayout by a slot index, so several widgets stack upward.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BottomRightLayout implements SizedLayoutStrategy {
    public final boolean compact;

    public BottomRightLayout(boolean compact) {
        this.compact = compact;
    }

    @Override
    public void attachTo(View view, FloatingWidget ps) {
        ViewGroup vg = (ViewGroup) view;
        float dp = compact ? 6f : 12f;
        // Base gap above the parent's bottom edge: 54 dp (26 + 28) when compact, 3 dp otherwise.
        float bottomDp = compact ? 26f + 28f : 3f;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) DisplayUtils3.dpToPx(getWidth()), (int) DisplayUtils3.dpToPx(getHeight()));
        lp.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.RIGHT;

        // The slot term is multiplied by 0, so a new widget starts at slot 0 and its margin is
        // just bottomDp; compact gives dpToPx(0) + dpToPx(54).
        lp.bottomMargin = (int) DisplayUtils3.dpToPx(0 * (getHeight() + (compact ? 3f : 4f))) + (int) DisplayUtils3.dpToPx(bottomDp);
        lp.rightMargin = (int) DisplayUtils3.dpToPx(dp);
        vg.addView(ps, lp);
    }

    @Override
    public void updatePosition(int position, View view) {
        ViewGroup.LayoutParams raw = view.getLayoutParams();
        // Params of any other type are left untouched, so the view does not move.
        if (raw instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) raw;
            if (lp != null) {
                float bottomDp = compact ? 26f + 28f : 3f;
                // Each slot adds one widget height plus a gap (3 dp compact, 4 dp otherwise).
                // Compact slot 2 is 2 × (65 + 3) = 136 dp plus 54 dp, and each term is rounded to
                // px on its own.
                lp.bottomMargin = (int) DisplayUtils3.dpToPx(position * (getHeight() + (compact ? 3f : 4f))) + (int) DisplayUtils3.dpToPx(bottomDp);
                ViewUtils5.updateLayoutParams(view, lp);
            }
        }
    }

    /**
     * Sizes here are in dp; attachTo converts them with dpToPx before building the params.
     */
    @Override
    public float getHeight() {
        return compact ? 65f : 122f;
    }

    @Override
    public float getWidth() {
        return compact ? 55f : 104f;
    }

    @Override
    public float getBottomOffset() {
        return compact ? 26f : 40f;
    }
}

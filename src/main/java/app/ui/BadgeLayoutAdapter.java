/*
 * Places badge views in a row at the bottom-start corner of a FrameLayout container. Each badge is
 * 43x50dp, and the start margins step by 47dp beginning 8dp in.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BadgeLayoutAdapter implements SizedLayoutStrategy {
    @Override
    public final void addBadgeView(View container, FloatingWidget badge) {
        ViewGroup viewGroup = (ViewGroup) container;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) DisplayUtils3.dpToPx(43.0f), (int) DisplayUtils3.dpToPx(50.0f));
        // 8388691 is Gravity.BOTTOM | Gravity.START, so the badge hugs the bottom and the start
        // edge.
        layoutParams.gravity = 8388691;
        // A newly added badge is placed as index 0, so its start margin is just 8dp, using the
        // same formula as updateBadgePosition.
        layoutParams.setMarginStart(0 * ((int) DisplayUtils3.dpToPx(47.0f)) + ((int) DisplayUtils3.dpToPx(8.0f)));
        layoutParams.bottomMargin = (int) DisplayUtils3.dpToPx(10.0f);
        viewGroup.addView(badge, layoutParams);
    }

    @Override
    public final void updateBadgePosition(int index, View badge) {
        ViewGroup.LayoutParams params = badge.getLayoutParams();
        // Badges whose params are not FrameLayout params are left where they are.
        if (params instanceof FrameLayout.LayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            if (marginParams != null) {
                // The start margin grows by 47dp per index. For example, index 2 gives 2*47+8 =
                // 102dp.
                marginParams.setMarginStart(index * ((int) DisplayUtils3.dpToPx(47.0f)) + ((int) DisplayUtils3.dpToPx(8.0f)));
                ViewUtils5.updateLayoutParams(badge, marginParams);
            }
        }
    }

    /**
     * Size values are plain dp numbers that match the 43x50dp params used when adding a badge.
     */
    @Override
    public final float getWidth() {
        return 43.0f;
    }

    @Override
    public final float getHeight() {
        return 50.0f;
    }

    @Override
    public final float getSpacing() {
        return 20.0f;
    }
}

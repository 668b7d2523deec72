/*
 * Puts config.spacingPx before every item except adapter position 0, on the right when layout is
 * right-to-left and on the left otherwise.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OnboardingEdgeItemDecoration extends ItemSpacingDecoration {
    public final FollowerInfoBuilder config;

    public OnboardingEdgeItemDecoration(FollowerInfoBuilder config) {
        this.config = config;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int pos = recyclerView.getChildAdapterPosition(view);
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        if (recyclerView.getLayoutDirection() == 1) {
            // A view with no adapter position (−1) is not 0, so it also gets the spacing.
            if (pos != 0) {
                rect.right = config.spacingPx;
            }
        } else if (pos != 0) {
            rect.left = config.spacingPx;
        }
    }
}

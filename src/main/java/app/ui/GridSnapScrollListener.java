/*
 * Reports the slide direction of a grid RecyclerView to the UserRightView's slideListener. When a
 * drag begins, it records the first visible child's adapter position and the absolute decorated
 * left edge of that child. When scrolling settles to idle, it compares the new values with that
 * baseline, emits LEFT or RIGHT, and resets both values to -1. Only GridLayoutManager lists with
 * at least one child are handled.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class GridSnapScrollListener extends ScrollListenerBase {
    public final UserRightView userRightView;

    /**
     * -1 here or in lastOffset means no drag baseline has been recorded.
     */
    public int lastPosition;

    public int lastOffset;

    public GridSnapScrollListener(UserRightView userRightView) {
        this.userRightView  = userRightView;
        this.lastPosition = -1;
        this.lastOffset     = -1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager && layoutManager != null) {
            if (recyclerView.getChildCount() <= 0) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // On settle, compare saved start-position/left-offset to current
                // first visible child to derive slide direction.
                if (this.lastPosition == -1 || this.lastOffset == -1) {
                    // An idle state with no prior drag, such as after a programmatic scroll, has
                    // no baseline and is skipped.
                    return;
                }
                View firstChild = recyclerView.getChildAt(0);
                UserRightView view = this.userRightView;
                int current = recyclerView.getChildAdapterPosition(firstChild);
                int lefto1 = layoutManager.getDecoratedLeft(firstChild);
                int leftAbs1 = Math.abs(lefto1);
                // Position decides first: with a baseline of 3, a current 5 gives LEFT and a
                // current 2 gives RIGHT. Only when the position is unchanged does the offset
                // decide: with a baseline of 40, a current 70 gives LEFT and 10 gives RIGHT. Equal
                // values emit nothing.
                if (current > this.lastPosition) {
                    Function1 slideListener = view.slideListener;
                    if (slideListener != null) {
                        slideListener.invoke(UserRightSlideEvent.LEFT);
                    }
                } else if (current < this.lastPosition) {
                    Function1 slideListener = view.slideListener;
                    if (slideListener != null) {
                        slideListener.invoke(UserRightSlideEvent.RIGHT);
                    }
                } else if (leftAbs1 > this.lastOffset) {
                    Function1 slideListener = view.slideListener;
                    if (slideListener != null) {
                        slideListener.invoke(UserRightSlideEvent.LEFT);
                    }
                } else if (leftAbs1 < this.lastOffset) {
                    Function1 slideListener = view.slideListener;
                    if (slideListener != null) {
                        slideListener.invoke(UserRightSlideEvent.RIGHT);
                    }
                }
                // Resetting keeps a later idle without a fresh drag from reusing this baseline.
                this.lastPosition = -1;
                this.lastOffset = -1;
                return;
            }
            // Settling and any other state are ignored, so the baseline always comes from the
            // moment dragging starts.
            if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                return;
            }
            // On drag start, save first-visible position / left-offset baseline.
            View firstChild = recyclerView.getChildAt(0);
            this.lastPosition = recyclerView.getChildAdapterPosition(firstChild);
            int lefto2 = layoutManager.getDecoratedLeft(firstChild);
            this.lastOffset = Math.abs(lefto2);
        }
    }
}

/*
 * Smooth scroller with two behaviours picked by kind. Kind 0 moves the target by the offset for
 * snap preference -1 at 440 ms per inch of screen density. Kind 1 scrolls a horizontal list so the
 * target sits centred in the padded width, at 50 ms per inch. Other kinds use the base behaviour
 * for every callback.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalCenterScroller extends CommentBaseView {
    public final int kind;
    public HorizontalCenterScroller(
            Context context,
            int kind
    ) {
        super(context);
        this.kind=kind;
    }
    @Override
    public final int calculateDxToMakeVisible(int dx, View view) {
        switch(this.kind){
            case 0:
                return super.calculateDxToMakeVisible(dx, view);
            // The snap preference passed in as dx is not used by this kind.
            case 1:

                final RecyclerView.LayoutManager layoutManager = this.layoutManager;
                // With no layout manager, or one that cannot scroll horizontally, there is no
                // horizontal move.
                if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
                    return 0;
                }

                final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
                // Edges include item decorations and margins, so the margins are centred together
                // with the view.
                final int left = layoutManager.getDecoratedLeft(view) - params.leftMargin;
                final int right = layoutManager.getDecoratedRight(view) + params.rightMargin;
                final int start = layoutManager.getPaddingLeft();


                // Middle of the area between the left and right padding.
                final int containerCenter = start + (layoutManager.getWidth()-layoutManager.getPaddingRight()-start) / 2;

                final int childCenter =  (right - left) / 2;
                // This offset puts the child's midpoint on the container's. Example: width 1000
                // with no padding and a child from 100 to 300 gives 500 - 100 - 100 = 300, which
                // moves the child to 400..600.
                final int distance = (containerCenter-childCenter) - left;
                return distance;
            default:
                return super.calculateDxToMakeVisible(dx, view);

        }

    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch(this.kind){
            case 0:
                return 440f / displayMetrics.densityDpi;
            case 1:
                // Equals 50 ms per inch, against 440 for kind 0.
                return 25f / displayMetrics.densityDpi * 2;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }

    }
    @Override
    public final int getHorizontalSnapPreference() {
        switch(this.kind){
            case 0:
                // Kind 0 passes this preference to calculateDxToMakeVisible in onTargetFound.
                return -1;
            default:
                return super.getHorizontalSnapPreference();
        }
    }

    @Override
    public final void onTargetFound(View targetView, RecyclerViewState state, Action action) {
        switch (this.kind){
            case 0:
                int dx = calculateDxToMakeVisible(this.getHorizontalSnapPreference(), targetView);
                int time = this.calculateTimeForScrolling(dx);
                if (time > 0) {
                    // The offset is how far the view must move, so the scroll runs the opposite
                    // way. A time of zero leaves the action unchanged.
                    action.update(-dx, 0, this.linearInterpolator, time);
                }
                return;
            default:
                super.onTargetFound(targetView, state, action);
                return;
        }

    }

}

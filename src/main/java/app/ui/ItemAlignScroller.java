/*
 * Smooth scroller whose per-kind rules settle a list on a chosen item. Kinds 0, 1, 4, 5 and 6 ask
 * the owning snap helper for the distance that snaps the found target, then run a decelerating
 * scroll over it. Kind 2 moves the target by its make-visible offsets with a linear scroll. Kind 3
 * changes only the speed. Speed comes from a constant or, for kinds 2 and 3, from the owning
 * layout manager's scrollSpeed. Kinds 0, 5 and 6 cap scroll time at 100 ms.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.ui.SmoothLinearLayoutManager;

public class ItemAlignScroller extends CommentBaseView {
    public final int kind;
    /**
     * A snap helper for kinds 0, 1, 4, 5 and 6, and a SmoothLinearLayoutManager for kinds 2 and 3.
     * The object must have the type its kind casts to.
     */
    public Object owner;

    @Override
    public final void onTargetFound(View targetView, RecyclerViewState state, Action action) {
        switch (this.kind) {
            case 0: {
                SnapFinder cls = (DefaultSnapFinder) owner;
                RecyclerView recyclerView = cls.recyclerView;
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                // Element 0 is the horizontal and element 1 the vertical distance the view must
                // travel to its snap position.
                int[] snapDistances = cls.calculateSnapDistance(lm, targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                // Time is based on the longer axis, so a snap of 30 by 200 pixels is timed as 200
                // pixels.
                int time = this.calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    // Snap distances are passed on as they are, unlike kind 2, which negates its
                    // make-visible offsets.
                    action.update(dx, dy, this.decelerateInterpolator, time);
                }
                return;
            }
            case 1: {
                SnapFinder cls = (SnapFinder) owner;
                RecyclerView recyclerView = cls.recyclerView;
                // Without an attached RecyclerView the target stays where it is and the action is
                // not updated.
                if(recyclerView==null) {
                    return;
                }
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                int[] snapDistances = cls.calculateSnapDistance(lm, targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                int time = this.calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, this.decelerateInterpolator, time);
                }
                return;
            }
            case 2: {
                int dx = this.calculateDxToMakeVisible(this.getHorizontalSnapPreference(),targetView);
                int dy = this.calculateDyToMakeVisible(this.getVerticalSnapPreference(),targetView);
                // Straight-line distance: offsets of 300 and 400 give 500 pixels.
                int distance = (int)Math.sqrt(dx * dx + dy * dy+0.0);
                int time = this.calculateTimeForScrolling(distance);
                if (time > 0) {
                    // The offsets give how the view must move, while the scroll moves the content
                    // the other way, so both are negated.
                    action.update(-dx, -dy, this.linearInterpolator, time);
                }
                return;
            }
            case 4: {
                ListSnapHelper cls = (ListSnapHelper) owner;
                RecyclerView rv = cls.recyclerView;
                if(rv==null){
                    return;
                }
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                // Kind 4 also stops when the list has no layout manager.
                if(lm==null){
                    return;
                }
                int[] snapDistances = cls.calculateSnapDistance(lm, targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                int time = this.calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, this.decelerateInterpolator, time);
                }
                return;
            }
            case 5: {
                ItemSnapHelper cls = (ItemSnapHelperImpl) owner;
                RecyclerView rv = cls.recyclerView;
                RecyclerView.LayoutManager lm = rv.getLayoutManager();

                int[] sn = cls.calculateSnapDistance(lm, targetView);
                int dx = sn[0];
                int dy = sn[1];
                int time = this.calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, this.decelerateInterpolator, time);
                }
                return;
            }
            case 6: {
                PositionSnapHelper cls = (PositionSnapHelperImpl) owner;
                RecyclerView rv = cls.recyclerView;
                RecyclerView.LayoutManager lm = rv.getLayoutManager();

                // Kind 6 uses its helper's calculateDistanceToSnap rather than
                // calculateSnapDistance.
                int[] sn = cls.calculateDistanceToSnap(lm, targetView);
                int dx = sn[0];
                int dy = sn[1];
                int time = this.calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, this.decelerateInterpolator, time);
                }
                return;
            }
            default:
                super.onTargetFound(targetView, state, action);
                return;
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.kind) {
            case 5:
                // Kinds 5 and 6 supply no scroll direction for a target position.
                return null;
            case 6:
                return null;
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }

    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int mode) {
        switch (this.kind) {
            // Example: a box of 0..1000 and a view of 100..300 give 500 - 200 = 300.
            case 2:
                // Moves the view's center onto the box's center.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);

            default:
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, mode);
        }

    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        switch (this.kind) {
            case 0:
            case 5:
            case 6:
                // At 0.25 ms per pixel, a 1000 pixel scroll would take 250 ms but is cut to 100
                // ms.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            default:
                return super.calculateTimeForScrolling(dx);
        }

    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics dm) {
        switch (this.kind) {
            case 0:
            case 1:
            case 5:
            case 6:
                // 100 ms per inch: at densityDpi 400 each pixel takes 0.25 ms.
                return 100f / dm.densityDpi;
            case 2:
                SmoothLinearLayoutManager lm = (SmoothLinearLayoutManager) owner;
                // Speed follows the owner's scrollSpeed, read again on each call, taken as ms per
                // inch.
                return lm.scrollSpeed / dm.densityDpi;
            case 3:
                return ((SmoothLinearLayoutManager) owner).scrollSpeed / dm.densityDpi;
            case 4:
                // 40 ms per inch, the fastest of the constants here.
                return 40f / dm.densityDpi;
            default:
                return super.calculateSpeedPerPixel(dm);
        }
    }

    @Override
    public final int calculateDyToMakeVisible(int dy, View view) {
        return super.calculateDyToMakeVisible(dy, view);
    }

    public ItemAlignScroller(Object owner,Context context,int kind) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }
}

/*
 * Works out how a RecyclerView smooth scroll lines up a target view and how long it takes, with
 * kind choosing the variant. Kinds 0, 1 and 2 all align the view's midpoint with the box's
 * midpoint. Kind 0 also runs at 150 milliseconds per inch. Kinds 1 and 2 keep the library speed
 * but cap each duration at 100 milliseconds. Any other kind uses LinearSmoothScroller's own
 * behaviour.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class SnapSmoothScroller extends LinearSmoothScroller {
    // Selects which of the merged scroller behaviours this instance runs.
    public final int kind;
    public SnapSmoothScroller(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // snapPreference is used only by the default case, so a start or end snap request never
        // changes the result for kinds 0 to 2.
        switch (kind) {
            case 0:
                return calculateDtToFitCenter(this, viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            case 1:
                return calculateDtToFitEnd(this, viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            case 2:
                return calculateDtToFitStart(this, viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            default:
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }
    /**
     * Returns how far to move the view so its midpoint meets the box's midpoint. For a view at
     * 100..200 in a box at 0..1000 it gives 500 - 150 = 350. Halving the width before adding it to
     * the start keeps two large ends from overflowing when summed.
     */
    public static final int calculateDtToFitCenter(SnapSmoothScroller scroller, int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        int viewMid = viewStart + (viewEnd - viewStart) / 2;
        int boxMid = boxStart + (boxEnd - boxStart) / 2;
        return boxMid - viewMid;
    }

    public static final int calculateDtToFitEnd(SnapSmoothScroller scroller, int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Gives the same midpoint difference as the centre variant, but (start + end) / 2
        // truncates toward zero. For start -3 and end 0 this form gives -1, where the centre form
        // gives -2.
        int viewMid = (viewStart + viewEnd) / 2;
        int boxMid = (boxStart + boxEnd) / 2;
        return boxMid - viewMid;
    }

    public static final int calculateDtToFitStart(SnapSmoothScroller scroller, int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        int viewMid = (viewStart + viewEnd) / 2;
        int boxMid = (boxStart + boxEnd) / 2;
        return boxMid - viewMid;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        if (kind
        != 0) {
            return super.calculateSpeedPerPixel(displayMetrics);
        }
        return calculateSpeedPerPixelDefault(this, displayMetrics);
    }

    public static final float calculateSpeedPerPixelDefault(SnapSmoothScroller scroller, DisplayMetrics displayMetrics) {
        // Dividing by densityDpi turns 150 milliseconds per inch into milliseconds per pixel; at
        // 480 dpi each pixel takes 0.3125 ms.
        return 150.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        switch (kind) {
            case 1:
                return capTimeForScrollingFast(dx);
            case 2:
                return capTimeForScrollingSlow(dx);
            default:
                return super.calculateTimeForScrolling(dx);
        }
    }

    // Limits the scroll duration to at most 100.
    private int capTimeForScrollingFast(int dx) {
        int time = super.calculateTimeForScrolling(dx);
        if (100 <= time) {
            time = 100;
        }

        return time;
    }

    /**
     * Caps the library's duration at 100 in the same way as the fast variant, so kinds 1 and 2
     * scroll with identical timing.
     */
    private int capTimeForScrollingSlow(int dx) {
        int time = super.calculateTimeForScrolling(dx);
        if (100 <= time) {
            time = 100;
        }

        return time;
    }
}

/*
 * Configures a RecyclerView smooth scroll whose behaviour depends on kind. Kind 1 centres the
 * target view inside the scrolling box and moves at 150 ms per inch. Kind 0 keeps the default
 * distance and speed but snaps horizontally to the start. Each override either routes to the
 * static helper for its kind or falls back to LinearSmoothScroller.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller8 extends LinearSmoothScroller {


    /**
     * Set once at construction; only 0 and 1 have custom behaviour.
     */
    public final int kind;

    public CenterSmoothScroller8(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    //return dt
    public static final int calculateDtToFit0(CenterSmoothScroller8 slf, int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Gives the distance that moves the view's midpoint onto the box's midpoint, using integer
        // division: a view at 100..200 in a box at 0..1000 gives 500 - 150 = 350.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    // num:150f,定义其展示速度
    public static final float calculateSpeedPerPixel0(CenterSmoothScroller8 slf, DisplayMetrics displayMetrics) {
        // At 480 dpi this makes each pixel take 150 / 480 = 0.3125 ms.
        return 150f / displayMetrics.densityDpi;
    }

    public static final int getHorizontalSnapPreference0(CenterSmoothScroller8 slf) {
        return -1;
    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // 1 - kind is 0 only when kind is 1, so only kind 1 centres.
        switch (1 - this.kind) {
            case 0:
                return calculateDtToFit0(this, viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            default:
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (1 - this.kind) {
            case 0:
                return calculateSpeedPerPixel0(this, displayMetrics);
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final int getHorizontalSnapPreference() {
        switch (this.kind) {
            case 0:
                return getHorizontalSnapPreference0(this);
            default:
                return super.getHorizontalSnapPreference();
        }
    }
}

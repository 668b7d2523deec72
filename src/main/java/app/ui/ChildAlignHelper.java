/*
 * Smooth scroller that centers one child, chosen by index, of a nested list inside the box, rather
 * than the target view's own start. calculateDyOffset measures that child inside the target and
 * stores its edges in childBounds before calling super, and calculateDtToFit reads them to shift
 * the target. Each speed query slows the scroll further.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

/** Smoothly scrolls a child (index-based) into the center of a RecyclerView. */
public final class ChildAlignHelper extends SmoothScrollerBase {
    public final int childIndex;
    public float scaleFactor;
    public Pair<Integer, Integer> childBounds;

    public ChildAlignHelper(Context context, int childIndex) {
        super(context);
        this.childIndex = childIndex;
        this.scaleFactor = 20.0f;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Grows 1.5 times per call: 20 becomes 30, then 45, so later queries report more
        // milliseconds per pixel.
        this.scaleFactor *= 1.5f;
        return this.scaleFactor / displayMetrics.densityDpi;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        Pair<Integer, Integer> bounds = this.childBounds;
        int top = viewStart + (bounds != null ? bounds.getFirst() : 0);
        int bottom = viewStart + (bounds != null ? bounds.getSecond() : 0);
        // Box center minus child center: box 0..1000, viewStart 200 and bounds (100, 300) give top
        // 300 and bottom 500, so 500 - 400 = 100. With no bounds both edges equal viewStart.
        return ((boxStart + ((boxEnd - boxStart) / 2)) - (top + ((bottom - top) / 2)));
    }

    @Override
    public int calculateDyOffset(int dy, View targetView) {
        try {
            Pair<Integer, Integer> bounds = null;
            View recyclerView = targetView != null ? (PowerListContainer) targetView.findViewById(R.id.uv1) : null;
            if (recyclerView != null) {
                try {
                    PowerList powerList = (PowerList) recyclerView.findViewById(R.id.qym);
                    int index = this.childIndex;
                    if (index < powerList.getChildCount()) {
                        View child = powerList.getChildAt(index);
                        int top = child.getTop() + powerList.getTop();
                        int bottom = child.getBottom() + powerList.getTop();
                        bounds = new Pair<>(top, bottom);
                    }
                } catch (Exception ignored) {
                }
            }
            // Null when the container is absent, the index reaches past the children or the inner
            // lookup throws, so calculateDtToFit falls back to viewStart.
            this.childBounds = bounds;
        } catch (Exception ignored) {
        }
        return super.calculateDyOffset(dy, targetView);
    }
}

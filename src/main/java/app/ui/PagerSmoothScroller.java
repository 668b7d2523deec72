/*
 * A smooth scroller whose kind picks which scrolling rules replace those of SmoothScrollerBase.
 * Kinds 0 and 3 only fix the snap preference, to -1 and 1. Kind 1 centres the target view in the
 * box. Kind 2 uses the LinearLayoutManager scroll vector, a density-based speed and centring
 * shifted 8 dp toward the start. Any case not listed keeps the base behaviour.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class PagerSmoothScroller extends SmoothScrollerBase {

    public final int kind;

    public PagerSmoothScroller(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        switch (kind) {
            case 2:
                return computeLinearScrollVector(this, targetPosition);
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (kind) {
            case 1:
                return calculateCenterDtToFit(this, viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            case 2:
                return calculateCenterDtToFitWithOffset(this, viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            default:
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }

    @Override
    public final int calculateDistanceToMakeVisible(int snapPreference, View view) {
        // No kind changes this; every call goes to the base class.
        switch (kind) {
            default:
                return super.calculateDistanceToMakeVisible(snapPreference, view);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (kind) {
            case 2:
                return computeSpeedPerPixel(this, displayMetrics);
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final int getSnapPreference() {
        switch (kind) {
            case 0:
                return getSnapDirectionBackward(this);
            case 3:
                return getSnapDirectionForward(this);
            default:
                return super.getSnapPreference();
        }
    }

    public static PointF computeLinearScrollVector(PagerSmoothScroller _this, int targetPosition) {
        // Returns null when the layout manager is missing or is not a LinearLayoutManager, leaving
        // no scroll direction.
        if (_this.layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) _this.layoutManager;
            return linearLayoutManager != null ? linearLayoutManager.computeScrollVectorForPosition(targetPosition) : null;
        }
        return null;
    }

    public static float computeSpeedPerPixel(PagerSmoothScroller _this, DisplayMetrics displayMetrics) {
        // Example: at 440 dpi each pixel takes 100 / 440, about 0.227, so higher densities get a
        // smaller value per pixel.
        return 100.0F / (float) displayMetrics.densityDpi;
    }

    public static int getSnapDirectionBackward(PagerSmoothScroller _this) {
        return -1;
    }

    public static int getSnapDirectionForward(PagerSmoothScroller _this) {
        return 1;
    }

    public static int calculateCenterDtToFit(PagerSmoothScroller _this, int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Returns how far to move so the view's centre meets the box's centre. Example: a view
        // from 100 to 300 has centre 200, and a box from 0 to 1000 has centre 500, so the result
        // is 300. Integer division rounds odd spans down, and snapPreference is ignored.
        int viewCenter = viewStart + (viewEnd - viewStart) / 2;
        int boxCenter = boxStart + (boxEnd - boxStart) / 2;
        return boxCenter - viewCenter;
    }

    public static int calculateCenterDtToFitWithOffset(PagerSmoothScroller _this, int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        Integer offset = 8;
        int viewCenter = viewStart + (viewEnd - viewStart) / 2;
        // The box centre is pulled 8 dp toward its start. If 8 dp converts to 24 px, the box
        // centre of 500 becomes 476, and the view from the example above moves 276.
        int boxCenter = boxStart + (boxEnd - boxStart) / 2 - DimensionUtils2.roundToInt(DpConverter2.dpToPx(offset));
        return boxCenter - viewCenter;
    }
}

/*
 * Decides whether a touch lands in the screen-edge band, using the scaled edge slop from
 * ViewConfiguration and the display size in pixels. Subclasses such as EdgeGestureDetector inherit
 * the shared context, event and pressure state from GestureBase. They also store pointer spans in
 * the delta fields, which isEdgeTouch does not read.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 边界手势
 */
public abstract class EdgeGestureBase extends GestureBase {
    /**
     * Band width in pixels, fixed at construction; a touch nearer than this to any screen side
     * counts as an edge touch.
     */
    public final float edgeSlop;
    /**
     * Horizontal span from the first to the second pointer of the previous event, written by
     * EdgeGestureDetector.update.
     */
    public float deltaX;
    public float deltaY;
    /**
     * Same span for the current event; update reuses the previous second-pointer position, or 0,
     * when the current event has one pointer.
     */
    public float secondDeltaX;
    public float secondDeltaY;

    public EdgeGestureBase(Context context) {
        super(context);
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    public final boolean isEdgeTouch(MotionEvent event) {
        int offset = 0;
        DisplayMetrics display = this.context.getResources().getDisplayMetrics();

        float startBorder = edgeSlop - (float)offset;
        float endBorderX = (float)display.widthPixels - edgeSlop + (float)offset;
        float endBorderY = (float)display.heightPixels - edgeSlop + (float)offset;
        
        float startBorderX = startBorder;
        float startBorderY = startBorder;
        
        float rx = event.getRawX();
        float ry = event.getRawY();
        // Offset from screen to view coordinates, used to turn the second pointer's view
        // coordinates into approximate raw screen coordinates.
        float cx = event.getX() - event.getRawX();
        float cy = event.getY() - event.getRawY();
        boolean hasSecondPointer = 1 < event.getPointerCount();

        float secondX = hasSecondPointer ? event.getX(1) - cx : 0.0F;
        float secondY = hasSecondPointer ? event.getY(1) - cy : 0.0F;
        boolean firstOutside;
        // Example: slop 24 and width 1080 give the inner range 24..1056, so a raw x of 10 or 1070
        // is an edge touch.
        if (!(rx < startBorderX) && !(ry < startBorderY) && !(rx > endBorderX) && !(ry > endBorderY)) {
            firstOutside = false;
        } else {
            firstOutside = true;
        }

        boolean secondOutside;
        if (!(secondX < startBorderX) && !(secondY < startBorderY) && !(secondX > endBorderX) && !(secondY > endBorderY)) {
            secondOutside = false;
        } else {
            secondOutside = true;
        }

        if (firstOutside) {
            return true;
        }
        
        // The second pointer counts only when present, since secondX and secondY default to 0,
        // which lies below the start border whenever the edge slop is positive.
        return hasSecondPointer && secondOutside;
    }
}

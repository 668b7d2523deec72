/*
 * Turns the view from getAnchorView into a rectangle, either its visible part in global
 * coordinates or its scaled bounds on screen, returning null when the view is null or detached.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

public abstract class AnchorBase {
    public abstract View getAnchorView();

    public final Rect getGlobalVisibleRect() {
        View view = this.getAnchorView();
        if(view != null && view.isAttachedToWindow()) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            return rect;
        }
        return null;
    }

    public final Rect getScreenRect() {
        View view = this.getAnchorView();
        if(view != null && view.isAttachedToWindow()) {
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            int left = loc[0];
            int top = loc[1];
            // Right and bottom add size times scale, truncated to int: left 100, width 200 and
            // scaleX 1.5 give right 400.
            return new Rect(left, top, (int) (((float) left) + ((float) view.getWidth()) * view.getScaleX()), (int) (((float) top) + ((float) view.getHeight()) * view.getScaleY()));
        }
        return null;
    }
}

/*
 * Holds the shared state of a draggable overlay: window manager and layout params, current
 * position, gesture bookkeeping and pixel margins, all read and written by the touch listener.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class FloatWindow extends BaseFloatWindow {
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public View anchorView;
    public ValueAnimator snapAnimator;
    public boolean enabled;
    public int extraOffset;
    public int currentX;
    public int currentY;
    public final int snapThreshold;
    public float downRawX;
    public float downRawY;
    public float lastRawX;
    public float lastRawY;
    public boolean dragged;
    public final int edgePaddingLeft;
    public final int edgePaddingRight;
    public final int edgePaddingTop;
    public final Context context;

    public FloatWindow(Context context) {
        enabled = true;
        this.context = context;
        windowManager = (WindowManager) AppUtils.getSystemService(context, "window");
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = 1;
        layoutParams.flags = 552;
        layoutParams.windowAnimations = 0;
        // The three 12 dp paddings set the side and top snap margins; snapThreshold, 200 dp in
        // pixels, is the least gap kept between the window's top edge and the screen bottom after
        // a snap.
        edgePaddingLeft = (int) DisplayUtils.dpToPx(12);
        edgePaddingRight = (int) DisplayUtils.dpToPx(12);
        edgePaddingTop = (int) DisplayUtils.dpToPx(12);
        snapThreshold = (int) DisplayUtils.dpToPx(200);
    }
}

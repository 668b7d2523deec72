/*
 * Builds and starts a scale-in or scale-out animation on a popup's view for two popup state types:
 * PopupWindowState (type 0) and BubblePopupState (type 1). Both paths first set the view's pivot
 * on the side given by gravity, shifted along that edge by the bubble layout's offset. They then
 * scale X and Y together from 0 to 1 when showing, or from 1 to 0 when dismissing, using the
 * state's show or dismiss duration. The animator set belongs to the popup state; when it is null
 * nothing happens. A PopupAnimatorListener carrying the state, the view and the show flag is added
 * before the set starts.
 */
package app.task;

import app.ui.BubblePopupState;
import app.ui.ExceptionFilter;
import app.ui.PopupWindowState;
import app.ui.TraceLogger;

import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class PopupAnimRunnable implements Runnable {
    public final int taskType;
    /**
     * Holds either a PopupWindowState or a BubblePopupState, matching taskType; the cast in the
     * chosen branch fails for the other type.
     */
    public Object popup;
    /**
     * Side used to place the pivot; any value other than 3, 5, 48 or 80 leaves the pivot at 0,0.
     */
    public int gravity;
    public Object view;
    /**
     * True animates the view in from scale 0; false animates it out to scale 0.
     */
    public boolean show;

    public PopupAnimRunnable(Object popup, int gravity, Object view, boolean show, int type) {
        this.taskType = type;
        this.popup = popup;
        this.gravity = gravity;
        this.view = view;
        this.show = show;
    }

    public static final void runPopupWindowAnimation(PopupAnimRunnable task) {
        TraceLogger.begin("BubblePopupWindow@763e.animatorEasyInOut$1");
        try {
            task.animatePopupWindow();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("BubblePopupWindow@763e.animatorEasyInOut$1");
    }

    public static final void runBubblePopupAnimation(PopupAnimRunnable task) {
        TraceLogger.begin("BubblePopupWindow@5b8e.animatorEasyInOut$1");
        try {
            task.animateBubblePopup();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("BubblePopupWindow@5b8e.animatorEasyInOut$1");
    }

    public final void animatePopupWindow() {
        // Without an animator set there is nothing to attach the scale animators to, so the call
        // does nothing.
        if (((PopupWindowState) this.popup).animatorSet == null) {
            return;
        }
        PopupWindowState popupWindowState = (PopupWindowState) this.popup;
        int gravity = this.gravity;
        View view = (View) this.view;
        int pivotX;
        int pivotY;
        // Gravity values: 3 = LEFT, 5 = RIGHT, 48 = TOP, 80 = BOTTOM
        if (gravity == 3) {
            // Example: with gravity 3, a view at x 100 with measured width 200 gets pivotX 300,
            // and pivotY is its y plus the bubble offset.
            pivotX = (int) (view.getX() + view.getMeasuredWidth());
            pivotY = (int) (view.getY() + popupWindowState.bubbleLayout.getBubbleOffset());
        } else if (gravity == 5) {
            pivotX = (int) view.getX();
            pivotY = (int) (view.getY() + popupWindowState.bubbleLayout.getBubbleOffset());
        } else if (gravity == 48) {
            pivotX = (int) (view.getX() + popupWindowState.bubbleLayout.getBubbleOffset());
            pivotY = (int) (view.getY() + view.getMeasuredHeight());
        } else if (gravity == 80) {
            pivotX = (int) (view.getX() + popupWindowState.bubbleLayout.getBubbleOffset());
            pivotY = (int) view.getY();
        } else {
            // Any other gravity pivots from the origin.
            pivotX = 0;
            pivotY = 0;
        }
        view.setPivotY(pivotY);
        view.setPivotX(pivotX);
        // The start and end values swap with show, so one expression builds both the grow and the
        // shrink animation.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "scaleX", this.show ? 0.0f : 1.0f, this.show ? 1.0f : 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleY", this.show ? 0.0f : 1.0f, this.show ? 1.0f : 0.0f);
        // play().with() runs both scale animators at the same time, so width and height scale
        // together.
        popupWindowState.animatorSet.play(ofFloat).with(ofFloat2);
        // The duration is set on the whole set, so it applies to both animators.
        popupWindowState.animatorSet.setDuration(this.show ? popupWindowState.showDuration : popupWindowState.dismissDuration);
        popupWindowState.animatorSet.addListener(new PopupAnimatorListener(popupWindowState, view, this.show, 0));
        popupWindowState.animatorSet.start();
    }

    public final void animateBubblePopup() {
        BubblePopupState bubblePopupState = (BubblePopupState) this.popup;
        if (bubblePopupState.animatorSet == null) {
            return;
        }
        int gravity = this.gravity;
        View view = (View) this.view;
        // Starts at 0,0 so that a gravity the nested branches don't match keeps the origin as
        // pivot; the four matched cases give the same pivots as animatePopupWindow.
        Point point = new Point(0, 0);
        if (gravity != 3) {
            if (gravity != 5) {
                if (gravity != 48) {
                    if (gravity == 80) {
                        point.x = (int) (view.getX() + bubblePopupState.bubbleLayout.getBubbleOffset());
                        point.y = (int) view.getY();
                    }
                } else {
                    point.x = (int) (view.getX() + bubblePopupState.bubbleLayout.getBubbleOffset());
                    point.y = (int) (view.getY() + view.getMeasuredHeight());
                }
            } else {
                point.x = (int) view.getX();
                point.y = (int) (view.getY() + bubblePopupState.bubbleLayout.getBubbleOffset());
            }
        } else {
            point.x = (int) (view.getX() + view.getMeasuredWidth());
            point.y = (int) (view.getY() + bubblePopupState.bubbleLayout.getBubbleOffset());
        }
        view.setPivotY(point.y);
        view.setPivotX(point.x);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "scaleX", this.show ? 0.0f : 1.0f, this.show ? 1.0f : 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleY", this.show ? 0.0f : 1.0f, this.show ? 1.0f : 0.0f);
        bubblePopupState.animatorSet.play(ofFloat).with(ofFloat2);
        bubblePopupState.animatorSet.setDuration(this.show ? bubblePopupState.showDuration : bubblePopupState.dismissDuration);
        // Only this variant may use an overshoot interpolator with tension 1.0, which carries the
        // scale briefly past its target before it settles.
        if (bubblePopupState.useOvershoot) {
            bubblePopupState.animatorSet.setInterpolator(new OvershootInterpolator(1.0f));
        }
        // The listener gets 3 as its last argument here, against 0 in the popup-window variant.
        bubblePopupState.animatorSet.addListener(new PopupAnimatorListener(bubblePopupState, view, this.show, 3));
        bubblePopupState.animatorSet.start();
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                runPopupWindowAnimation(this);
                return;
            case 1:
                runBubblePopupAnimation(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}

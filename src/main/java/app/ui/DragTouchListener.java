/*
 * Moves a floating window with the finger and snaps it to a side edge on release, sharing all
 * position state through FloatWindow's fields. Down records the gesture start and cancels a
 * running snap; move shifts the layout params in whole-pixel steps on the main thread; up decides
 * from the total travel whether it was a drag and, if so, starts a 300 ms snap. Returning
 * FloatWindow.dragged consumes a drag's release but not a tap's.
 */
package app.ui;

import lambdas.SharedAnimatorAdapter;
import lambdas.SharedRunnable;
import lambdas.SharedUpdateListener;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class DragTouchListener implements View.OnTouchListener {
    public final FloatWindow floatWindow;
    /**
     * Anchor for incremental movement, advanced on every move event, unlike FloatWindow.downRawX,
     * which keeps the gesture start for the drag test on release.
     */
    public float downX;
    public float downY;
    public float deltaY;
    public float deltaX;

    public DragTouchListener(FloatWindow f) {
        this.floatWindow = f;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                floatWindow.downRawX = event.getRawX();
                floatWindow.downRawY = event.getRawY();
                downX = event.getRawX();
                downY = event.getRawY();
                ValueAnimator animator = floatWindow.snapAnimator;
                if (animator != null && animator.isRunning()) {
                    floatWindow.snapAnimator.cancel();
                    break;
                }
                break;
            case 1:
                floatWindow.lastRawX = event.getRawX();
                floatWindow.lastRawY = event.getRawY();
                // Either axis alone can make a drag: with extraOffset 10, a release 4 px right and
                // 12 px down of the press counts.
                floatWindow.dragged = Math.abs(floatWindow.lastRawX - floatWindow.downRawX) > floatWindow.extraOffset || Math.abs(floatWindow.lastRawY - floatWindow.downRawY) > floatWindow.extraOffset;
                if (floatWindow.dragged) {
                    // Snap to the nearer horizontal edge and keep the window inside the vertical bounds.
                    int fromX = floatWindow.currentX;
                    // Compares the window's center with the screen middle: screen 1080, view 200,
                    // fromX 500 gives 1200 > 1080, so toX is 880 minus the right padding; fromX
                    // 400 gives 1000, so toX is the left padding.
                    int toX = (fromX * 2) + v.getWidth() > UIUtils.getScreenWidth(floatWindow.context) ? (UIUtils.getScreenWidth(floatWindow.context) - v.getWidth()) - floatWindow.edgePaddingRight : floatWindow.edgePaddingLeft;
                    int fromY = floatWindow.currentY;
                    // Keeps the top edge between edgePaddingTop and snapThreshold above the screen
                    // bottom; a fromY already inside is kept.
                    int toY = fromY < floatWindow.edgePaddingTop ? floatWindow.edgePaddingTop : fromY > DisplayUtils.getScreenHeight() - floatWindow.snapThreshold ? DisplayUtils.getScreenHeight() - floatWindow.snapThreshold : fromY;
                    // When Y stays put, or both limits are zero, one int animator on X with
                    // listener code 22 is used; otherwise one animator carries float X and Y
                    // values with code 21.
                    if (floatWindow.snapThreshold == 0 && floatWindow.edgePaddingTop == 0 || fromY == toY) {
                        floatWindow.snapAnimator = ObjectAnimator.ofInt(fromX, toX);
                        floatWindow.snapAnimator.addUpdateListener(new SharedUpdateListener(floatWindow, 22));
                    } else {
                        floatWindow.snapAnimator = ObjectAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.X, fromX, toX), PropertyValuesHolder.ofFloat(View.Y, fromY, toY)});
                        floatWindow.snapAnimator.addUpdateListener(new SharedUpdateListener(floatWindow, 21));
                    }
                    floatWindow.snapAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    floatWindow.snapAnimator.addListener(new SharedAnimatorAdapter(floatWindow, 9));
                    floatWindow.snapAnimator.setDuration(300L).start();
                    break;
                } else {
                    // Not a drag: returning false leaves the release to the view's own touch
                    // handling, such as a click.
                    return floatWindow.dragged;
                }
            case 2:
                this.deltaX = event.getRawX() - this.downX;
                this.deltaY = event.getRawY() - this.downY;
                if (Math.abs(this.deltaX) > 0.0f || Math.abs(this.deltaY) > 0.0f) {
                    // The int cast truncates, and the dropped fraction carries over to the next event.
                    // Example: 100 + 2.7 gives 102.
                    int newX = floatWindow.currentX + (int) this.deltaX;
                    int newY = floatWindow.currentY + (int) this.deltaY;
                    if (!floatWindow.enabled) {
                        floatWindow.layoutParams.x = newX;
                        floatWindow.currentX = newX;
                        floatWindow.layoutParams.y = newY;
                        floatWindow.currentY = newY;
                        SharedRunnable updateTask = new SharedRunnable(floatWindow, 143);
                        // Runs the update task directly on the main thread and otherwise posts it
                        // there, so the window update always happens on the main thread.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            updateTask.run();
                        } else {
                            AppUtils.post(MainThreadHandler.get(), updateTask);
                        }
                    }
                }
                // Keeps the dropped fraction with its sign: raw 52.7 against anchor 50 moves 2 and
                // sets the anchor to 52; raw 47.3 gives delta -2.7, moves -2, and sets the anchor
                // to 48.
                this.downX = event.getRawX() - (this.deltaX - (int) this.deltaX);
                this.downY = event.getRawY() - (this.deltaY - (int) this.deltaY);
                break;
        }
        return floatWindow.dragged;
    }
}

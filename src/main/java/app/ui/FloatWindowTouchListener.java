/*
 * Drags a window-manager floating window and decides what happens on release. On down, it records
 * the pointer and window start, cancels any running animation and starts the per-frame callback.
 * On move, once the pointer has left the touch slop, it adds each pointer delta to the window
 * start and moves the window only when the frame callback has set pendingMove. On up, it marks the
 * gesture consumed if the pointer left the slop, then acts according to config.mode and stops the
 * frame callback. Controller fields carry state between this listener, the frame callback and the
 * animators.
 */
package app.ui;

import Y.AUListenerS259S0100000_26;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class FloatWindowTouchListener implements View.OnTouchListener {
    public final FloatWindowController2 controller;
    public final Point size;
    public float deltaX;
    public float deltaY;
    public int newX;
    public int newY;
    public float lastRawX;
    public float lastRawY;
    /**
     * Window position as of the latest move. It advances even when the window move is skipped, so
     * the next applied move catches up.
     */
    public int startX;
    public int startY;

    public FloatWindowTouchListener(FloatWindowController2 controller) {
        this.controller = controller;
        this.size = new Point();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The action codes are the MotionEvent ones: 0 is down, 1 is up and 2 is move. Anything
        // else clears dragging, and cancel also stops the frame callback.
        int action = event.getAction();
        if (action != 0) {
            if (action == 1) {
                controller.rawX = event.getRawX();
                controller.rawY = event.getRawY();
                // Example: with a slop of 8, down at (100, 200) and up at (105, 212), the 12px
                // vertical travel exceeds 8, so consumed is true and the release counts as a drag,
                // not a tap.
                controller.consumed = Math.abs(controller.rawX - controller.downRawX) > controller.touchSlop || Math.abs(controller.rawY - controller.downRawY) > controller.touchSlop;
                controller.dragging = false;
                int mode = controller.config.mode;
                if (mode == 3) {
                    if (controller.consumed) {
                        int currentX = controller.floatWindow.params.x;
                        // Snaps to the nearer side: currentX * 2 + width > screenWidth means the
                        // window's centre lies right of the screen's middle. With a screen of
                        // 1080, a width of 200 and x at 500, 1200 > 1080, so the target is
                        // screenWidth - width - edgeMargin. Otherwise the target is
                        // config.defaultX.
                        int targetX = (currentX * 2 + view.getWidth()) > ViewVisibility4.getScreenWidth(controller.config.context)
                                ? ViewVisibility4.getScreenWidth(controller.config.context) - view.getWidth() - controller.config.edgeMargin
                                : controller.config.defaultX;
                        int currentY = controller.floatWindow.params.y;
                        if (currentY >= 0) {
                            int screenHeight = DisplayUtils3.getScreenHeight();
                            if (currentY > screenHeight) {
                                DisplayUtils3.getScreenHeight();
                            }
                        }
                        ValueAnimator anim = ObjectAnimator.ofInt(new int[]{currentX, targetX});
                        anim.addUpdateListener(new AUListenerS259S0100000_26(controller, 24));
                        controller.animator = anim;
                        controller.startAnimation();
                    } else {
                        // In mode 3 a tap does not move the window and only reports onDragEnd.
                        if (controller.config.dragListener != null) {
                            controller.config.dragListener.onDragEnd();
                        }
                    }
                } else if (mode == 4) {
                    // Mode 4 animates both coordinates to config.targetX and config.targetY on
                    // every release, whether or not the pointer moved.
                    PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(View.X, controller.floatWindow.params.x, controller.config.targetX);
                    PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(View.Y, controller.floatWindow.params.y, controller.config.targetY);
                    ValueAnimator anim = ObjectAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[]{holderX, holderY});
                    anim.addUpdateListener(new AUListenerS259S0100000_26(controller, 23));
                    controller.animator = anim;
                    controller.startAnimation();
                } else {
                    // Any other mode reports onDragEnd for a tap and onFlipEnd for a drag, never
                    // both.
                    if (!controller.consumed && controller.config.dragListener != null) {
                        controller.config.dragListener.onDragEnd();
                    }
                    if (controller.consumed && controller.config.dragListener != null) {
                        controller.config.dragListener.onFlipEnd();
                    }
                }
                ViewUtils5.getChoreographer().removeFrameCallback(controller.frameCallback);
                return controller.consumed;
            } else if (action == 2) {
                deltaX = event.getRawX() - lastRawX;
                deltaY = event.getRawY() - lastRawY;
                // Once past the slop, dragging stays true for the rest of the gesture. The check
                // measures from the down point, not from the last move.
                if (!controller.dragging) {
                    controller.dragging = Math.abs(event.getRawX() - controller.downRawX) > controller.touchSlop ||
                            Math.abs(event.getRawY() - controller.downRawY) > controller.touchSlop;
                }
                if (controller.dragging) {
                    deltaX = event.getRawX() - lastRawX;
                    deltaY = event.getRawY() - lastRawY;
                    if (Math.abs(deltaX) > 0.0F || Math.abs(deltaY) > 0.0F) {
                        // Example: startX 300, lastRawX 500 and rawX 510 give deltaX 10 and newX
                        // 310.
                        newX = (int) (startX + deltaX);
                        newY = (int) (startY + deltaY);
                        // Mode 5 never moves the window or reports drags, and its start position
                        // stays fixed while lastRaw still advances.
                        if (controller.config.mode != 5) {
                            if (controller.pendingMove) {
                                controller.floatWindow.moveTo(newX, newY);
                            }
                            if (controller.config.dragListener != null) {
                                if (controller.pendingDragStart) {
                                    controller.config.dragListener.onDragStart();
                                    controller.pendingDragStart = false;
                                }
                                // pendingMove is cleared only here. Without a drag listener it
                                // stays true after the first frame, so every move is applied.
                                if (controller.pendingMove) {
                                    controller.config.dragListener.onDrag(newX, newY);
                                    controller.pendingMove = false;
                                }
                            }
                            startX = newX;
                            startY = newY;
                        }
                    }
                    // lastRaw follows the pointer only while dragging. The first dragging move's
                    // delta therefore spans the whole distance from the down point, not just the
                    // step past the slop.
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                }
            } else {
                controller.dragging = false;
                if (action == 3) {
                    ViewUtils5.getChoreographer().removeFrameCallback(controller.frameCallback);
                }
            }
        } else {
            // Starting the frame callback here makes pendingMove true from the next frame on, so
            // moves are applied at most once per frame while the finger is down.
            ViewUtils5.getChoreographer().postFrameCallback(controller.frameCallback);
            controller.downRawX = event.getRawX();
            controller.downRawY = event.getRawY();
            lastRawX = event.getRawX();
            lastRawY = event.getRawY();
            if (controller.animator != null && controller.animator.isRunning()) {
                controller.animator.cancel();
            }
            if (controller.floatWindow.windowManager != null) {
                ApiCallHooks.getDefaultDisplay(controller.floatWindow.windowManager, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7Cugu7MyFf9A4/HWWwV5Kt9lP0Hf23rV1vA7z3r6Xh6SGSQfRm0zXqiwKn/Zru9zVvUzqsM8", null)).getSize(size);
            } else {
                ViewVisibility4.updateScreenSize(controller.config.context);
                ViewVisibility4.getScreenWidth(controller.config.context);
            }
            // Resets per-gesture state, so onDragStart fires once, on the first dragging move that
            // reaches a listener.
            controller.pendingDragStart = true;
            controller.dragging = false;
            WindowManager.LayoutParams params = controller.floatWindow.params;
            startX = params.x;
            startY = params.y;
        }
        return controller.consumed;
    }
}

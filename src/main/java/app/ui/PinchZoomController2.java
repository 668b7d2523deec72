/*
 * Implements pinch-to-zoom with two-finger panning for a target view and an optional secondary
 * view. It uses a three-state machine in gestureState. Events go to a scale detector whose
 * listener updates the scale, while this class moves both views by the change in the two-finger
 * midpoint. When a finger lifts or the gesture is cancelled, both views animate back to the start
 * position at scale 1. The end action on the target's animation runs a reset runnable. Parent
 * interception is blocked for the gesture and released on up or cancel.
 */
package app.ui;

import app.lambdas.ResetAnimationRunnable;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public final class PinchZoomController2 {
    public ViewGroup targetView;
    public ViewGroup secondaryView;
    public ScaleCallback zoomListener;

    public int gestureState = 0; // 0 idle, 1 gesture, 2 animating back

    public float scale = 1.0F;
    public float minScale = 1.0F;
    public float maxScale = 4.0F;

    /**
     * Position of the target view when the gesture began; the reset animation returns both views
     * here.
     */
    public float startX;
    public float startY;
    /**
     * Pivot saved by the listener on scale begin and restored on scale end when the animation
     * setting is 1.
     */
    public float savedPivotX;
    public float savedPivotY;

    public final ScaleGestureDetector scaleDetector;
    public final PointF focusPoint = new PointF();

    /**
     * Copy of the pointer-down event, kept only while the pinch back-press setting is on; it is
     * recycled before being replaced and on pointer up.
     */
    public MotionEvent lastDownEvent;

    public PinchZoomController2(Context context) {
        PinchZoomListener2 listener = new PinchZoomListener2(this);
        ScaleGestureDetector detector = new ScaleGestureDetector(context, listener);
        detector.setQuickScaleEnabled(false);
        this.scaleDetector = detector;
    }

    public final boolean handleTouch(MotionEvent event) {
        int action = event.getActionMasked();

        // Events with three or more pointers skip the detector, so extra fingers do not change the
        // scale.
        if (event.getPointerCount() <= 2) {
            scaleDetector.onTouchEvent(event);
        }

        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A gesture starts only from idle with exactly two pointers; a new pinch during
                // the return animation is ignored.
                if (gestureState != 0 || event.getPointerCount() != 2) {
                    break;
                }

                if (targetView != null) {
                    targetView.requestDisallowInterceptTouchEvent(true);
                }
                if (secondaryView != null) {
                    secondaryView.requestDisallowInterceptTouchEvent(true);
                }

                gestureState = 1;
                startX = (targetView != null) ? targetView.getX() : 0.0F;
                startY = (targetView != null) ? targetView.getY() : 0.0F;

                if (zoomListener != null) {
                    zoomListener.onScaleStart();
                }

                if (OptPinchBackPressSettingsHolder.isEnabled()) {
                    try {
                        if (lastDownEvent != null) {
                            lastDownEvent.recycle();
                        }
                        lastDownEvent = MotionEvent.obtain(event);
                    } catch (Exception e) {
                        AutoScrollUtils.getLogger().warn(String.valueOf(e.getMessage()));
                        ErrorReporter19.report(e);
                    }
                }

                // The midpoint of the two pointers is the pan reference for the following move
                // events.
                focusPoint.x = (event.getX(0) + event.getX(1)) / 2;
                focusPoint.y = (event.getY(0) + event.getY(1)) / 2;
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                if (gestureState != 1 || event.getPointerCount() != 2) {
                    break;
                }

                float cx = (event.getX(0) + event.getX(1)) / 2;
                float cy = (event.getY(0) + event.getY(1)) / 2;

                // Example: the midpoint moving from (100,200) to (110,190) gives dx -10 and dy 10,
                // which moves the views 10 right and 10 up.
                float dx = focusPoint.x - cx;
                float dy = focusPoint.y - cy;

                if (targetView != null) {
                    float px = targetView.getX();
                    float py = targetView.getY();
                    ViewUtils2.setX(targetView, px - dx);
                    ViewUtils2.setY(targetView, py - dy);
                }

                if (secondaryView != null) {
                    float px2 = secondaryView.getX();
                    float py2 = secondaryView.getY();
                    ViewUtils2.setX(secondaryView, px2 - dx);
                    ViewUtils2.setY(secondaryView, py2 - dy);
                }

                focusPoint.x = cx;
                focusPoint.y = cy;
                return true;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                if (gestureState != 1) {
                    break;
                }

                if (OptPinchBackPressSettingsHolder.isEnabled()) {
                    try {
                        if (lastDownEvent != null) {
                            lastDownEvent.recycle();
                        }
                        lastDownEvent = null;
                    } catch (Exception e) {
                        AutoScrollUtils.getLogger().warn(String.valueOf(e.getMessage()));
                        ErrorReporter19.report(e);
                    }
                }

                // animateReset sets the state to 2, so later moves no longer pan and ACTION_UP
                // leaves the state alone.
                animateReset();
                return true;
            }

            case MotionEvent.ACTION_UP: {
                // A state of 2 from a running reset is left unchanged here, while interception is
                // released in every case.
                if (gestureState == 1) {
                    gestureState = 0;
                }
                if (targetView != null) {
                    targetView.requestDisallowInterceptTouchEvent(false);
                }
                if (secondaryView != null) {
                    secondaryView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (gestureState != 1) {
                    break;
                }

                animateReset();
                if (targetView != null) {
                    targetView.requestDisallowInterceptTouchEvent(false);
                }
                if (secondaryView != null) {
                    secondaryView.requestDisallowInterceptTouchEvent(false);
                }
                // Returning false reports the cancelled gesture as not handled.
                return false;
            }

            default:
                break;
        }

        return true;
    }

    public final void animateReset() {
        // The listener receives the scale reached before the views animate back; the scale field
        // itself is not reset here.
        if (zoomListener != null) {
            zoomListener.onScaleReset(scale);
        }

        gestureState = 2;

        // Without a target view the state is still set to 2, and no animation or end action
        // starts.
        if (targetView == null) {
            return;
        }

        targetView.animate()
                .x(startX)
                .y(startY)
                .setInterpolator(new DecelerateInterpolator())
                .scaleX(1.0F)
                .scaleY(1.0F)
                .withEndAction(new ResetAnimationRunnable(this, 106))
                .start();

        if (secondaryView == null) {
            return;
        }

        // The secondary view goes to the target's start position and has no end action.
        secondaryView.animate()
                .x(startX)
                .y(startY)
                .setInterpolator(new DecelerateInterpolator())
                .scaleX(1.0F)
                .scaleY(1.0F)
                .start();
    }
}

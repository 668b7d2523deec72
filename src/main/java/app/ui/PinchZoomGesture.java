/*
 * Adds two-finger pinch handling on top of the base scaling listener: while pinching, the scaled
 * view zooms around the midpoint of the two fingers and pans with that midpoint, then returns to
 * normal when the pinch ends. onTouchEvent tracks the first and second pointers by id. It starts
 * the pinch on the second finger down, moves the view on later moves, and ends the pinch when a
 * tracked finger or the whole gesture lifts. onScale forwards to the base scaling only while the
 * pinching flag is set. Ending goes through resetPinch, which gives back the host's extra card and
 * parent interception, then resetToScale, which restores the view either at once or with an
 * animation.
 */
package app.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

public final class PinchZoomGesture extends PinchZoomListenerBase {
    public final View touchView;

    public final SparkPageHost host;

    /**
     * Midpoint of the two fingers at the moment the second finger went down; pan offsets are
     * measured from this point.
     */
    public final PointF focusStart;
    /**
     * Current midpoint of the two tracked fingers, used both as the zoom pivot and as the pan
     * target.
     */
    public float focusX;
    public float focusY;
    /**
     * Pivot of the scaled view before the pinch; it is put back only when the reset reason is
     * OTHER.
     */
    public float savedPivotX;
    public float savedPivotY;

    /**
     * pinching is true from the second finger down until resetToScale runs. pinchEnded keeps
     * onTouchEvent returning true after a tracked finger lifts, until the next ACTION_DOWN clears
     * it.
     */
    public boolean pinching;
    public boolean pinchEnded;

    /**
     * Set when a tracked finger lifts mid-pinch, so that resetPinch still re-enables the card and
     * parent interception even though pinching is already false by then.
     */
    public boolean scaleReset;

    /**
     * Pointer ids captured at the first and second finger down; a null snapshot falls back to
     * pointer index 0 or 1.
     */
    public PointerSnapshot primaryPointer;
    public PointerSnapshot secondaryPointer;

    public PinchZoomGesture(View touchView, View gestureView, SparkPageHost host,
        GestureScaleListener scaleListener) {
        // The scaled view handed to the base class is the host fragment's pinchTarget, or null
        // when there is no host; with a null view every view change below is skipped.
        super(gestureView, host != null ? ((FragmentRef) host).fragment.pinchTarget : null, scaleListener);
        this.touchView = touchView;
        this.host = host;

        this.focusStart = new PointF();
    }

    @Override
    public final boolean onScale(ScrollEvent detector) {
        // The pivot moves to the current finger midpoint before each base scale step, so the zoom
        // stays centered between the fingers. Outside a pinch the event is not consumed.
        if (pinching) {
            View view = scaledView;
            if (view != null) {
                view.setPivotX(focusX);
                view.setPivotY(focusY);
            }

            super.onScale(detector);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int pointerCount = event.getPointerCount();

        switch (event.getAction() & event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                pinchEnded = false;
                primaryPointer = new PointerSnapshot(event);
                break;
            case android.view.MotionEvent.ACTION_MOVE:
                // Moves with one finger are ignored. With two, the tracked ids are mapped to
                // current indices, and a missing or out-of-range index returns the pinching state
                // unchanged.
                if (event.getPointerCount() >= 2) {
                    int oldIndexA;
                    if (primaryPointer != null)
                        oldIndexA = event.findPointerIndex(primaryPointer.pointerId);
                    else
                        oldIndexA = 0;
                    int oldIndexB;
                    if (secondaryPointer != null)
                        oldIndexB = event.findPointerIndex(secondaryPointer.pointerId);
                    else
                        oldIndexB = 1;

                    if (oldIndexA == -1 || oldIndexB == -1 ||
                            oldIndexA >= pointerCount ||
                            oldIndexB >= pointerCount) {
                        return pinching;
                    }

                    // For example, fingers at x 100 and 300 give focusX 200; if focusStart.x was
                    // 180, the view shifts right by a dx of 20.
                    focusX = (event.getX(oldIndexA) + event.getX(oldIndexB)) / 2;
                    focusY = (event.getY(oldIndexA) + event.getY(oldIndexB)) / 2;

                    float dx = focusX - focusStart.x;
                    float dy = focusY - focusStart.y;

                    // Before the pinch starts, the move is still reported as consumed, but the
                    // view does not move.
                    if (!pinching)
                        return true;
                    View view = scaledView;
                    if (view != null) {
                        ViewUtils2.setTranslationX(view, dx);
                    }
                    View view2 = scaledView;
                    if (view2 != null) {
                        ViewUtils2.setTranslationY(view2, dy);
                    }
                }
                break;
            case android.view.MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger down changes nothing.
                if (pointerCount == 2) {
                    secondaryPointer = new PointerSnapshot(event);

                    // Indices 0 and 1 are used directly here, so the start midpoint comes from the
                    // first two pointers in the event.
                    focusStart.x = (event.getX(0) + event.getX(1)) / 2;
                    focusStart.y = (event.getY(0) + event.getY(1)) / 2;

                    View view = scaledView;
                    savedPivotX = view != null ? view.getPivotX() : 0f;
                    View view2 = scaledView;
                    savedPivotY = view2 != null ? view2.getPivotY() : 0f;
                    // The pinch is entered only once: listeners are reset, the host's extra card
                    // is disabled, and the parent is told not to intercept the touch stream.
                    // resetPinch undoes both.
                    if (!pinching) {
                        pinching = true;
                        scaleListener.onGestureReset();
                        SparkPageHost sparkPageHost = host;
                        if (sparkPageHost != null) {
                            ExtraCardView extraCardView =
                                    ((FragmentRef) sparkPageHost).fragment.extraCardView;
                            if (extraCardView != null) {
                                extraCardView.setCardEnabled(false);
                            }
                        }
                        if (touchView instanceof ViewGroup) {
                            ViewGroup viewGroup = touchView instanceof ViewGroup ? (ViewGroup) touchView : null;
                            if (viewGroup != null) {
                                viewGroup.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                }
                break;

            case android.view.MotionEvent.ACTION_UP:
                // ACTION_UP ends with reason ZOOM_OUT, which animates the view back. ACTION_CANCEL
                // uses OTHER, which snaps the view back at once.
                resetPinch(false, GestureSource.ZOOM_OUT);
                primaryPointer = null;
                secondaryPointer = null;
                break;
            case android.view.MotionEvent.ACTION_CANCEL:
                primaryPointer = null;
                secondaryPointer = null;
                resetPinch(false, GestureSource.OTHER);
                break;

            case android.view.MotionEvent.ACTION_POINTER_UP:
                // Lifting one of the two tracked fingers ends the pinch right away; lifting an
                // untracked extra finger is ignored.
                if (pinching) {
                    if ((primaryPointer != null
                                    && primaryPointer.pointerId == event.getPointerId(event.getActionIndex())) ||
                            (secondaryPointer != null
                                    && secondaryPointer.pointerId == event.getPointerId(event.getActionIndex()))) {
                        pinchEnded = true;
                        scaleReset = true;
                        resetToScale(false, GestureSource.ZOOM_OUT);
                    }
                }
                break;
        }

        // The event counts as consumed during a pinch and after a tracked finger lifts, so this
        // view keeps the rest of the stream.
        return pinchEnded || pinching;
    }

    @Override
    public final void resetPinch(boolean animate, GestureSource reason) {
        SparkPageHost sparkPageHost;
        // mark covers both a live pinch and one already ended by a lifted finger, so the card and
        // parent interception are restored in either case.
        boolean mark = scaleReset || pinching;
        if (mark) {
            View view = touchView;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (viewGroup != null) {
                    viewGroup.requestDisallowInterceptTouchEvent(false);
                }
            }

            sparkPageHost = host;
            if (sparkPageHost != null) {
                ExtraCardView extraCardView = ((FragmentRef) sparkPageHost).fragment.extraCardView;
                if (extraCardView != null) {
                    extraCardView.setCardEnabled(true);
                }
            }
        }

        scaleReset = false;

        resetToScale(animate, reason);
    }

    @Override
    public final void resetToScale(boolean animate, GestureSource reason) {
        // Clearing pinching makes this run once per pinch, so a call from ACTION_POINTER_UP
        // followed by one from ACTION_UP does nothing the second time.
        if (pinching) {
            Logger20.debug("LivePinch", StringBuilderUtils.build(StringBuilderUtils.obtain().append("reset reason = ").append(reason.getReason())));

            pinching = false;

            // Listeners get the scale reached at the end of the gesture, or 1 when there is no
            // scaled view, before the view is reset.
            scaleListener.onScaleChanged(scaledView != null ? scaledView.getScaleX() : 1f, reason);

            // OTHER restores pivot, translation and scale immediately and reports the end at once.
            // Any other reason animates translation to 0 and scale to 1 with deceleration, and
            // reports the end from the animation's end action.
            if (reason == GestureSource.OTHER) {
                View view = scaledView;
                if (view != null) {
                    view.setPivotX(savedPivotX);
                    view.setPivotY(savedPivotY);

                    ViewUtils2.setTranslationY(scaledView, 0);
                    ViewUtils2.setTranslationX(scaledView, 0);

                    // setCurrentScale also updates isScaled and calls onScaleChanged, keeping the
                    // base class state in step with the view.
                    setCurrentScale(1f);
                    ViewUtils2.setScaleX(scaledView, currentScale);
                    ViewUtils2.setScaleY(scaledView, currentScale);
                }

                scaleListener.onScaleEnd(reason);
            } else {
                View view2 = scaledView;
                if (view2 != null) {
                    ViewPropertyAnimator aniY;
                    ViewPropertyAnimator aniSX;
                    ViewPropertyAnimator scaleX;
                    ViewPropertyAnimator animate2 = view2.animate();
                    ViewPropertyAnimator aniX2 = animate2 != null ? animate2.translationX(0) : null;
                    if (aniX2 != null) {
                        aniY = aniX2.translationY(0);
                    } else {
                        aniY = null;
                    }

                    ViewPropertyAnimator aniSIN = aniY != null ? aniY.setInterpolator(new DecelerateInterpolator()) : null;
                    if (aniSIN != null) {
                        aniSX = aniSIN.scaleX(1f);
                    } else {
                        aniSX = null;
                    }

                    if (aniSX != null) {
                        scaleX = aniSX.scaleY(1f);
                    } else {
                        scaleX = null;
                    }
                    ViewPropertyAnimator withEndAction = scaleX != null ? scaleX.withEndAction(() -> {
                        scaleListener.onScaleEnd(reason);
                    }) : null;

                    if (withEndAction != null) {
                        withEndAction.start();
                    }
                }
            }
        }
    }

}

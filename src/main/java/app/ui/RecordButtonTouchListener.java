/*
 * Touch handler for the record button that turns finger drags into a swipe state and acts on it.
 * ACTION_MOVE adds each delta to running offsets, updates drag or popup feedback while the button
 * is PRESSED, and moves a shared state among NONE, HORIZONTAL_LEFT, VERTICAL_UP and DONE. An
 * upward swipe past a lock threshold locks recording and sets DONE. On up or cancel, and only
 * after RecordGestureListener has flagged a long press, the state decides between cancelling and
 * sending. The state is then reset.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordBtnAssem;

public final class RecordButtonTouchListener implements View.OnTouchListener {

    public final RecordBtnAssem recordBtnAssem;
    /**
     * Previous touch point, used to compute each move's delta; it is overwritten at the end of
     * every ACTION_MOVE.
     */
    public final MovementScore lastX;
    public final MovementScore lastY;
    public final RecordGestureListener longPressListener;
    public final GestureDetectorWrapper touchHelper;
    /**
     * Running movement totals in pixels since they were last zeroed; negative X is leftward,
     * negative Y is upward.
     */
    public final MovementScore offsetX;
    public final MovementScore offsetY;
    /**
     * Swipe state shared across events; it is set back to NONE after every up or cancel.
     */
    public final ValueBox<SwipeDirection> gestureState;
    /**
     * View passed to onCancel; the other callbacks here receive the touched view instead.
     */
    public final View targetView;

    public RecordButtonTouchListener(GestureDetectorWrapper touchHelper, MovementScore lastX, MovementScore lastY,
                                     MovementScore offsetY, MovementScore offsetX, RecordBtnAssem recordBtnAssem,
                                     ValueBox<SwipeDirection> gestureState, RecordGestureListener longPressListener,
                                     View targetView) {
        this.touchHelper = touchHelper;
        this.lastX = lastX;
        this.lastY = lastY;
        this.offsetY = offsetY;
        this.offsetX = offsetX;
        this.recordBtnAssem = recordBtnAssem;
        this.gestureState = gestureState;
        this.longPressListener = longPressListener;
        this.targetView = targetView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int leftOffset;
        int rightOffset;
        int maskedAction;
        ViewParent parent = view.getParent();
        // The horizontal thresholds are +20 for RTL and -20 otherwise. They pass through
        // DpConverter and DimensionHelper before each comparison.
        rightOffset = RecordSwipeOffsets.getSwipeOffset(true);

        // Keeps parent views from intercepting the gesture, so a drag away from the button still
        // reaches this handler.
        parent.requestDisallowInterceptTouchEvent(true);
        // Every event reaches the gesture detector before the swipe logic, including ACTION_DOWN,
        // which then falls to the default branch.
        touchHelper.handleTouchEvent(event);

        // In RTL layouts the cancel drag goes rightward, so horizontal checks flip their
        // comparison and use rightOffset.
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        leftOffset = RecordSwipeOffsets.getSwipeOffset(false);

        maskedAction = event.getActionMasked();
        switch (maskedAction) {
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // The delta is measured from the previous event. For example, moving from x=100 to
                // x=90 adds -10 to offsetX.
                float deltaX = currentX - lastX.element;
                float deltaY = currentY - lastY.element;

                offsetY.element += deltaY;
                offsetX.element += deltaX;

                // Feedback uses the state left by the previous move; this move's state update
                // happens in the switch below.
                if (AssemConfigAccessor.getState(recordBtnAssem).getValue() == RecordButtonState.PRESSED) {
                    SwipeDirection gsm = gestureState.element;
                    // During a horizontal drag, onDragOffset receives offsetX minus the converted
                    // threshold for the current layout direction.
                    if (gsm == SwipeDirection.HORIZONTAL_LEFT) {
                        ((RecordButtonCallbacks) recordBtnAssem.resolveDelegate(recordBtnAssem)).onDragOffset.invoke(view, offsetX.element - DimensionHelper.dpToPx(DpConverter.toDp(RecordSwipeOffsets.getSwipeOffset(isRtl))));
                    } else if (gsm == SwipeDirection.VERTICAL_UP) {
                        // For an upward swipe, the popup position follows offsetY, shifted by the
                        // converted vertical threshold.
                        PopupController dialogManager = recordBtnAssem.dialog.getValue();
                        dialogManager.setPosition((int) (offsetY.element - DimensionHelper.dpToPx(DpConverter.toDp((-20)))));

                        // Swiping far enough up locks the recording
                        float lockThreshold = DpConverter.toDp(-40) + DimensionHelper.dpToPx(DpConverter.toDp((-20)));
                        // Setting DONE here makes the switch below keep that state until release,
                        // so the lock fires once per gesture.
                        if (offsetY.element < lockThreshold) {
                            ((RecordButtonCallbacks) recordBtnAssem.resolveDelegate(recordBtnAssem)).onLockRecording.invoke(view);
                            gestureState.element = SwipeDirection.DONE;
                        }
                    }
                }

                // From NONE, the horizontal check runs first and wins when both offsets pass their
                // thresholds. For example, in LTR an offsetX below the converted -20 gives
                // HORIZONTAL_LEFT even if offsetY is also past its threshold. Each active state
                // returns to NONE once its offset comes back within the threshold.
                switch (gestureState.element) {
                    case NONE:
                        if (isRtl) {
                            if (offsetX.element > DimensionHelper.dpToPx(DpConverter.toDp((rightOffset)))) {
                                gestureState.element = SwipeDirection.HORIZONTAL_LEFT;
                            } else if (offsetY.element < DimensionHelper.dpToPx(DpConverter.toDp((-20)))) {
                                gestureState.element = SwipeDirection.VERTICAL_UP;
                            }
                        } else if (offsetX.element < DimensionHelper.dpToPx(DpConverter.toDp((leftOffset)))) {
                            gestureState.element = SwipeDirection.HORIZONTAL_LEFT;
                        } else if (offsetY.element < DimensionHelper.dpToPx(DpConverter.toDp((-20)))) {
                            gestureState.element = SwipeDirection.VERTICAL_UP;
                        }

                        break;
                    // HORIZONTAL_LEFT also names the rightward cancel drag in RTL layouts.
                    case HORIZONTAL_LEFT:
                        if (isRtl) {
                            if (offsetX.element <= DimensionHelper.dpToPx(DpConverter.toDp((rightOffset)))) {
                                gestureState.element = SwipeDirection.NONE;
                            }
                        } else if (offsetX.element >= DimensionHelper.dpToPx(DpConverter.toDp((leftOffset)))) {
                            gestureState.element = SwipeDirection.NONE;
                        }

                        break;
                    case VERTICAL_UP:
                        if (offsetY.element >= DimensionHelper.dpToPx(DpConverter.toDp((-20)))) {
                            gestureState.element = SwipeDirection.NONE;
                        }

                        break;
                    // DONE stays until release, so a locked gesture ignores further movement here.
                    case DONE:
                        break;
                    default:
                        // Throws on any enum value not handled above.
                        throw new UnmatchedBranchException();
                }

                // Storing the point last makes the next delta relative to this event.
                lastX.element = currentX;
                lastY.element = currentY;
                // Moves are consumed here and never reach the release logic.
                return true;

            // Up and cancel both leave the switch and run the release handling below.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;

            default:
                // Other actions, such as down, are consumed with no further handling.
                return true;
        }

        // Released or cancelled: finish the recording according to the swipe state
        if (longPressListener.longPressed) {
            // Release acts only after a long press while the button is still PRESSED; otherwise
            // only the reset below runs.
            if (AssemConfigAccessor.getState(recordBtnAssem).getValue() == RecordButtonState.PRESSED) {
                switch (gestureState.element) {
                    // A horizontal release cancels only when offsetX is past the swipe threshold
                    // by a further DpConverter.toDp(100). A shorter drag sends the recording, as
                    // in the other states.
                    case HORIZONTAL_LEFT:
                        if (isRtl) {
                            if (offsetX.element > DpConverter.toDp((100))
                                    + DimensionHelper.dpToPx(DpConverter.toDp((rightOffset)))) {
                                ((RecordButtonCallbacks) recordBtnAssem.resolveDelegate(recordBtnAssem)).onCancel.invoke(targetView);
                                // Leaving the switch here skips the send path below after a
                                // cancel.
                                break;
                            }
                        } else if (offsetX.element < DpConverter.toDp((-100))
                                + DimensionHelper.dpToPx(DpConverter.toDp((leftOffset)))) {
                            ((RecordButtonCallbacks) recordBtnAssem.resolveDelegate(recordBtnAssem)).onCancel.invoke(targetView);
                            break;
                        }
                        if (HapticFeedbackHelper.isEnabled()) {
                            view.performHapticFeedback(3);
                        }
                        ((RecordButtonCallbacks) recordBtnAssem.resolveDelegate(recordBtnAssem)).sendRecordingImmediately.invoke(view);
                        break;
                    // An upward swipe that never reached the lock threshold sends on release.
                    case VERTICAL_UP:
                        if (HapticFeedbackHelper.isEnabled()) {
                            view.performHapticFeedback(3);
                        }
                        ((RecordButtonCallbacks) recordBtnAssem.resolveDelegate(recordBtnAssem)).sendRecordingImmediately.invoke(view);
                        break;
                    // A gesture that already locked triggers no callback on release.
                    case DONE:
                        break;
                    // A release with no swipe sends the recording.
                    case NONE:
                        if (HapticFeedbackHelper.isEnabled()) {
                            view.performHapticFeedback(3);
                        }
                        ((RecordButtonCallbacks) recordBtnAssem.resolveDelegate(recordBtnAssem)).sendRecordingImmediately.invoke(view);
                        break;
                    default:
                        throw new UnmatchedBranchException();
                }
            }
        }
        // Reset so the next gesture starts in NONE, even when no long press happened.
        gestureState.element = SwipeDirection.NONE;
        // Every path that returns consumes the event.
        return true;
    }
}

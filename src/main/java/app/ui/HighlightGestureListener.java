/*
 * Forwards gesture callbacks to the tracker that owns this listener, with `kind` choosing how
 * `owner` is cast. For kinds 0 and 1, every down event is reported as handled. A long press calls
 * the owner's long-press handler only while fewer than two pointers are down. A single tap stores
 * the tap coordinates on the owner but reports the tap as unhandled. Any other kind defers each
 * callback to the base class.
 */
package app.ui;

import android.view.MotionEvent;

public class HighlightGestureListener extends BaseGestureListener {
    // Selects which tracker type the owner is: 0 for a touch tracker, 1 for a drag tracker.
    public final int kind;
    /**
     * Cast to the tracker type named by `kind` in each callback, so a mismatched pair causes a
     * ClassCastException on the first long press or tap.
     */
    public Object owner;

    public HighlightGestureListener(final Object owner, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onDown(final MotionEvent motionEvent) {
        // Kinds 0 and 1 both return true here, so the down event always counts as handled for
        // either tracker.
        Label_0105: {
            switch (this.kind) {
                default: {
                    return super.onDown(motionEvent);
                }
                case 1: {
                    return true;
                }
                case 0: {
                    break Label_0105;
                }
            }
        }
        return true;
    }

    @Override
    public final void onLongPress(final MotionEvent motionEvent) {
        Label_0209: {
            switch (this.kind) {
                default: {
                    super.onLongPress(motionEvent);
                    return;
                }
                case 1: {
                    if (motionEvent != null) {
                        final HighlightDragTracker highlightDragTracker = (HighlightDragTracker)this.owner;
                        // Skips the handler during multi-touch. For example, a `pointerCount` of 2
                        // from a two-finger gesture suppresses the long press, while a count of 1
                        // lets it through.
                        if (highlightDragTracker.pointerCount < 2) {
                            highlightDragTracker.longPressHandler.handleLongPress();
                        }
                    }
                    return;
                }
                case 0: {
                    break Label_0209;
                }
            }
        }
        if (motionEvent != null) {
            final HighlightTouchTracker highlightTouchTracker = (HighlightTouchTracker)this.owner;
            if (highlightTouchTracker.pointerCount < 2) {
                highlightTouchTracker.longPressHandler.handleLongPress();
            }
        }
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent motionEvent) {
        Label_0107: {
            switch (this.kind) {
                default: {
                    return super.onSingleTapUp(motionEvent);
                }
                case 1: {
                    if (motionEvent != null) {
                        final HighlightDragTracker highlightDragTracker = (HighlightDragTracker)this.owner;
                        // The position is saved for the owner to read later. Returning false
                        // leaves the tap unconsumed.
                        highlightDragTracker.tapX = motionEvent.getX();
                        highlightDragTracker.tapY = motionEvent.getY();
                        return false;
                    }
                    return false;
                }
                case 0: {
                    break Label_0107;
                }
            }
        }
        if (motionEvent != null) {
            final HighlightTouchTracker highlightTouchTracker = (HighlightTouchTracker)this.owner;
            highlightTouchTracker.tapX = motionEvent.getX();
            highlightTouchTracker.tapY = motionEvent.getY();
            return false;
        }
        return false;
    }
}

/*
 * Turns each gesture event into a call on the matching function in the preview panel's
 * GestureCallbacks. The callbacks are looked up again on every event, so replacing them on the
 * panel takes effect at once. Event handlers that receive null return false (or simply return)
 * without calling anything, and the others return true after forwarding. The event that began the
 * current touch is kept in lastEvent, from onTouchEventBegin until onTouchEventEnd, so
 * onScaleBegin can check how many pointers are down.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import gesture.GestureEvent;

public final class CallbackGestureTarget extends TextStickerGestureAdapter {
    /**
     * Set by onTouchEventBegin and cleared by onTouchEventEnd; null whenever no touch is in
     * progress.
     */
    public MotionEvent lastEvent;
    /**
     * Source of the GestureCallbacks; getGestureCallbacks() is cast to GestureCallbacks, so it
     * must return that type or every handler throws.
     */
    public final PreviewPanelFragment previewPanel;

    public CallbackGestureTarget(PreviewPanelFragment previewPanelFragment) {
        this.previewPanel = previewPanelFragment;
    }

    /**
     * The angle is passed on unchanged; there is no null case because the argument is a primitive
     * float.
     */
    @Override // X.TextStickerGestureAdapter
    public final boolean onRotation(float f) {
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onRotation.invoke(f);
        return true;
    }

    @Override // X.TextStickerGestureAdapter
    public final boolean onDoubleClick(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onDoubleClick.invoke(motionEvent);
        return true;
    }

    /**
     * Pointer up and down carry no event, so they always forward and return true.
     */
    @Override // X.TextStickerGestureAdapter
    public final boolean onPointerUp() {
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onPointerUp.invoke();
        return true;
    }

    @Override // X.TextStickerGestureAdapter
    public final boolean onPointerDown() {
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onPointerDown.invoke();
        return true;
    }

    @Override // X.TextStickerGestureAdapter
    public final boolean onMoveBegin(GestureEvent gestureEvent, float f, float f2) {
        if (gestureEvent == null) {
            return false;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onMoveBegin.invoke(gestureEvent, f, f2);
        return true;
    }

    /**
     * Scale steps arrive here and go to the onScaleStep callback, which is separate from onScale.
     */
    @Override // X.TextStickerGestureAdapter
    public final boolean consumeScaleFactor(float f) {
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onScaleStep.invoke(f);
        return true;
    }

    @Override // X.TextStickerGestureAdapter
    public final boolean onMove(GestureEvent gestureEvent) {
        if (gestureEvent == null) {
            return false;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onMove.invoke(gestureEvent);
        return true;
    }

    /**
     * Unlike the other move handlers this returns nothing, so callers cannot tell whether a null
     * event was dropped.
     */
    @Override // X.TextStickerGestureAdapter
    public final void onMoveEnd(GestureEvent gestureEvent) {
        if (gestureEvent == null) {
            return;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onMoveEnd.invoke(gestureEvent);
    }

    @Override // X.TextStickerGestureAdapter
    public final boolean onDown(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onDown.invoke(motionEvent);
        return true;
    }

    @Override // X.TextStickerGestureAdapter
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        if (scaleGestureDetector == null) {
            return false;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onScale.invoke(scaleGestureDetector);
        return true;
    }

    /**
     * Returning false here refuses the scale gesture before any callback runs.
     */
    @Override // X.TextStickerGestureAdapter
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        if (scaleGestureDetector == null) {
            return false;
        }
        // A scale gesture needs more than one pointer down
        MotionEvent motionEvent = this.lastEvent;
        // If no touch-begin event is stored (lastEvent null) the pointer check is skipped and the
        // scale is allowed to begin.
        if (motionEvent != null && motionEvent.getPointerCount() <= 1) {
            return false;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onScaleBegin.invoke(scaleGestureDetector);
        return true;
    }

    @Override // X.TextStickerGestureAdapter
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onSingleTapConfirmed.invoke(motionEvent);
        return true;
    }

    @Override // X.TextStickerGestureAdapter
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onSingleTapUp.invoke(motionEvent);
        return true;
    }

    @Override // X.TextStickerGestureAdapter
    public final void onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onTouchEvent.invoke(motionEvent);
    }

    @Override // X.TextStickerGestureAdapter
    public final boolean onUp(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onUp.invoke(motionEvent);
        return true;
    }

    @Override // X.TextStickerGestureAdapter
    public final boolean onRotationBegin(RotationGestureDetector rotationGestureDetector) {
        if (rotationGestureDetector == null) {
            return false;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onRotationBegin.invoke(rotationGestureDetector);
        return true;
    }

    /**
     * The float goes to the onRotationEnd callback, so this is the path by which rotation-end
     * callers are notified.
     */
    @Override // X.TextStickerGestureAdapter
    public final boolean consumeLongPressFloat(float f) {
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onRotationEnd.invoke(f);
        return true;
    }

    @Override // X.TextStickerGestureAdapter
    public final void onTouchEventEnd(MotionEvent motionEvent) {
        // Cleared before the null check, so even a null end event resets the stored touch.
        this.lastEvent = null;
        if (motionEvent == null) {
            return;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onTouchEnd.invoke(motionEvent);
    }

    @Override // X.TextStickerGestureAdapter
    public final void onTouchEventBegin(MotionEvent motionEvent) {
        // Stored before the null check, so a null begin event leaves lastEvent null, and
        // onScaleBegin will then not block single-pointer scales.
        this.lastEvent = motionEvent;
        if (motionEvent == null) {
            return;
        }
        ((GestureCallbacks) previewPanel.getGestureCallbacks()).onTouchBegin.invoke(motionEvent);
    }
}

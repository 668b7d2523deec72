/*
 * Holds one function object for each gesture and preview event, for example touch, tap, scale,
 * rotation, move and pointer changes, plus canvas-size and contrast-preview updates.
 * CallbackGestureTarget reads these fields and invokes the matching one for each event it
 * receives. All fields are final, so a different set of reactions needs a new instance.
 */
package app.ui;

import android.util.Size;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import gesture.GestureEvent;

public final class GestureCallbacks {
    public final Function1<Boolean, Unit> onContrastPreview;
    public final Function1<Size, Unit> onCanvasSizeChanged;
    public final Function1<MotionEvent, Unit> onDoubleClick;
    public final Function1<MotionEvent, Unit> onDown;
    public final Function1<GestureEvent, Unit> onMove;
    /**
     * Three-argument callback for the start of a move: the move detector and two floats.
     */
    public final TriFunction<GestureEvent, Float, Float, Unit> onMoveBegin;
    public final Function1<GestureEvent, Unit> onMoveEnd;
    public final Function0<Unit> onPointerDown;
    public final Function0<Unit> onPointerUp;
    public final Function1<RotationGestureDetector, Unit> onRotationBegin;
    /**
     * Receives each rotation angle value; onRotationEnd below takes a single float in the same
     * way.
     */
    public final Function1<Float, Unit> onRotation;
    public final Function1<Float, Unit> onRotationEnd;
    public final Function1<ScaleGestureDetector, Unit> onScale;
    public final Function1<ScaleGestureDetector, Unit> onScaleBegin;
    /**
     * Called from CallbackGestureTarget.consumeScaleFactor with a plain scale factor, unlike
     * onScale, which receives the whole detector.
     */
    public final Function1<Float, Unit> onScaleStep;
    public final Function1<MotionEvent, Unit> onSingleTapConfirmed;
    public final Function1<MotionEvent, Unit> onSingleTapUp;
    public final Function1<MotionEvent, Unit> onTouchBegin;
    public final Function1<MotionEvent, Unit> onTouchEnd;
    public final Function1<MotionEvent, Unit> onTouchEvent;
    public final Function1<MotionEvent, Unit> onUp;

    /**
     * Parameters are the concrete wrapper classes, not plain function types, so only those
     * wrappers can be supplied; each is stored as given without null checks.
     */
    public GestureCallbacks(
        TouchBeginCallback onTouchBegin,
        TouchEventCallback onTouchEvent,
        TouchEndCallback onTouchEnd,
        SingleTapConfirmedCallback onSingleTapConfirmed,
        DoubleClickCallback onDoubleClick,
        ScaleBeginCallback onScaleBegin,
        ScaleCallback onScale,
        ScaleStepCallback onScaleStep,
        RotationBeginCallback onRotationBegin,
        RotationCallback onRotation,
        RotationEndCallback onRotationEnd,
        MoveBeginCallback onMoveBegin,
        MoveCallback onMove,
        MoveEndCallback onMoveEnd,
        DownCallback onDown,
        UpCallback onUp,
        PointerDownCallback onPointerDown,
        PointerUpCallback onPointerUp,
        SingleTapUpCallback onSingleTapUp,
        CanvasSizeCallback onCanvasSizeChanged,
        ContrastPreviewCallback onContrastPreview
    ) {
        this.onTouchBegin = onTouchBegin;
        this.onTouchEvent = onTouchEvent;
        this.onTouchEnd = onTouchEnd;
        this.onSingleTapConfirmed = onSingleTapConfirmed;
        this.onDoubleClick = onDoubleClick;
        this.onScaleBegin = onScaleBegin;
        this.onScale = onScale;
        this.onScaleStep = onScaleStep;
        this.onRotationBegin = onRotationBegin;
        this.onRotation = onRotation;
        this.onRotationEnd = onRotationEnd;
        this.onMoveBegin = onMoveBegin;
        this.onMove = onMove;
        this.onMoveEnd = onMoveEnd;
        this.onDown = onDown;
        this.onUp = onUp;
        this.onPointerDown = onPointerDown;
        this.onPointerUp = onPointerUp;
        this.onSingleTapUp = onSingleTapUp;
        this.onCanvasSizeChanged = onCanvasSizeChanged;
        this.onContrastPreview = onContrastPreview;
    }
}

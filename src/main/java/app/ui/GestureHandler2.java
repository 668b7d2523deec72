/*
 * Builds the scale, rotation and move detectors for a GestureDispatcher2 and converts touch events
 * from view coordinates into original-canvas coordinates. Each detector's listener holds this
 * handler and reaches the dispatcher's consumers through it. toCanvasEvent reads the dispatcher's
 * current panel state on every call, so it always uses the latest sizes.
 */
package app.ui;

import android.util.Size;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.util.ArrayList;

import gesture.GestureEvent;

public final class GestureHandler2 {
    public final GestureDispatcher2 dispatcher;
    public final GestureEvent moveDetector;
    /**
     * An alternative event that resolveEvent returns in place of the incoming one while it is set.
     */
    public MotionEvent pendingEvent;
    public final RotationGestureDetector rotationDetector;
    public final ScaleGestureDetector scaleDetector;

    /**
     * Needs the dispatcher's scene context at construction; all three detectors are created here
     * and never replaced.
     */
    public GestureHandler2(GestureDispatcher2 dispatcher2) {
        this.dispatcher = dispatcher2;
        this.scaleDetector = new ScaleGestureDetector(dispatcher2.context.requireSceneContext(), new ScaleListener3(this));
        RotationGestureDetector rotationGestureDetector = new RotationGestureDetector(dispatcher2.context.requireSceneContext(), new RotationGestureListener(this));
        // Rotation starts disabled, so the rotation listener gets no rotation callbacks until this
        // flag is switched on elsewhere.
        rotationGestureDetector.rotationEnabled = false;
        this.rotationDetector = rotationGestureDetector;
        GestureEvent moveGestureDetector = new GestureEvent(dispatcher2.context.requireSceneContext(), new MoveGestureListener(this));
        // A move must travel at least 2 dp, converted to pixels for this screen, before the move
        // detector reacts.
        moveGestureDetector.moveThreshold = ViewUtils5.dpToPx(2);
        this.moveDetector = moveGestureDetector;
    }

    /**
     * Returns pendingEvent only when one is set and the consumer accepts; otherwise returns the
     * incoming event unchanged.
     */
    public final MotionEvent resolveEvent(MotionEvent motionEvent, GestureConsumer gestureConsumer) {
        MotionEvent motionEvent2 = this.pendingEvent;
        return (motionEvent2 == null || !gestureConsumer.canConsume()) ? motionEvent : motionEvent2;
    }

    /**
     * Returns null when any of the three sizes is unknown or when SizeUtils.isAspectMatched
     * reports that they match; otherwise returns a new event.
     */
    public final MotionEvent toCanvasEvent(MotionEvent motionEvent) {
        PreviewPanelStates state = this.dispatcher.stateHolder.state;
        Size originCanvasSize = state.originCanvasSize;
        Size canvasSize = state.canvasSize;
        Size containerViewSize = state.containerViewSize;
        if (originCanvasSize == null || canvasSize == null || containerViewSize == null) {
            return null;
        }
        if (SizeUtils.isAspectMatched(originCanvasSize, canvasSize, containerViewSize)) {
            return null;
        }
        // The scale factor is container height over original canvas height, and the same factor is
        // used for both x and y.
        float height = ((float) containerViewSize.getHeight()) / ((float) originCanvasSize.getHeight());
        // Horizontal margin on each side is half the width left over after the canvas is laid out;
        // there is no vertical offset.
        float width = ((float) (containerViewSize.getWidth() - canvasSize.getWidth())) / 2.0f;
        MotionEvent.PointerCoords[] pointerCoordsArr = new MotionEvent.PointerCoords[motionEvent.getPointerCount()];
        MotionEvent.PointerProperties[] pointerPropertiesArr = new MotionEvent.PointerProperties[0];
        ArrayList arrayList = new ArrayList();
        int pointerCount = motionEvent.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            MotionEvent.PointerCoords pointerCoords = new MotionEvent.PointerCoords();
            motionEvent.getPointerCoords(i, pointerCoords);
            // Example: container 1200x1920, canvas 1080x1920, original 720x1280 give scale 1.5 and
            // margin 60, so a pointer at (360, 600) maps to ((360-60)/1.5, 600/1.5) = (200, 400).
            pointerCoords.x = (pointerCoords.x - width) / height;
            pointerCoords.y /= height;
            pointerCoordsArr[i] = pointerCoords;
            MotionEvent.PointerProperties pointerProperties = new MotionEvent.PointerProperties();
            // Pointer properties are copied unchanged so pointer ids and tool types still match
            // the source event.
            motionEvent.getPointerProperties(i, pointerProperties);
            arrayList.add(pointerProperties);
        }
        // Times, action, flags and other fields come from the source event; the obtained event is
        // a new instance that the caller must recycle.
        return MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), motionEvent.getAction(), motionEvent.getPointerCount(), (MotionEvent.PointerProperties[]) arrayList.toArray(pointerPropertiesArr), pointerCoordsArr, motionEvent.getMetaState(), motionEvent.getButtonState(), motionEvent.getXPrecision(), motionEvent.getYPrecision(), motionEvent.getDeviceId(), motionEvent.getEdgeFlags(), motionEvent.getSource(), motionEvent.getFlags());
    }
}

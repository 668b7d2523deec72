/*
 * FrameLayout that receives touches both as its own OnTouchListener and through onTouchEvent. It
 * feeds single-pointer sequences to a GestureDetectorWrapper that is given this layout as its
 * listener. Once a second pointer appears, the rest of that sequence is withheld from the detector
 * until the next ACTION_DOWN. Edge, pinch and rotation helpers are created in the constructor and
 * held in public fields.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 使用手势识别底层API实现
 */
public class GestureFrameLayout2 extends FrameLayout implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, TouchCallbacks, View.OnTouchListener {
    public boolean multiTouchActive;
    public EdgeTouchDetector edgeDetector;
    public PinchDetector pinchDetector;
    public GestureDetectorWrapper detector;
    public RotationDetector rotationDetector;

    public GestureFrameLayout2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Fresh settings and pinch state are created for each layout and handed to the edge and
        // pinch helpers.
        GestureSettings settings = new GestureSettings();
        PinchState pinchState = new PinchState();
        this.edgeDetector = new EdgeTouchDetector(context, settings);
        this.pinchDetector = new PinchDetector(context, pinchState);
        // The layout is handed to the wrapper at construction and again through attachListener.
        this.detector = new GestureDetectorWrapper(context, this, null);
        this.detector.attachListener(this);

        this.rotationDetector = new RotationDetector((TouchCallbacks)this);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(this.getContext());
        viewConfiguration.getScaledDoubleTapSlop();
        // Registering itself as the touch listener pairs with onTouch returning false, so the View
        // still calls onTouchEvent for every event.
        this.setOnTouchListener((View.OnTouchListener)this);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Action code 0 is ACTION_DOWN, so the multi-touch flag resets at the start of each new
        // sequence.
        if ((action & 255) == 0) {
            this.multiTouchActive = false;
        }

        int count = event.getPointerCount();
        // Example: a down, then a second finger down, then that finger up. The flag is set at the
        // second event and stays set, so the later single-pointer events are skipped too.
        if (count > 1) {
            this.multiTouchActive = true;
        }

        // Multi-touch sequences are not forwarded to the gesture detector
        if (!this.multiTouchActive) {
            this.detector.handleTouchEvent(event);
        }

        // Consuming every event, ACTION_DOWN included, keeps the rest of the sequence coming to
        // this view.
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        if (e.getAction() == 1) {
            float x = (float)this.getMeasuredWidth();
            float y = (float)this.getMeasuredHeight();
        }

        return false;
    }


    /**
     * Returning false leaves the event unconsumed, so dispatch continues to onTouchEvent.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    public final GestureListener10 getMOnGestureListener() {
        return null;
    }

    public final void setMOnGestureListener(GestureListener10 listener) {
    }

    public final void setOnGestureListener(GestureListener10 listener) {
    }
}

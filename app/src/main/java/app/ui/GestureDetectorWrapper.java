/*
 * Thin holder for a GestureDetector whose timed messages run on a caller-supplied handler,
 * exposing touch handling and double-tap registration.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class GestureDetectorWrapper {
    public final GestureDetector gestureDetector;

    /**
     * Throws a NullPointerException at once, so only the three-argument constructor yields an
     * instance.
     */
    public GestureDetectorWrapper() {
        throw null;
    }

    public GestureDetectorWrapper(Context context, GestureDetector.OnGestureListener listener, BPEAHandler handler) {
        this.gestureDetector = new GestureDetector(context, listener, handler);
    }

    public final boolean handleTouchEvent(MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }

    public final void setDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        this.gestureDetector.setOnDoubleTapListener(listener);
    }
}

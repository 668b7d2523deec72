/*
 * Fans out scroll and pinch-scale gestures from one touch stream to two listener lists. The
 * constructor builds a GestureDetector and a ScaleGestureDetector that both report back to this
 * object, so every callback here runs through those two detectors. Scroll goes to scrollListeners
 * and scale to scaleListeners, each in list order.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.util.ArrayList;

public final class CompositeGestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final GestureDetector gestureDetector;
    /**
     * Null until assigned; null and empty both make onScroll report the gesture as not consumed.
     */
    public ArrayList<GestureDetector.SimpleOnGestureListener> scrollListeners;
    /**
     * Same null or empty rule as scrollListeners, applied in onScale.
     */
    public ArrayList<ScaleGestureDetector.OnScaleGestureListener> scaleListeners;
    public final ScaleGestureDetector scaleGestureDetector;

    public CompositeGestureListener(Context context) {
        this.gestureDetector = new GestureDetector(context, this);
        this.scaleGestureDetector = new ScaleGestureDetector(context, this);
    }

    /**
     * Returning true makes the detector's onTouchEvent report the down event as consumed.
     */
    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    /**
     * Listener return values are ignored; true, given whenever at least one listener exists, makes
     * ScaleGestureDetector start the next scale factor fresh instead of accumulating it.
     */
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        ArrayList<ScaleGestureDetector.OnScaleGestureListener> listeners = this.scaleListeners;
        if(listeners != null && !listeners.isEmpty()) {
            for(Object listener: this.scaleListeners) {
                ((ScaleGestureDetector.OnScaleGestureListener)listener).onScale(detector);
            }
            return true;
        }
        return false;
    }

    /**
     * ScaleGestureDetector only sends onScale after onScaleBegin returns true, so this must stay
     * true.
     */
    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public final boolean onScroll(MotionEvent startEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        ArrayList<GestureDetector.SimpleOnGestureListener> listeners = this.scrollListeners;
        if(listeners != null && !listeners.isEmpty()) {
            for(Object listener: this.scrollListeners) {
                ((GestureDetector.SimpleOnGestureListener)listener).onScroll(startEvent, currentEvent, distanceX, distanceY);
            }
            return true;
        }
        return false;
    }
}

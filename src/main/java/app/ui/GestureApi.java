/*
 * Declares the gesture contract of the recorder: adding and removing start/stop and touch
 * listeners, turning gestures and zoom on or off, applying a gesture mode, and exposing gesture
 * events, the scale detector and touch state as observable sources. RecordComponent2 calls
 * setScaleListener and getGestureEvent, checking each result for null first.
 */
package app.ui;

import android.view.ScaleGestureDetector;

import com.bytedance.als.LiveEvent;

public interface GestureApi extends ComponentMarker {

    void addGestureListener(StartStopListener4 listener);

    void setGestureEnabled(boolean enabled);

    TouchEventAdapter getGestureListener(int gestureType);

    void removeGestureListener(StartStopListener4 listener);

    LiveEvent<GestureEvent> getGestureEvent();

    void setScaleListener(TouchEventAdapter listener);

    void addTouchListener(TouchEventListener6 listener);

    LiveDataSourceAdapter<ScaleGestureDetector> getScaleDetector();

    void setZoomEnabled(boolean enabled);

    void setTouchHandler(ScrollGestureListener gestureListener);

    void removeTouchListener(TouchEventListener6 listener);

    LiveDataSourceAdapter<RecordGestureHandler> getTouchState();

    void applyGesture(TouchEventAdapter listener, int mode, int swipeDirection);

    void setGestureMode(TouchEventAdapter listener, int mode);

}

/*
 * Relays rotation gestures from a RotationGestureDetector to the gesture layout's
 * onGestureListener, overriding only the rotation callbacks of NoOpGestureAdapter. The listener is
 * read again on each callback and skipped when null. Updates and the end pass the angle from
 * getRotation rather than the detector itself.
 */
package app.ui;

import com.bytedance.creativex.recorder.gesture.api.VideoRecordGestureLayout;

public final class GestureLayoutRotationAdapter extends NoOpGestureAdapter {
    public final VideoRecordGestureLayout gestureLayout;

    public GestureLayoutRotationAdapter(VideoRecordGestureLayout videoRecordGestureLayout) {
        super();
        this.gestureLayout = videoRecordGestureLayout;
    }

    @Override // X.NoOpGestureAdapter, X.RotationListener
    public final void onRotationBegin(RotationGestureDetector rotationGestureDetector) {
        RecordGestureHandler recordGestureHandler = this.gestureLayout.onGestureListener;
        if (recordGestureHandler != null) {
            recordGestureHandler.onRotationBegin(rotationGestureDetector);
        }
    }

    @Override // X.NoOpGestureAdapter, X.RotationListener
    public final boolean onRotate(RotationGestureDetector rotationGestureDetector) {
        // Returning true in every case lets the detector replace its reference event, so each
        // reported angle is the change since the last accepted move, whether or not a listener is
        // set.
        float rotation = rotationGestureDetector.getRotation();
        RecordGestureHandler recordGestureHandler = this.gestureLayout.onGestureListener;
        if (recordGestureHandler != null) {
            recordGestureHandler.onRotate(rotation);
            return true;
        }
        return true;
    }

    @Override // X.NoOpGestureAdapter, X.RotationListener
    public final void onRotationEnd(RotationGestureDetector rotationGestureDetector) {
        float rotation = rotationGestureDetector.getRotation();
        RecordGestureHandler recordGestureHandler = this.gestureLayout.onGestureListener;
        if (recordGestureHandler != null) {
            recordGestureHandler.onRotationEnd(rotation);
        }
    }
}

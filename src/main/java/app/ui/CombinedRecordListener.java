/*
 * Adapter from the record button's callbacks to the combined shutter's event channels. Take-photo,
 * record start, record stop and scale callbacks each emit into the matching source channel on the
 * shutter view. Record start also captures the button's screen position into the shutter's shared
 * array. Readiness mirrors the shutter's retake-toast flag, and the remaining callbacks do
 * nothing.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

public final class CombinedRecordListener implements RecordLayoutCallbacks {
    public final CombinedShutterView shutterView;

    public CombinedRecordListener(CombinedShutterView shutterView) {
        this.shutterView = shutterView;
    }

    @Override
    public void onPreviewStart() {
    }

    @Override
    public void onCancel() {
    }

    /**
     * The long-press flag is not consulted, so short and long presses emit the same Unit event.
     */
    @Override
    public void onTakePhoto(boolean isLongPressed) {
        EventFlow2 takePhotoSource = this.shutterView.onTakePhotoSource;
        Unit value = Unit.INSTANCE;
        takePhotoSource.emit(value);
    }

    /**
     * Returns the shutter's hasShowRetakeFullToast flag, which starts as true and changes only
     * through its setter.
     */
    @Override
    public boolean isReady() {
        return this.shutterView.getHasShowRetakeFullToast();
    }

    @Override
    public void setListener(CountdownMode countdownMode) {
    }

    @Override
    public void onRecordStart() {
        EventFlow2 recordStartSource = this.shutterView.recordStartSource;
        Unit value = Unit.INSTANCE;
        recordStartSource.emit(value);
        // Writes the button's on-screen x and y into the shutter's two-element screenLocation
        // array in place, after the start event is emitted.
        this.shutterView.photoButton.getLocationOnScreen(this.shutterView.screenLocation);
    }

    @Override
    public void onRecordEnd(boolean abnormal) {
        EventFlow2 recordStopSource = this.shutterView.onRecordStopSource;
        Unit value = Unit.INSTANCE;
        recordStopSource.emit(value);
    }

    @Override
    public void onPressUp() {
    }

    /**
     * Both values are packed into one Pair with the origin scale first, so subscribers read first
     * as the scale and second as the dropped ratio.
     */
    @Override
    public void onRecordScaled(float originScale, float droppedRatio) {
        EventFlow2 recordScaledSource = this.shutterView.onRecordScaledSource;
        Float scale = originScale;
        Float ratio = droppedRatio;
        Pair value = new Pair(scale, ratio);
        recordScaledSource.emit(value);
    }

    @Override
    public void onPause() {
    }
}

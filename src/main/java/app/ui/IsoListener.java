/*
 * Stores each reported ISO as the capturer's average ISO, widened to long. It also forwards the
 * value to the capturer's time listener when one is set.
 */
package app.ui;

public final class IsoListener implements StageCallback2 {
    public final CameraVideoCapturer core;

    public IsoListener(CameraVideoCapturerImpl core) {
        this.core = core;
    }

    @Override
    public final void onEvent(int iso) {
        long value = iso;
        this.core.avgIso = value;
        TimeListener3 timeListener = this.core.timeListener;
        if (timeListener != null) {
            timeListener.onTimeUpdate(value);
        }
    }
}

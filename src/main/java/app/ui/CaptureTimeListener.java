/*
 * Stores each event value as the manager's ISO along with the current time in milliseconds. It
 * then forwards the value to the manager's time listener when one is set.
 */
package app.ui;

public final class CaptureTimeListener implements StageCallback2 {
    public final CameraCaptureManager2 session;

    @Override
    public final void onEvent(int event) {
        CameraCaptureManager2 manager = this.session;
        CameraCaptureInfo info = manager.captureInfo;
        long value = info.iso = event;
        // The time is recorded just after the ISO write, so readers can tell how recent that value
        // is.
        info.isoUpdateTime = System.currentTimeMillis();
        TimeListener3 listener = manager.timeListener;
        if (listener != null) {
            listener.onTimeUpdate(value);
        }
    }

    public CaptureTimeListener(CameraCaptureManager2 session) {
        this.session = session;
    }
}

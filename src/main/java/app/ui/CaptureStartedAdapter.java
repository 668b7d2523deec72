/*
 * Adapts a CaptureStartedListener to StateHandler by forwarding onCaptureStarted to it; the field
 * keeps only the CaptureStartedCallback interface.
 */
package app.ui;

public final class CaptureStartedAdapter implements StateHandler {
    public final CaptureStartedCallback listener;

    public CaptureStartedAdapter(CaptureStartedListener captureStartedListener) {
        this.listener = captureStartedListener;
    }

    @Override
    public final void onCaptureStarted() {
        this.listener.onCaptureStarted();
    }
}

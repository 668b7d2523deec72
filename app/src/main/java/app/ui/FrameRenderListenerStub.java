/*
 * Implements the frame-render callback, but each invocation throws a NullPointerException.
 */
package app.ui;

public final class FrameRenderListenerStub implements FrameRenderListener {
    @Override
    public final void onFrameRender(String tag, long startTime, long endTime) {
        throw null;
    }
}

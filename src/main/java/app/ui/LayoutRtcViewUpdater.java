/*
 * Runnable that hands a stream id and its SurfaceView to the layout layer's onRTCView inside a
 * trace section, swallowing throwables that ExceptionFilter deems ignorable and rethrowing the
 * rest.
 */
package app.ui;

import android.view.SurfaceView;

public final class LayoutRtcViewUpdater implements Runnable {
    public LayoutRtcViewUpdater(final LayoutLayerProxy layoutLayer, final String streamId, final SurfaceView view) {
        this.layoutLayer = layoutLayer;
        this.streamId = streamId;
        this.view = view;
    }

    @Override
    public final void run() {
        final String str = "LinkMicLayoutLayerProxy@8b37.updateRtcViewSafe$1";
        TraceSection.begin(str);
        try {
            this.layoutLayer.onRTCView(this.streamId, this.view);
        } catch (final Throwable th) {
            // Ignorable failures are swallowed; anything else propagates.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        // Runs after onRTCView returns or after an ignorable throwable is swallowed.
        TraceSection.end(str);
    }

    /**
     * Set once in the constructor and read on each run.
     */
    public final LayoutLayerProxy layoutLayer;
    public final String streamId;
    public final SurfaceView view;
}

/*
 * Frame listener that forwards each vsync frame time to CanvasVSyncMonitor, together with the
 * native handle it was built with.
 */
package app.ui;

import com.zenlafen.canvas.CanvasVSyncMonitor;

public final class CanvasVSyncCallback implements FrameListener8 {
    public final long nativeHandle;

    public CanvasVSyncCallback(long handle) {
        this.nativeHandle = handle;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        CanvasVSyncMonitor.LIZ(this.nativeHandle, frameTimeNanos);
    }
}

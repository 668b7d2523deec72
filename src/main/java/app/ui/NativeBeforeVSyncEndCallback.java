/*
 * Frame listener that passes each frame time to native code as a before-vsync-end trigger, using
 * the canvas handle given at construction.
 */
package app.ui;

import com.zenlafen.canvas.KryptonVSyncMonitor;

public final class NativeBeforeVSyncEndCallback implements FrameListener8 {
    public final long nativeHandle;

    public NativeBeforeVSyncEndCallback(long canvasHandle) {
        this.nativeHandle = canvasHandle;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        KryptonVSyncMonitor.nativeOnBeforeVSyncEndTrigger(this.nativeHandle, frameTimeNanos);
    }
}

/*
 * Frame listener that passes each frame time to native code as a vsync trigger, using the canvas
 * handle given at construction.
 */
package app.ui;

import com.zenlafen.canvas.KryptonVSyncMonitor;

public final class NativeVSyncTriggerCallback implements FrameListener8 {
    public final long nativeHandle;

    public NativeVSyncTriggerCallback(long canvasHandle) {
        this.nativeHandle = canvasHandle;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        KryptonVSyncMonitor.nativeOnVSyncTrigger(this.nativeHandle, frameTimeNanos);
    }
}

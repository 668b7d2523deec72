/*
 * Runs a pending processor at most once and releases a held reference-counted resource. It then
 * posts a follow-up to the camera, reached through a weakly held dispatcher and its controller.
 * run wraps this in trace markers and passes any throwable to ExceptionFilter, rethrowing it only
 * when the filter does not handle it.
 */
package app.ui;

import Y.ARunnableS0S0513200_20;
import Y.ARunnableS105S0100000_20;

import java.lang.ref.WeakReference;

public final class DelayProcessorRunnable implements Runnable {
    public volatile ARunnableS0S0513200_20 processor;
    public ReferenceCounted resource;
    /**
     * The weak reference keeps this runnable from holding the dispatcher alive. Once the
     * dispatcher is collected, the follow-up post is skipped.
     */
    public final WeakReference<FrameDispatcher4> dispatcherRef;

    public final void runProcessor() {
        ARunnableS0S0513200_20 task = this.processor;
        if (task != null) {
            // Cleared before running, so a later call finds null and does nothing. The field is
            // volatile, so other threads see the cleared value.
            this.processor = null;
            task.run();
            ReferenceCounted held = this.resource;
            if (held != null) {
                held.release();
                this.resource = null;
            }
            FrameDispatcher4 dispatcher = this.dispatcherRef.get();
            if (dispatcher != null) {
                CaptureController controller = dispatcher.sceneService;
                if (controller != null) {
                    CameraVideoCapturer camera = controller.camera;
                    if (camera != null) {
                        // The callback handler gets runnable code 386 when the camera does not use
                        // its render handler. Otherwise the render handler gets code 384.
                        if (!camera.useRenderHandler()) {
                            ViewUtils5.postRunnable(camera.callbackHandler, new ARunnableS105S0100000_20(camera, 386));
                            return;
                        }
                        ViewUtils5.postRunnable(camera.renderHandler, new ARunnableS105S0100000_20(camera, 384));
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("MediaEngine$DelayProcessorRunnable@8fe9.run");
        try {
            this.runProcessor();
        } catch (Throwable e) {
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("MediaEngine$DelayProcessorRunnable@8fe9.run");
    }

    public DelayProcessorRunnable(FrameDispatcher4 dispatcher) {
        this.dispatcherRef = new WeakReference<>(dispatcher);
    }
}

/*
 * Holds the session gate plus camera and dispatcher references, which onRelease sets to null to
 * drop them.
 */
package app.ui;

public final class CaptureController implements Releasable4 {
    public final SessionContext2 gate;
    public static final int serialId = 0;
    public CameraVideoCapturer camera;
    public FrameDispatcher4 dispatcher;

    @Override
    public final void onRelease() {
        this.camera = null;
        this.dispatcher = null;
    }

    public CaptureController(SessionContext2 gate) {
        this.gate = gate;
    }
}

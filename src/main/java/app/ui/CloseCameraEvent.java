/*
 * CLOSE_CAMERA event carrying the FrameEtParams passed to its constructor.
 */
package app.ui;

public final class CloseCameraEvent extends CameraEvent {

    public final FrameEtParams frameEtParams;

    public CloseCameraEvent(FrameEtParams frameEtParams) {
        super(CameraEventType.CLOSE_CAMERA);
        this.frameEtParams = frameEtParams;
    }
}

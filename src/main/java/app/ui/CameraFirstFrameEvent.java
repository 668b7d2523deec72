/*
 * Camera event of type CAMERA_FIRST_FRAME with no payload, shared through the INSTANCE singleton.
 */
package app.ui;

public final class CameraFirstFrameEvent extends CameraEvent {

    public static final CameraFirstFrameEvent INSTANCE = new CameraFirstFrameEvent();

    public CameraFirstFrameEvent() {
        super(CameraEventType.CAMERA_FIRST_FRAME);
    }
}

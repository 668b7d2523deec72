package app.ui;

/**
 * Adds nothing to CameraToolbarHandler; it only passes the container to the parent constructor.
 */
public final class CameraToolbarHandlerImpl extends CameraToolbarHandler {
    public CameraToolbarHandlerImpl(DiContainer diContainer) {
        super(diContainer);
    }
}

package app.ui;

/**
 * Marker cell model for the camera idle intent; declares no fields or methods.
 */
public final class CameraToolbarIdleState implements CellModel2<CameraIdleIntent> {
}

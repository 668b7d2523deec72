/*
 * Mutable holder of a camera's name, model, id, enabled flag and size.
 */
package app.ui;

public final class CameraInfo {

    public String name;
    public String model;
    public boolean enabled;
    public String cameraId;
    public CameraSize3 size;
}

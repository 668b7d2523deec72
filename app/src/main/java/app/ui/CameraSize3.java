/*
 * Immutable width and height pair, stored exactly as given without validation.
 */
package app.ui;

public final class CameraSize3 {

    public final int width;
    public final int height;

    public CameraSize3(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

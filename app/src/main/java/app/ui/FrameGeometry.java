/*
 * Mutable holder for a frame's position, size and mode; the no-argument form starts at the origin
 * with unit size and mode -2.
 */
package app.ui;

public final class FrameGeometry {
    public float x;
    public float y;
    public float width = 1.0f;
    public float height = 1.0f;
    public int mode = -2;

    public FrameGeometry() {
    }

    public FrameGeometry(float x, float y, float width, float height, int mode) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.mode = mode;
    }
}

package app.ui;

/**
 * The four corner radii of a rounded image, in pixels: top left, top right, bottom right, bottom
 * left.
 */
public final class CornerRadii3 {
    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    public CornerRadii3(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}

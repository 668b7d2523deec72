package app.ui;

/**
 * How an image view rounds its image: as a circle, or with four corner radii (top left, top
 * right, bottom right, bottom left, in pixels), with a border of a colour and width.
 */
public final class CircleOptions2 {
    public final boolean roundAsCircle;
    public final float[] cornerRadii;
    public final int borderColor;
    public final float borderWidth;

    public CircleOptions2(ImageRequestBuilder3 builder) {
        this(false, builder.sizeSpec, builder.cornerRadius, 0, 0f);
    }

    public CircleOptions2(CircleOptionsBuilder builder) {
        this(builder.roundAsCircle, builder.sizeSpec, builder.cornerRadius, builder.borderColor, builder.borderWidth);
    }

    private CircleOptions2(boolean roundAsCircle, CornerRadii3 radii, float cornerRadius, int borderColor, float borderWidth) {
        this.roundAsCircle = roundAsCircle;
        this.cornerRadii = radii != null
                ? new float[] {radii.topLeft, radii.topRight, radii.bottomRight, radii.bottomLeft}
                : new float[] {cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }
}

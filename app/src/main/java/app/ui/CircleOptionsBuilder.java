package app.ui;

/**
 * Mutable rounding options of an image (a circle, or rounded corners, with an optional border);
 * build() fixes them in a CircleOptions2.
 */
public final class CircleOptionsBuilder {
    public boolean roundAsCircle;
    public float cornerRadius;
    public CornerRadii3 sizeSpec;
    public int borderColor;
    public float borderWidth;
    public float ratio;

    public final CircleOptions2 build() {
        return new CircleOptions2(this);
    }
}

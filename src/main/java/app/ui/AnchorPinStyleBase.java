/*
 * Fixed pop card metrics: 50dp square thumbnails, a scale of 8dp converted to pixels, an inner
 * padding of a plain 52 with no dp conversion, and shadow and clipping turned off. The constructor
 * computes every value once, and the getters return them unchanged.
 */
package app.ui;

public class AnchorPinStyleBase implements PopCardMetrics {
    public final float scale;
    public final int width;
    public final int height;
    public final int innerPadding;
    public final boolean shadowEnabled;
    public final boolean clipEnabled;

    public AnchorPinStyleBase() {
        float scaleValue = PixelConverter.dpToPx(8);
        int widthValue = DimensionUtils.dpToPx(50);
        int heightValue = DimensionUtils.dpToPx(50);
        scale = scaleValue;
        width = widthValue;
        height = heightValue;
        innerPadding = 52;
        shadowEnabled = false;
        clipEnabled = false;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isClipEnabled() {
        return clipEnabled;
    }

    @Override
    public boolean isShadowEnabled() {
        return shadowEnabled;
    }

    @Override
    public int getInnerPadding() {
        return innerPadding;
    }
}

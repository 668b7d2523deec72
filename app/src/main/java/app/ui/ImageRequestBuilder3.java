/*
 * Mutable holder of image shape and size settings; build() passes the holder itself to the
 * CircleOptions2 constructor.
 */
package app.ui;

public final class ImageRequestBuilder3 {
    public int width;
    public int height;
    public boolean flagA;
    /**
     * Starts as BITMAP_ONLY until a caller assigns another MaskType3.
     */
    public MaskType3 displayType = MaskType3.BITMAP_ONLY;
    public float ratio;
    public CornerRadii3 sizeSpec;
    public float cornerRadius;
    public float scaleA;
    public float scaleB;

    public final CircleOptions2 build() {
        return new CircleOptions2(this);
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }
}

/*
 * Describes one watermark region: position, size, rotation, layering, opacity, threshold and image
 * source, plus the render modes used to draw it. New regions start fully opaque, in the hidden
 * mixed render mode, in the fit render mode and with threshold 80.
 */
package app.ui;

public class RtcWaterMarkRegion {
    public AlternateImageFillMode alternateImageMode;
    public AlternateImageProcess alternateImageProcess;
    public float alpha = 1.0f;
    public float height;
    public CropInfo2 image;
    public String imageUrl;
    public int tag;
    public MixedStreamRenderMode mixedRenderMode = MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_HIDDEN;
    public float rotation;
    public RenderMode2 renderMode;
    public double tempStamp;
    public int threshold = 80;
    public float width;
    public float x;
    public float y;
    public int zOrder;

    public RtcWaterMarkRegion() {
        this.alpha = 1.0f;
        RenderMode2 defaultRenderMode = RenderMode2.RENDER_FIT;
        this.renderMode = defaultRenderMode;
        this.renderMode = defaultRenderMode;
    }

    /**
     * Lists only the position, size, zOrder, alpha and renderMode fields, and leaves out image,
     * imageUrl, rotation, tag, threshold and both fill settings. The builder comes from
     * StringBuilderUtils.obtain and is turned into the result by StringBuilderUtils.build.
     */
    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("RTCWaterMarkRegion{");
        sb.append("x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", w=");
        sb.append(this.width);
        sb.append(", h=");
        sb.append(this.height);
        sb.append(", zOrder=");
        sb.append(this.zOrder);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", renderMode=");
        sb.append(this.renderMode);
        sb.append('}');
        return StringBuilderUtils.build(sb);
    }
}

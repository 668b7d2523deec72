/*
 * Immutable pair of width and height Dimension2 values, either of which may be null;
 * ImageSizeResolver then derives a missing side from the image's aspect ratio.
 */
package app.ui;

public final class ImageSize3 {
    public final Dimension2 width;
    public final Dimension2 height;

    public ImageSize3(Dimension2 width, Dimension2 height) {
        this.width = width;
        this.height = height;
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ImageSize{width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append('}');
        return StringBuilderUtils.build(sb);
    }
}

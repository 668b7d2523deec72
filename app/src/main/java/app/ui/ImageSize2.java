/*
 * Immutable width and height pair with field-by-field equality, a hash that agrees with it, and a
 * text form labelled ImageInfo rather than the class name.
 */
package app.ui;

// ImageInfo
public final class ImageSize2 {
    public final int width;
    public final int height;

    public ImageSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.acquire().append("ImageInfo");
        sb.append("(");
        sb.append("width=" + this.width);
        sb.append(", ");
        sb.append("height=" + this.height);
        sb.append(")");
        return StringBuilderUtils.release(sb);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ImageSize2)) return false;

        ImageSize2 imageSize2 = (ImageSize2) obj;
        if (width != imageSize2.width) return false;

        if (height != imageSize2.height) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: 1080x1920 gives 1080 * 31 + 1920 = 35400, and equal sizes always give equal
        // hashes.
        return height + width * 31;
    }
}

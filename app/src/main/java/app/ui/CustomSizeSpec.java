/*
 * Immutable width and height spec implementing RefSpec; GifRefResolver fills it with a GIF's own
 * size, and ImageSizeCalculator then uses it for aspect-ratio sizing.
 */
package app.ui;

public final class CustomSizeSpec implements RefSpec {
    public final int width;
    public final int height;
    
    public CustomSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CustomSizeSpec)) return false;
        CustomSizeSpec other = (CustomSizeSpec) obj;
        if (this.width != other.width) return false;
        return this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // Same width * 31 + height mix as CustomSize, so a 2x5 spec hashes to 67; equals still
        // never matches a CustomSize because the classes differ.
        return width * 31 + height;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Custom(width=").append(width).append(", height=").append(height).append(')');
        return StringBuilderUtils.build(sb);
    }
}

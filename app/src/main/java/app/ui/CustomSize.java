/*
 * Immutable width and height pair implementing RefSize, with value equality on both fields and a
 * text form built through StringBuilderUtils.
 */
package app.ui;

public final class CustomSize implements RefSize {
    public final int width;
    public final int height;
    
    public CustomSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CustomSize)) return false;
        CustomSize other = (CustomSize) obj;
        if (this.width != other.width) return false;
        return this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields as width * 31 + height, so a 3x4 size hashes to 97; equal sizes always
        // hash alike.
        return width * 31 + height;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Custom(width=").append(width).append(", height=").append(height).append(')');
        return StringBuilderUtils.build(sb);
    }
}

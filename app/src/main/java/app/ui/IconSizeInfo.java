/*
 * Immutable value holding a displayed width and height together with the original width and
 * height. equals, hashCode and toString all cover the same four floats, so two instances with
 * identical sizes are interchangeable as map keys.
 */
package app.ui;

public final class IconSizeInfo {

    public final float width;
    public final float height;
    public final float originWidth;
    public final float originHeight;

    @Override
    public final int hashCode() {
        // Combines the raw float bits as ((width*31 + height)*31 + originWidth)*31 + originHeight,
        // so swapping width and height generally changes the hash.
        return Float.floatToIntBits(this.originHeight) + ((Float.floatToIntBits(this.originWidth) + ((Float.floatToIntBits(this.height) + (Float.floatToIntBits(this.width) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("IconSizeInfo(width=").append(this.width).append(", height=").append(this.height).append(", originWidth=").append(this.originWidth).append(", originHeight=").append(this.originHeight).append(')'));
    }

    public IconSizeInfo(float width, float height, float originWidth, float originHeight) {
        this.width = width;
        this.height = height;
        this.originWidth = originWidth;
        this.originHeight = originHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconSizeInfo)) {
            return false;
        }
        IconSizeInfo iconSizeInfo = (IconSizeInfo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits values used in hashCode and keeps equal objects hashing alike.
        if (Float.compare(this.width, iconSizeInfo.width) != 0 || Float.compare(this.height, iconSizeInfo.height) != 0 || Float.compare(this.originWidth, iconSizeInfo.originWidth) != 0 || Float.compare(this.originHeight, iconSizeInfo.originHeight) != 0) {
            return false;
        }
        return true;
    }
}

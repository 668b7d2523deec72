/*
 * Immutable value object holding an avatar size and its container's width and height, all in
 * pixels. Its equals, hashCode and toString all work from the three fields, so instances compare
 * by content.
 */
package app.ui;

public final /* data */ class AvatarSizeData {
    public final int avatarSizePx;
    public final int containerWidthPx;
    public final int containerHeightPx;

    public AvatarSizeData(int avatarSizePx, int containerWidthPx, int containerHeightPx) {
        this.avatarSizePx = avatarSizePx;
        this.containerWidthPx = containerWidthPx;
        this.containerHeightPx = containerHeightPx;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarSizeData)) {
            return false;
        }
        AvatarSizeData avatarSizeData = (AvatarSizeData) obj;
        if (this.avatarSizePx != avatarSizeData.avatarSizePx) {
            return false;
        }
        if (this.containerWidthPx != avatarSizeData.containerWidthPx) {
            return false;
        }
        return this.containerHeightPx == avatarSizeData.containerHeightPx;
    }

    @Override
    public int hashCode() {
        // Folds the three fields in declaration order with the usual 31 multiplier; for example
        // sizes 1, 2 and 3 give ((1*31+2)*31)+3 = 1026. Equal objects always hash equal because
        // equals checks the same three fields.
        return (((this.avatarSizePx * 31) + this.containerWidthPx) * 31) + this.containerHeightPx;
    }

    @Override
    public String toString() {
        // Produces text such as AvatarSizeData(avatarSizePx=48, containerWidthPx=56,
        // containerHeightPx=56), using the obtain and build calls of the string-builder helper.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("AvatarSizeData(");
        sb.append("avatarSizePx=");
        sb.append(this.avatarSizePx);
        sb.append(", ");
        sb.append("containerWidthPx=");
        sb.append(this.containerWidthPx);
        sb.append(", ");
        sb.append("containerHeightPx=");
        sb.append(this.containerHeightPx);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}

/*
 * Immutable value holding a width, three item measurements and a visibility flag. Equality and
 * hashing cover all five fields, so two events with the same numbers compare equal.
 */
package app.ui;

public final class OnlineRankWidthEvent {
    public final float width;
    public final int itemSize;
    public final int itemWidth;
    public final int onlineWidth;
    public final boolean itemVisible;

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31. For width 0f, itemSize 1, itemWidth 2 and
        // onlineWidth 3, the sum before the boolean term is ((1*31+2)*31+3)*31 = 31806.
        return (((((Float.floatToIntBits(this.width) * 31 + this.itemSize) * 31 + this.itemWidth) * 31)
                + this.onlineWidth) * 31)
                + ViewUtils5.hashBoolean(this.itemVisible);
    }

    /**
     * itemVisible comes first, unlike the field order, so positional calls must put the flag
     * before width.
     */
    public OnlineRankWidthEvent(boolean itemVisible, float width, int itemSize, int itemWidth, int onlineWidth) {
        this.width = width;
        this.itemSize = itemSize;
        this.itemWidth = itemWidth;
        this.onlineWidth = onlineWidth;
        this.itemVisible = itemVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OnlineRankWidthEvent)) return false;
        OnlineRankWidthEvent other = (OnlineRankWidthEvent) obj;
        // Float.compare keeps equality in step with floatToIntBits in hashCode: NaN equals NaN,
        // while 0.0f and -0.0f are unequal.
        return Float.compare(this.width, other.width) == 0
                && this.itemSize == other.itemSize
                && this.itemWidth == other.itemWidth
                && this.onlineWidth == other.onlineWidth
                && this.itemVisible == other.itemVisible;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                        .append("ChangeOnlineRankWidthEvent(width=").append(this.width)
                        .append(", itemSize=").append(this.itemSize)
                        .append(", itemWidth=").append(this.itemWidth)
                        .append(", onlineWidth=").append(this.onlineWidth)
                        .append(", itemVisible=").append(this.itemVisible)
                        .append(')'));
    }
}

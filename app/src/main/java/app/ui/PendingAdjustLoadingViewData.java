/*
 * Immutable value of a position and a bitmap's width and height. It is compared, hashed and
 * printed field by field, so equal triples act as one key.
 */
package app.ui;

public final class PendingAdjustLoadingViewData {
    public final int bitmapHeight;
    public final int bitmapWidth;
    public final int position;

    /**
     * Arguments come as position, width, height, which differs from the order the fields are
     * declared in.
     */
    public PendingAdjustLoadingViewData(int position, int bitmapWidth, int bitmapHeight) {
        this.position = position;
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PendingAdjustLoadingViewData)) return false;
        PendingAdjustLoadingViewData that = (PendingAdjustLoadingViewData) other;
        if (position != that.position) return false;
        if (bitmapWidth != that.bitmapWidth) return false;
        return bitmapHeight == that.bitmapHeight;
    }

    @Override
    public int hashCode() {
        // The hash folds the three ints with 31. For example, position 1, width 2 and height 3
        // give (1*31+2)*31+3 = 1026.
        int result = position;
        result = 31 * result + bitmapWidth;
        return 31 * result + bitmapHeight;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("PendingAdjustLoadingViewData(position=");
        sb.append(position);
        sb.append(", bitmapWidth=");
        sb.append(bitmapWidth);
        sb.append(", bitmapHeight=");
        sb.append(bitmapHeight);
        sb.append(")");
        return StringBuilderUtils.build(sb);
    }
}

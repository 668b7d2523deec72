/*
 * Immutable value holding four layout margins, of which only bottom and end can be given; top and
 * start are always zero. Equality, hashing and toString cover all four fields.
 */
package app.ui;

public final class LayoutMarginInfo {
    public final int bottomMargin;
    public final int endMargin;
    public final int startMargin;
    public final int topMargin;

    /**
     * Bit 2 of mask forces bottom to 0 and bit 8 forces end to 0, whatever was passed; e.g. (16,
     * 8, mask 2) gives bottom 0 and end 8.
     */
    public LayoutMarginInfo(int bottomMargin, int endMargin, int mask) {
        int bottom = (mask & 2) != 0 ? 0 : bottomMargin;
        int end = (mask & 8) != 0 ? 0 : endMargin;
        this.topMargin = 0;
        this.bottomMargin = bottom;
        this.startMargin = 0;
        this.endMargin = end;
    }

    public LayoutMarginInfo() {
        // Mask 15 has both bits 2 and 8 set, so every margin ends up zero.
        this(0, 0, 15);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutMarginInfo)) {
            return false;
        }
        LayoutMarginInfo layoutMarginInfo = (LayoutMarginInfo) obj;
        return this.topMargin == layoutMarginInfo.topMargin && this.bottomMargin == layoutMarginInfo.bottomMargin && this.startMargin == layoutMarginInfo.startMargin && this.endMargin == layoutMarginInfo.endMargin;
    }

    public int hashCode() {
        return (((((this.topMargin * 31) + this.bottomMargin) * 31) + this.startMargin) * 31) + this.endMargin;
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LayoutMarginInfo(topMargin=").append(this.topMargin).append(", bottomMargin=").append(this.bottomMargin).append(", startMargin=").append(this.startMargin).append(", endMargin=").append(this.endMargin).append(')'));
    }
}

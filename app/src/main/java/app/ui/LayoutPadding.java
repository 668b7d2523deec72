/*
 * Holds four immutable integer paddings and compares them by value: equality, hashing and the
 * printed form all depend on exactly top, start, end and bottom, and the no-argument constructor
 * gives all zeros.
 */
package app.ui;

public final class LayoutPadding {
    public final int top;
    public final int start;
    public final int end;
    public final int bottom;

    public LayoutPadding() {
        this(0, 0, 0, 0);
    }

    public LayoutPadding(int top, int start, int end, int bottom) {
        this.top = top;
        this.start = start;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutPadding)) {
            return false;
        }
        LayoutPadding padding = (LayoutPadding) other;
        if (this.top != padding.top) {
            return false;
        }
        if (this.start != padding.start) {
            return false;
        }
        if (this.end != padding.end) {
            return false;
        }
        return this.bottom == padding.bottom;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, so (0, 8, 8, 0) gives
        // ((0*31+8)*31+8)*31+0 = 7936; overflow wraps without error.
        return (((((this.top * 31) + this.start) * 31) + this.end) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        // Produces text such as LayoutPadding(top=0, start=8, end=8, bottom=0).
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("LayoutPadding(top=").append(this.top).append(", start=").append(this.start)
                .append(", end=").append(this.end).append(", bottom=").append(this.bottom).append(')'));
    }
}

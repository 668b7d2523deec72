/*
 * Holds four immutable integer margins and compares them by value: equals, hashCode and toString
 * all read exactly top, start, end and bottom, so two instances with the same numbers are equal
 * and hash alike.
 */
package app.ui;

public final class LayoutMargins2 {
    public final int top;
    public final int start;
    public final int end;
    public final int bottom;

    public LayoutMargins2() {
        this(0, 0, 0, 0);
    }

    public LayoutMargins2(int top, int start, int end, int bottom) {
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
        if (!(other instanceof LayoutMargins2)) {
            return false;
        }
        LayoutMargins2 margins = (LayoutMargins2) other;
        if (this.top != margins.top) {
            return false;
        }
        if (this.start != margins.start) {
            return false;
        }
        if (this.end != margins.end) {
            return false;
        }
        return this.bottom == margins.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, so (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4
        // = 31810; large values wrap silently in int arithmetic.
        return (((((this.top * 31) + this.start) * 31) + this.end) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        // Prints with the prefix LayoutMargins(, for example LayoutMargins(top=1, start=2, end=3,
        // bottom=4).
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("LayoutMargins(top=").append(this.top).append(", start=").append(this.start)
                .append(", end=").append(this.end).append(", bottom=").append(this.bottom).append(')'));
    }
}

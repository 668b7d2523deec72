/*
 * Immutable value holding a width, height and start and end margins. equals and hashCode compare
 * all four ints, so two instances with the same numbers count as equal and can serve as map keys.
 */
package app.ui;

public final class LiveDimensions {
    public final int width;
    public final int height;
    public final int marginStart;
    public final int marginEnd;

    public LiveDimensions(int width, int height, int marginStart, int marginEnd) {
        this.width = width;
        this.height = height;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    @Override
    public boolean equals(Object other) {
        // A reference match returns at once. Anything that is not a LiveDimensions, including
        // null, fails the instanceof test and is unequal. Otherwise the four fields are compared
        // in declaration order, stopping at the first difference.
        if (this == other) {
            return true;
        } else if (!(other instanceof LiveDimensions)) {
            return false;
        } else {
            LiveDimensions dimensions = (LiveDimensions)other;
            if (this.width != dimensions.width) {
                return false;
            } else if (this.height != dimensions.height) {
                return false;
            } else if (this.marginStart != dimensions.marginStart) {
                return false;
            } else {
                return this.marginEnd == dimensions.marginEnd;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the standard 31-multiplier fold over the same four fields that equals compares, so
        // equal objects get equal hashes. For example, width 1, height 2, marginStart 3, marginEnd
        // 4 gives ((1*31+2)*31+3)*31+4 = 31810. Large values wrap on int overflow without error.
        return ((this.width * 31 + this.height) * 31 + this.marginStart) * 31 + this.marginEnd;
    }

    @Override
    public String toString() {
        // Appends the fields in the form LiveDimensions(width=1, height=2, marginStart=3,
        // marginEnd=4), in the same order as the constructor arguments.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("LiveDimensions(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", marginStart=");
        sb.append(this.marginStart);
        sb.append(", marginEnd=");
        sb.append(this.marginEnd);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}

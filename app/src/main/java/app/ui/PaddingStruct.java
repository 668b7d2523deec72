/*
 * Immutable value holder for four relative padding sides in start, top, end, bottom order, with
 * value equality and a readable toString.
 */
package app.ui;

public final class PaddingStruct {
    public final int bottom;

    public final int end;

    public final int start;

    public final int top;

    public PaddingStruct(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public int hashCode() {
        // Folds the four sides with the usual multiplier of 31 in start, top, end, bottom order;
        // for example (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((Integer.hashCode(this.start) * 31) + Integer.hashCode(this.top)) * 31) + Integer.hashCode(this.end)) * 31) + Integer.hashCode(this.bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingStruct)) {
            return false;
        }
        PaddingStruct paddingStruct = (PaddingStruct) obj;
        if (this.start != paddingStruct.start) {
            return false;
        }
        if (this.top != paddingStruct.top) {
            return false;
        }
        if (this.end != paddingStruct.end) {
            return false;
        }
        if (this.bottom != paddingStruct.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // For sides (1, 2, 3, 4) this yields "PaddingStruct(start=1, top=2, end=3, bottom=4)".
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("PaddingStruct(start=");
        newStringBuilder.append(this.start);
        newStringBuilder.append(", top=");
        newStringBuilder.append(this.top);
        newStringBuilder.append(", end=");
        newStringBuilder.append(this.end);
        newStringBuilder.append(", bottom=");
        newStringBuilder.append(this.bottom);
        newStringBuilder.append(')');
        return StringBuilderUtils.build(newStringBuilder);
    }
}

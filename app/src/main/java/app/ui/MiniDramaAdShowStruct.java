/*
 * Immutable pair of ad gap and ad index, equal only when both ints match.
 */
package app.ui;

public final class MiniDramaAdShowStruct {
    public final int adGap;
    public final int adIndex;

    public MiniDramaAdShowStruct() {
        // Default values are -1, which hash to 31 * -1 + -1 = -32.
        this(-1, -1);
    }

    public MiniDramaAdShowStruct(int adGap, int adIndex) {
        this.adGap = adGap;
        this.adIndex = adIndex;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MiniDramaAdShowStruct)) return false;
        MiniDramaAdShowStruct other = (MiniDramaAdShowStruct) object;
        if (adGap != other.adGap) return false;
        if (adIndex != other.adIndex) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * adGap + adIndex in int arithmetic, which wraps silently on overflow for
        // large values.
        return (31 * adGap) + adIndex;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MiniDramaAdShowStruct(adGap=").append(adGap).append(", adIndex=").append(adIndex).append(')'));
    }
}

/*
 * Layout spec that bounds label width between 32 and 208 dp. Both constructors set the same
 * bounds, so all instances compare equal and share one hash.
 */
package app.ui;

public final class HugContentSpec implements SeriesLayoutSpec {
    public final int minLabelWidthDp;
    public final int maxLabelWidthDp;

    public HugContentSpec() {
        this(0);
    }

    // The widths are fixed; the argument is ignored.
    public HugContentSpec(int defaultsMask) {
        minLabelWidthDp = 32;
        maxLabelWidthDp = 208;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HugContentSpec)) {
            return false;
        }
        HugContentSpec other = (HugContentSpec) o;
        // Compares the minimum first and returns early on a mismatch; the maximum must match too.
        if (minLabelWidthDp != other.minLabelWidthDp) {
            return false;
        }
        return maxLabelWidthDp == other.maxLabelWidthDp;
    }

    @Override
    public final int hashCode() {
        // Combines both bounds with the usual 31 multiplier: 32 * 31 + 208 gives 1200 for every
        // instance.
        return minLabelWidthDp * 31 + maxLabelWidthDp;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HugContent(minLabelWidthDp=").append(minLabelWidthDp)
                .append(", maxLabelWidthDp=").append(maxLabelWidthDp).append(')'));
    }
}

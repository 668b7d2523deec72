package app.ui;

/**
 * Immutable chip content style with three dp limits (label min, label max, container min). Its
 * equals, hashCode and toString compare, combine and print all three.
 */
public final class HugContent implements ChipContentStyle {
    public final int minLabelWidthDp;
    public final int maxLabelWidthDp;
    public final int minContainerWidthDp;

    public HugContent() {
        // Mask 7 sets all three bits, which gives a label min of 32, a label max of 208 and a
        // container min of 0; the two ints are ignored.
        this(0, 0, 7);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HugContent)) {
            return false;
        }
        HugContent hugContent = (HugContent) obj;
        if (this.minLabelWidthDp != hugContent.minLabelWidthDp) {
            return false;
        }
        if (this.maxLabelWidthDp != hugContent.maxLabelWidthDp) {
            return false;
        }
        return this.minContainerWidthDp == hugContent.minContainerWidthDp;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, so the defaults (32, 208, 0) hash to (32*31 +
        // 208)*31 + 0 = 37200.
        return (((this.minLabelWidthDp * 31) + this.maxLabelWidthDp) * 31) + this.minContainerWidthDp;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("HugContent(minLabelWidthDp=");
        sb.append(this.minLabelWidthDp);
        sb.append(", maxLabelWidthDp=");
        sb.append(this.maxLabelWidthDp);
        sb.append(", minContainerWidthDp=");
        sb.append(this.minContainerWidthDp);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }

    // Bits of the mask select the default for each width.
    public HugContent(int i, int i2, int mask) {
        // Bit 1 forces the label min to 32; otherwise it takes i, so HugContent(10, 50, 0) gives
        // 10.
        this.minLabelWidthDp = (mask & 1) != 0 ? 32 : i;
        // The label max is only ever 208 (bit 2 set) or 0; neither int argument reaches it.
        this.maxLabelWidthDp = (mask & 2) != 0 ? 208 : 0;
        // With bit 4 clear, the container min takes i2, so HugContent(10, 50, 0) gives 50; with it
        // set the value is 0.
        this.minContainerWidthDp = (mask & 4) != 0 ? 0 : i2;
    }
}

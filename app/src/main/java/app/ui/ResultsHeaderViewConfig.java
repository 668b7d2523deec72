/*
 * Immutable set of five pixel sizes for a results header: a plus icon, and the size and margin of
 * mix id and mix element views. All five fields take part in equals, hashCode and toString.
 */
package app.ui;

public final class ResultsHeaderViewConfig {

    public final int plusIconSize;
    public final int mixIdSize;
    public final int mixIdMargin;
    public final int mixElementSize;
    public final int mixElementMargin;

    /**
     * Delegates to the int constructor with a zero mask.
     */
    public ResultsHeaderViewConfig() {
        this(0);
    }

    /**
     * Each field is a fixed dp amount (8, 26, 2, 26, 1) passed through dpToPx and then toPixels.
     */
    public ResultsHeaderViewConfig(int mask) {
        int plusIconSize = DimenUtils3.toPixels(DpConverter.dpToPx(8));
        int mixIdSize = DimenUtils3.toPixels(DpConverter.dpToPx(26));
        int mixIdMargin = DimenUtils3.toPixels(DpConverter.dpToPx(2));
        int mixElementSize = DimenUtils3.toPixels(DpConverter.dpToPx(26));
        int mixElementMargin = DimenUtils3.toPixels(DpConverter.dpToPx(1));
        this.plusIconSize = plusIconSize;
        this.mixIdSize = mixIdSize;
        this.mixIdMargin = mixIdMargin;
        this.mixElementSize = mixElementSize;
        this.mixElementMargin = mixElementMargin;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultsHeaderViewConfig)) {
            return false;
        }
        ResultsHeaderViewConfig config = (ResultsHeaderViewConfig) obj;
        // Fields are compared in declaration order, stopping at the first mismatch.
        if (this.plusIconSize != config.plusIconSize) {
            return false;
        }
        if (this.mixIdSize != config.mixIdSize) {
            return false;
        }
        if (this.mixIdMargin != config.mixIdMargin) {
            return false;
        }
        if (this.mixElementSize != config.mixElementSize) {
            return false;
        }
        return this.mixElementMargin == config.mixElementMargin;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31; for sizes 1, 2, 3, 4, 5 the steps give 33,
        // 1026, 31810 and finally 986115.
        return (((((((this.plusIconSize * 31) + this.mixIdSize) * 31) + this.mixIdMargin) * 31) + this.mixElementSize) * 31) + this.mixElementMargin;
    }

    @Override
    public final String toString() {
        // Produces text such as ResultsHeaderViewConfig(plusIconSize=..., mixElementMargin=...)
        // through the shared builder helpers.
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("ResultsHeaderViewConfig(plusIconSize=");
        stringBuilder.append(this.plusIconSize);
        stringBuilder.append(", mixIdSize=");
        stringBuilder.append(this.mixIdSize);
        stringBuilder.append(", mixIdMargin=");
        stringBuilder.append(this.mixIdMargin);
        stringBuilder.append(", mixElementSize=");
        stringBuilder.append(this.mixElementSize);
        stringBuilder.append(", mixElementMargin=");
        stringBuilder.append(this.mixElementMargin);
        stringBuilder.append(')');
        return StringBuilderUtils.finish(stringBuilder);
    }
}

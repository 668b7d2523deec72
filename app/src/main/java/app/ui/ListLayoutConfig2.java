/*
 * Immutable value holding a column count and two spacings, with equals and hashCode over all three
 * fields, so equal configs compare and hash alike and are usable as map keys.
 */
package app.ui;

public final class ListLayoutConfig2 {
    public final int columnCount;
    public final int horizontalSpacing;
    public final int verticalSpacing;

    /**
     * Arguments come vertical before horizontal, unlike the field order, so callers must pass the
     * spacings in this order.
     */
    public ListLayoutConfig2(int columnCount, int verticalSpacing, int horizontalSpacing) {
        this.columnCount = columnCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("ListLayoutConfig(columnCount=").append(this.columnCount).append(", verticalSpacing=")
                .append(this.verticalSpacing).append(", horizontalSpacing=").append(this.horizontalSpacing).append(')'));
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash: columnCount 2, verticalSpacing 8 and horizontalSpacing 4
        // give (2*31+8)*31+4 = 2174.
        return (((this.columnCount * 31) + this.verticalSpacing) * 31) + this.horizontalSpacing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListLayoutConfig2)) {
            return false;
        }
        ListLayoutConfig2 config = (ListLayoutConfig2) other;
        if (this.columnCount != config.columnCount) {
            return false;
        }
        if (this.verticalSpacing != config.verticalSpacing) {
            return false;
        }
        return this.horizontalSpacing == config.horizontalSpacing;
    }
}

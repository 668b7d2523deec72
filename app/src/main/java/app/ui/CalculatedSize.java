/*
 * Immutable width and height pair in whole units, the result type returned by
 * SizeCalculator.fitSize.
 */
package app.ui;

public final class CalculatedSize {
    public final int height;
    public final int width;

    /**
     * Takes width first, then height.
     */
    public CalculatedSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalculatedSize)) {
            return false;
        }
        CalculatedSize that = (CalculatedSize) other;
        return this.width == that.width && this.height == that.height;
    }

    public final int hashCode() {
        // Width times 31 plus height: for (2, 3) that is 65, while (1, 0) and (0, 31) both give
        // 31, which is allowed because only equal objects must share a hash.
        return (this.width * 31) + this.height;
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("CalculatedSize(width=");
        stringBuilderNewBuilder.append(this.width);
        stringBuilderNewBuilder.append(", height=");
        stringBuilderNewBuilder.append(this.height);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }
}

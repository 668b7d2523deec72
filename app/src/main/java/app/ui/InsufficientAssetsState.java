/*
 * Carries a filtered asset count and a threshold as a value object, so equality, hash code and
 * text form all depend on both fields. The constructor always sets the threshold to 10, so two
 * instances differ only by count.
 */
package app.ui;

public final class InsufficientAssetsState extends AutoPickState {
    public final int filteredCount;
    public final int threshold;

    public InsufficientAssetsState(int filteredCount) {
        this.filteredCount = filteredCount;
        this.threshold = 10;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InsufficientAssetsState)) {
            return false;
        } else {
            InsufficientAssetsState state = (InsufficientAssetsState) other;
            if (this.filteredCount != state.filteredCount) {
                return false;
            } else {
                return this.threshold == state.threshold;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: a count of 3 hashes to 3 * 31 + 10 = 103. Equal objects hash equal because
        // equals compares the same two fields.
        return this.filteredCount * 31 + this.threshold;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("InsufficientAssets(filteredCount=")
                .append(this.filteredCount).append(", threshold=").append(this.threshold).append(')'));
    }
}

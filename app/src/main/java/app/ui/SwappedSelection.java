/*
 * A FlagState built with false that carries a pair of indices, target then original, and has value
 * equality over both.
 */
package app.ui;

public final class SwappedSelection extends FlagState {
    public final int originalIndex;
    public final int targetIndex;

    /**
     * Argument order is target first, then original; swapping them builds a different, unequal
     * value.
     */
    public SwappedSelection(int targetIndex, int originalIndex) {
        super(false);
        this.targetIndex = targetIndex;
        this.originalIndex = originalIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SwappedSelection) {
            SwappedSelection swappedSelection = (SwappedSelection) obj;
            return this.targetIndex == swappedSelection.targetIndex && this.originalIndex == swappedSelection.originalIndex;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * target + original: target 2 and original 5 give 67, while target 5 and
        // original 2 give 157, so swapped pairs usually hash apart.
        return Integer.hashCode(this.originalIndex) + (Integer.hashCode(this.targetIndex) * 31);
    }

    @Override
    public final String toString() {
        // The builder taken from obtain must be handed back through release, which returns the
        // finished text; sb is not touched after that.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("SelectedItemPositionSwapped(targetIndex=");
        sb.append(this.targetIndex);
        sb.append(", originalIndex=");
        sb.append(this.originalIndex);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}

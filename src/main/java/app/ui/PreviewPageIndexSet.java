/*
 * An immutable event carrying a preview page index, built with a false flag in FlagState5.
 * Equality and hash depend only on the index, so two events with the same index are equal.
 */
package app.ui;

public final class PreviewPageIndexSet extends FlagState5 {
    public final int index;

    public PreviewPageIndexSet(int index) {
        super(false);
        this.index = index;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewPageIndexSet)) {
            return false;
        }
        return this.index == ((PreviewPageIndexSet) other).index;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints as "PreviewPageIndexSet(idx=3)" for index 3.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PreviewPageIndexSet(idx=").append(this.index).append(')'));
    }
}

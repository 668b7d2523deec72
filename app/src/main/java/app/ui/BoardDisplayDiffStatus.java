/*
 * An immutable value recording which of three parts of a board display changed: the display
 * button, the appeal area, or anything else. Equality and hashing both use all three flags, so
 * instances built from the same three booleans behave as equal keys, and toString names each flag
 * with its value.
 */
package app.ui;

public final class BoardDisplayDiffStatus {
    public final boolean displayBtnUIChanged;
    public final boolean appealUIChanged;
    public final boolean otherUIChanged;

    public BoardDisplayDiffStatus(
            boolean btnUIChanged,
            boolean appealUIChanged,
            boolean otherUIChanged) {
        this.displayBtnUIChanged = btnUIChanged;
        this.appealUIChanged = appealUIChanged;
        this.otherUIChanged = otherUIChanged;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BoardDisplayDiffStatus)) {
            return false;
        } else {
            BoardDisplayDiffStatus status = (BoardDisplayDiffStatus) other;
            // The flags are compared in declaration order and the method returns at the first
            // mismatch; the objects are equal only when all three flags match.
            if (this.displayBtnUIChanged != status.displayBtnUIChanged) {
                return false;
            } else if (this.appealUIChanged != status.appealUIChanged) {
                return false;
            } else {
                return this.otherUIChanged == status.otherUIChanged;
            }
        }
    }

    @Override
    public final int hashCode() {
        // With flag hashes a, b and c this evaluates to 961a + 31b + c, so the same flags in a
        // different order usually give a different hash.
        return ((ViewUtils2
                .hashBoolean(this.displayBtnUIChanged) * 31
                + ViewUtils2
                .hashBoolean(this.appealUIChanged)) * 31)
                + ViewUtils2
                .hashBoolean(this.otherUIChanged);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain()
                .append("BoardDisplayDiffStatus(displayBtnUIChanged=")
                .append(this.displayBtnUIChanged)
                .append(", appealUIChanged=")
                .append(this.appealUIChanged)
                .append(", otherUIChanged=")
                .append(this.otherUIChanged)
                .append(')');

        return StringBuilderUtils.build(builder);
    }

}

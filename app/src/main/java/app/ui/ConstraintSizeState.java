/*
 * ViewState that wraps a single int, scrollRating, and compares and hashes by that value alone.
 */
package app.ui;

public final class ConstraintSizeState implements ViewState {
    public final int scrollRating;

    public ConstraintSizeState(int i) {
        this.scrollRating = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintSizeState)) {
            return false;
        }
        return this.scrollRating == ((ConstraintSizeState) obj).scrollRating;
    }

    @Override
    public int hashCode() {
        // The int itself serves as the hash, so equal states hash equally; for example, a
        // scrollRating of 7 hashes to 7.
        return this.scrollRating;
    }

    @Override
    public String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("ConstraintSizeState(scrollRating=").append(this.scrollRating).append(')'));
    }
}

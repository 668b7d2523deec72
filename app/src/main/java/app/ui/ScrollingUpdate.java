/*
 * Immutable value holding the last item index and whether scrolling is in progress, with
 * value-based equality, hashing and a readable toString.
 */
package app.ui;

public final class ScrollingUpdate extends ScrollUpdate {
    public final boolean isScrolling;
    public final int lastIndex;

    public ScrollingUpdate(int lastIndex, boolean isScrolling) {
        this.lastIndex = lastIndex;
        this.isScrolling = isScrolling;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollingUpdate)) {
            return false;
        }
        ScrollingUpdate other = (ScrollingUpdate) obj;
        if (this.lastIndex != other.lastIndex) {
            return false;
        }
        return this.isScrolling == other.isScrolling;
    }

    @Override
    public final int hashCode() {
        // Combines the index with the flag's hash using the 31 multiplier, so equal instances hash
        // alike; for example, index 2 gives 62 plus the flag's hash.
        return (this.lastIndex * 31) + ViewUtils5.hashBoolean(this.isScrolling);
    }

    @Override
    public final String toString() {
        // Renders like ScrollingUpdate(lastIndex=3, isScrolling=true).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ScrollingUpdate(lastIndex=").append(this.lastIndex).append(", isScrolling=").append(this.isScrolling).append(')'));
    }
}

/*
 * Immutable view state holding a single item width, with value equality.
 */
package app.ui;

public final class SpotlightState implements ViewState {
    public final int itemWidth;

    public SpotlightState() {
        // Default state starts with a width of 0.
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpotlightState)) {
            return false;
        }
        // Two states are equal exactly when their widths match, so setting the same width again is
        // not seen as a change.
        if (this.itemWidth != ((SpotlightState) obj).itemWidth) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a width of 120 hashes to 120.
        return Integer.hashCode(this.itemWidth);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.stringOf(StringBuilderUtils.newBuilder().append("SpotlightState(itemWidth=").append(this.itemWidth).append(')'));
    }

    /**
     * Accepts any int, including zero or negative widths.
     */
    public SpotlightState(int i) {
        this.itemWidth = i;
    }
}

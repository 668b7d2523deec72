/*
 * Immutable scroll request that pairs a list position with a flag for skipping the scroll when
 * that position is off screen. Equality needs both fields to match, and the hash combines them.
 */
package app.ui;

public final class SelectorListScrollInfo {
    public final int position;

    public final boolean skipScrollIfPositionNotOnScreen;

    public SelectorListScrollInfo(int position, boolean skipScrollIfPositionNotOnScreen) {
        this.position = position;
        this.skipScrollIfPositionNotOnScreen = skipScrollIfPositionNotOnScreen;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectorListScrollInfo)) {
            return false;
        }
        SelectorListScrollInfo info = (SelectorListScrollInfo) other;
        // Position is compared first; a differing position returns false before the flag is looked
        // at.
        if (this.position != info.position) {
            return false;
        }
        return this.skipScrollIfPositionNotOnScreen == info.skipScrollIfPositionNotOnScreen;
    }

    @Override
    public final int hashCode() {
        // For position 3 the result is 3 * 31 = 93 plus the flag's hash. Requests at the same
        // position therefore differ in hash only through the flag term.
        return (Integer.hashCode(this.position) * 31) + HashCodes.booleanHash(this.skipScrollIfPositionNotOnScreen);
    }

    @Override
    public final String toString() {
        // For example, SelectorListScrollInfo(position=3, skipScrollIfPositionNotOnScreen=false).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("SelectorListScrollInfo(position=").append(this.position)
                .append(", skipScrollIfPositionNotOnScreen=").append(this.skipScrollIfPositionNotOnScreen).append(')'));
    }
}

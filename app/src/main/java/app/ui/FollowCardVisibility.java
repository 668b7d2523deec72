/*
 * Holds the follow card's visibility state as two flags, compares and hashes on both, and prints
 * through the StringBuilderUtils helpers. FollowCardVisibilityObserver publishes it on
 * ProgrammedLiveFollowCardVisibilityChannel.
 */
package app.ui;

public final class FollowCardVisibility {
    public boolean visible;
    public final boolean hideImmediately;

    public FollowCardVisibility(boolean visible) {
        this.visible = visible;
        // The only constructor fixes hideImmediately to false, so every instance built here
        // differs only in visible.
        this.hideImmediately = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FollowCardVisibility)) {
            return false;
        }
        FollowCardVisibility other2 = (FollowCardVisibility) other;
        if (this.visible != other2.visible) {
            return false;
        }
        return this.hideImmediately == other2.hideImmediately;
    }

    @Override
    public final int hashCode() {
        int visibleHash = Boolean.hashCode(this.visible);
        // Example: visible true gives 1231 * 31 plus Boolean.hashCode(false), 1237, which is
        // 39398.
        return visibleHash * 31 + Boolean.hashCode(this.hideImmediately);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ProgrammedLiveFollowCardVisibility(visible=").append(this.visible);
        sb.append(", hideImmediately=").append(this.hideImmediately).append(')');
        return StringBuilderUtils.finish(sb);
    }
}

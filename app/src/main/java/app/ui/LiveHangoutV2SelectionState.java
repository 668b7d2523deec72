/*
 * Immutable view state made of an event counter, a selected flag and two first-time flags. A state
 * is never changed in place; a new one is built instead, as SelectionStateUpdater does when it
 * raises eventId. equals, hashCode and toString cover all four fields, so two states with equal
 * fields compare and hash alike.
 */
package app.ui;

public final class LiveHangoutV2SelectionState implements ViewState {
    public final long eventId;
    public final boolean selected;
    public final boolean isFirstEnterHangout;
    public final boolean hasInitTopTab;

    public LiveHangoutV2SelectionState() {
        this(0);
    }

    /**
     * Yields the default state: eventId 0, not selected, first entry true, top tab not
     * initialised.
     */
    public LiveHangoutV2SelectionState(int flags) {
        this(0L, false, true, false);
    }

    public LiveHangoutV2SelectionState(long eventId, boolean selected,
                                       boolean isFirstEnterHangout,
                                       boolean hasInitTopTab) {
        this.eventId = eventId;
        this.selected = selected;
        this.isFirstEnterHangout = isFirstEnterHangout;
        this.hasInitTopTab = hasInitTopTab;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveHangoutV2SelectionState)) {
            return false;
        }
        LiveHangoutV2SelectionState other = (LiveHangoutV2SelectionState) obj;
        if (this.eventId != other.eventId) {
            return false;
        }
        if (this.selected != other.selected) {
            return false;
        }
        if (this.isFirstEnterHangout != other.isFirstEnterHangout) {
            return false;
        }
        return this.hasInitTopTab == other.hasInitTopTab;
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes in declaration order with multiplier 31, giving
        // ((h(eventId)*31 + h(selected))*31 + h(isFirstEnterHangout))*31 + h(hasInitTopTab); int
        // overflow simply wraps.
        return (((ViewUtils5.hashLong(eventId) * 31 +
                ViewUtils5.hashBoolean(selected)) * 31 +
                ViewUtils5.hashBoolean(isFirstEnterHangout)) * 31 +
                ViewUtils5.hashBoolean(hasInitTopTab));
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LiveHangoutV2SelectionState(")
                .append("eventId=").append(eventId)
                .append(", selected=").append(selected)
                .append(", isFirstEnterHangout=").append(isFirstEnterHangout)
                .append(", hasInitTopTab=").append(hasInitTopTab)
                .append(')'));
    }
}

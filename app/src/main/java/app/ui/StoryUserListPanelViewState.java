/*
 * Immutable panel state that pairs a searching flag with an integer status. Equality checks the
 * flag first, then the status. The hash combines both, so states that differ in either field are
 * unequal.
 */
package app.ui;

public final class StoryUserListPanelViewState {
    public final boolean isSearching;
    public final int panelViewStatus;

    /**
     * Defaults to not searching with status 0.
     */
    public StoryUserListPanelViewState() {
        this(false, 0);
    }

    public StoryUserListPanelViewState(boolean isSearching, int panelViewStatus) {
        this.isSearching = isSearching;
        this.panelViewStatus = panelViewStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoryUserListPanelViewState)) {
            return false;
        }
        StoryUserListPanelViewState storyUserListPanelViewState = (StoryUserListPanelViewState) other;
        if (this.isSearching != storyUserListPanelViewState.isSearching) {
            return false;
        }
        return this.panelViewStatus == storyUserListPanelViewState.panelViewStatus;
    }

    @Override
    public final int hashCode() {
        // Example: status 5 adds 5 to 31 times the searching hash, so status 0 adds nothing and
        // the hash then comes from the flag alone.
        return (ViewUtils5.hashBoolean(this.isSearching) * 31) + this.panelViewStatus;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StoryUserListPanelViewState(isSearching=").append(this.isSearching).append(", panelViewStatus=").append(this.panelViewStatus).append(')'));
    }
}

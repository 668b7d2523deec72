/*
 * Immutable value holder for an unread count and two hide flags. Equals, hashCode and toString are
 * all built from the same three fields, so equal states hash alike.
 */
package app.ui;

public final class BubbleUiState {
    public final int unreadCount;
    public final boolean shouldHideAvatar;
    public final boolean shouldHideBubble;

    /**
     * Defaults to an unread count of -1 with neither hide flag set, so both the avatar and the
     * bubble stay visible.
     */
    public BubbleUiState() {
        this(-1, false, false);
    }

    public BubbleUiState(int count, boolean hideAvatar, boolean hideBubble) {
        this.unreadCount = count;
        this.shouldHideAvatar = hideAvatar;
        this.shouldHideBubble = hideBubble;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual 31 multiplier; any field added to
        // equals must be added here too.
        int result = unreadCount;
        int hash1 = (31 * result + ViewUtils5.hashBoolean(shouldHideAvatar));
        return 31 * hash1 + ViewUtils5.hashBoolean(shouldHideBubble);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BubbleUiState)) return false;
        BubbleUiState that = (BubbleUiState) other;
        if (this.unreadCount != that.unreadCount) return false;
        if (this.shouldHideAvatar != that.shouldHideAvatar) return false;
        return this.shouldHideBubble == that.shouldHideBubble;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("BubbleUIState(unreadCount=").append(this.unreadCount)
                .append(", shouldHideAvatar=").append(this.shouldHideAvatar)
                .append(", shouldHideBubble=").append(this.shouldHideBubble)
                .append(')');
        return StringBuilderUtils.build(builder);
    }
}

/*
 * ViewState whose equality, hash and text form cover four fields. Two are final constants
 * (canShowGroupChatIcon false, selectedCount 0), one is the mutable isGroupChatMode flag, and the
 * last is chatType.
 */
package app.ui;

public final class RepostGroupChatState implements ViewState {
    public final int chatType;
    public final boolean canShowGroupChatIcon = false;
    public final int selectedCount = 0;
    /**
     * isGroupChatMode is the only non-final field, and equals and hashCode both read it, so
     * changing it while an instance sits in a hash-based collection changes that instance's hash.
     */
    public boolean isGroupChatMode = false;

    public RepostGroupChatState(int i) {
        this.chatType = 0;
    }

    public RepostGroupChatState() {
        this(0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RepostGroupChatState)) {
            return false;
        }
        RepostGroupChatState repostGroupChatState = (RepostGroupChatState) obj;
        return this.canShowGroupChatIcon == repostGroupChatState.canShowGroupChatIcon && this.selectedCount == repostGroupChatState.selectedCount && this.isGroupChatMode == repostGroupChatState.isGroupChatMode && this.chatType == repostGroupChatState.chatType;
    }

    @Override
    public int hashCode() {
        // The fields are combined in the order equals compares them: icon flag, count, mode flag,
        // chat type. Each step multiplies the running value by 31 before adding the next field.
        return ((HashUtils.hashOf(this.canShowGroupChatIcon) * 31 + this.selectedCount) * 31 + HashUtils.hashOf(this.isGroupChatMode)) * 31 + this.chatType;
    }

    @Override
    public String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("RepostGroupChatState(canShowGroupChatIcon=").append(this.canShowGroupChatIcon)
                .append(", selectedCount=").append(this.selectedCount).append(", isGroupChatMode=").append(this.isGroupChatMode)
                .append(", chatType=").append(this.chatType).append(')'));
    }
}

/*
 * Fixed inbox entry in the dm business with type 203 and priority 560 that is never unread and has
 * timestamp 0.
 */
package app.ui;

public final class FanGroupCreationPushItem extends InboxItemBase {
    public final int priority;

    public FanGroupCreationPushItem() {
        super(203);
        this.priority = 560;
    }

    @Override
    public final InboxBizType biz() {
        return DmBizType.INSTANCE;
    }

    @Override
    public final InboxEntranceWrapper convertToInboxEntranceWrapper$awemenotice_release() {
        // Wraps this item with its priority, timestamp 0 and the type held by the base class.
        return new InboxEntranceWrapper(this.priority, 0L, this.type, false, this, null, 96);
    }

    @Override
    public final int getPriorityInInbox() {
        return this.priority;
    }

    @Override
    public final long getTimestampInInbox() {
        return 0L;
    }

    @Override
    public final ItemChangeResult isItemChanged(InboxDiffItem diffItem) {
        // An item of any other class reports a change tagged "unknown"; two instances of this
        // class always compare as unchanged, since it holds no varying state.
        if (!(diffItem instanceof FanGroupCreationPushItem)) {
            return ItemChangeResults.success("unknown");
        }
        return ItemChangeResults.noChange();
    }

    @Override
    public final boolean isUnread() {
        return false;
    }

    @Override
    public final String itemUniqueId() {
        // Constant id, shared by every instance.
        return "dm_push_fan_group_creation";
    }
}

/*
 * Represents a fixed inbox entry of type 201 with constant priority 549, a zero timestamp, a
 * constant unique id, and an unread state that is never set. In diffing, any other DmPushGuideItem
 * counts as unchanged whatever its guideId.
 */
package app.ui;

public final class DmPushGuideItem extends InboxItemBase {
    public final int guideId;
    public final int priorityInInbox;

    public DmPushGuideItem(int i) {
        super(201);
        this.guideId = i;
        this.priorityInInbox = 549;
    }

    @Override
    public ItemChangeResult isItemChanged(DiffItem2 diffItem2) {
        // An item of a different class yields ResultFactory3.success labeled unknown; only the
        // class is checked, not the fields.
        return !(diffItem2 instanceof DmPushGuideItem) ? ResultFactory3.success("unknown") : ResultFactory3.unchanged();
    }

    @Override
    public long getTimestampInInbox() {
        return 0L;
    }

    @Override
    public int getPriorityInInbox() {
        return this.priorityInInbox;
    }

    @Override
    public boolean isUnread() {
        return false;
    }

    @Override
    public String itemUniqueId() {
        return "dm_push_guide";
    }

    @Override
    public InboxEntranceWrapper convertToInboxEntranceWrapper$awemenotice_release() {
        return new InboxEntranceWrapper(this.priorityInInbox, 0L, this.type, false, this, null, 96);
    }

    @Override
    public BizType4 biz() {
        return DmBizType.PUSH_GUIDE;
    }
}

/*
 * Fixed inbox banner item of view type 202 with priority 548. It is never unread, has timestamp 0
 * and carries a constant unique id, so its place comes from priority alone.
 */
package app.ui;

public final class AiGroupShotBannerItem extends InboxItemBase {

    public final int priority;

    public AiGroupShotBannerItem() {
        super(202);
        this.priority = 548;
    }

    @Override
    public final BizType4 biz() {
        return DmBizType.AI_GROUP_SHOT;
    }

    @Override
    public final WidgetItem convertToInboxEntranceWrapper$awemenotice_release() {
        // Wraps this item as an inbox entrance with the same priority 548 and timestamp 0.
        return new WidgetItem(548, 0L, type, false, this, null, 96);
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
    public final ItemChangeResult isItemChanged(DiffItem2 diffItem2) {
        // Compared with another banner of this class, the result is always changed(). Any other
        // item kind gets success with "unknown".
        if (diffItem2 instanceof AiGroupShotBannerItem) {
            return ResultFactory3.changed();
        }
        return ResultFactory3.success("unknown");
    }

    @Override
    public final boolean isUnread() {
        return false;
    }

    @Override
    public final String itemUniqueId() {
        return "dm_ai_group_shot_banner";
    }
}

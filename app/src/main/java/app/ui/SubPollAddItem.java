/*
 * Poll list entry whose item type is always ItemType5.POLL_ADD.
 */
package app.ui;

public final class SubPollAddItem extends PollListItem {
    @Override
    public final ItemType5 getItemType() {
        return ItemType5.POLL_ADD;
    }
}

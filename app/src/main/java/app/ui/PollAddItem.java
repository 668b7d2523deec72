package app.ui;

/**
 * Feed item typed ItemType5.POLL_ADD; SubPollAddItem is the ItemType5 counterpart.
 */
public final class PollAddItem extends CommentEntry {
    @Override
    public final ItemType5 getItemType() {
        return ItemType5.POLL_ADD;
    }
}

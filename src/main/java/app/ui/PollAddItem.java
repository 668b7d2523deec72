package app.ui;

/**
 * Feed item typed ItemType4.POLL_ADD; SubPollAddItem is the ItemType5 counterpart.
 */
public final class PollAddItem extends SpaceFeedItem {
    @Override
    public final ItemType4 getItemType() {
        return ItemType4.POLL_ADD;
    }
}

/*
 * A SpaceItem that reports type POLL_ITEM and carries one PollItemContent in source.
 */
package app.ui;

public final class PollItemType2 extends SpaceItem {
    public final PollItemContent source;

    @Override
    public final ItemType2 getItemType() {
        return ItemType2.POLL_ITEM;
    }

    public PollItemType2(PollItemContent pollItemContent) {
        this.source = pollItemContent;
    }
}

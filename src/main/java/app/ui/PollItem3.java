/*
 * Feed item carrying one PollData2 and reporting ItemType4.POLL as its type.
 */
package app.ui;

public final class PollItem3 extends SpaceFeedItem {
    public final PollData2 poll;

    public PollItem3(PollData2 pollData) {
        this.poll = pollData;
    }

    @Override
    public final ItemType4 getItemType() {
        return ItemType4.POLL;
    }
}

/*
 * A SpaceItem that reports type POLL and carries the PollSource it was built from.
 */
package app.ui;

public final class PollType extends SpaceItem {
    public final PollSource source;

    @Override
    public final ItemType2 getItemType() {
        return ItemType2.POLL;
    }

    public PollType(PollSource pollSource) {
        this.source = pollSource;
    }
}

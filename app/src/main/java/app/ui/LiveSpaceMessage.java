/*
 * Poll list entry holding a message text and a timestamp, whose getType always returns
 * ItemType5.LIVE.
 */
package app.ui;

public final class LiveSpaceMessage extends PollListItem {
    public final String text;
    /**
     * This is a boxed Long, so the timestamp may be null.
     */
    public final Long timestamp;

    public LiveSpaceMessage(String text, Long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }

    @Override // app.ui.PollListItem
    public final ItemType5 getType() {
        return ItemType5.LIVE;
    }
}

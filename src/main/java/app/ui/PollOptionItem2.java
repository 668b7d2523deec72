/*
 * Feed item wrapping one poll option's content, typed POLL_ITEM; PostTextWatcher writes edited
 * text into that content's text field.
 */
package app.ui;

public final class PollOptionItem2 extends SpaceFeedItem {
    public final PollItemContent2 option;

    public PollOptionItem2(PollItemContent2 optionContent) {
        this.option = optionContent;
    }

    @Override
    public final ItemType4 getItemType() {
        return ItemType4.POLL_ITEM;
    }
}

package app.ui;

/**
 * Marker entry with no data, typed LOAD_MORE for the list.
 */
public final class LoadMoreItem2 extends PollItem {
    @Override // app.ui.PollItem
    public final PollItemType getType() {
        return PollItemType.LOAD_MORE;
    }
}

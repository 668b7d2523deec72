/*
 * A single shared property reference that reads eventShowPollList from a FeedResponseMapper. get
 * casts its argument, so other types throw ClassCastException.
 */
package app.ui;

public final class PollListProperty extends StatePropertyReference {
    public static final PollListProperty INSTANCE = new PollListProperty();

    public PollListProperty() {
        super(FeedResponseMapper.class, "eventShowPollList", "getEventShowPollList()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedResponseMapper) obj).eventShowPollList;
    }
}

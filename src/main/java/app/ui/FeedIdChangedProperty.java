/*
 * Exposes the feedIdChanged event of a VibeDetailListState as a property reference, with a static
 * INSTANCE callers can share.
 */
package app.ui;

/**
 * Property reference for [VibeDetailListState.feedIdChanged].
 */
public final class FeedIdChangedProperty extends PropertyReference {

    public static final FeedIdChangedProperty INSTANCE = new FeedIdChangedProperty();

    public FeedIdChangedProperty() {
        // The descriptor states that the getter returns an AssemEvent, the type of the value get
        // hands back.
        super(VibeDetailListState.class, "feedIdChanged", "getFeedIdChanged()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((VibeDetailListState) receiver).feedIdChanged;
    }
}

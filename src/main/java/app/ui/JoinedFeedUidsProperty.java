/*
 * Exposes the joinedFeedUids list of a VibeDetailListState as a property reference, with a static
 * INSTANCE callers can reuse.
 */
package app.ui;

/**
 * Property reference for [VibeDetailListState.joinedFeedUids].
 */
public final class JoinedFeedUidsProperty extends PropertyReference {

    public static final JoinedFeedUidsProperty INSTANCE = new JoinedFeedUidsProperty();

    public JoinedFeedUidsProperty() {
        super(VibeDetailListState.class, "joinedFeedUids", "getJoinedFeedUids()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Returns the list field as stored; the cast fails with ClassCastException if the receiver
        // is of another type.
        return ((VibeDetailListState) receiver).joinedFeedUids;
    }
}

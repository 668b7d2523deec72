/*
 * Singleton property reference whose get returns the boolean emptyState field of a
 * RepostFeedState, boxed as an Object.
 */
package app.ui;

public final class EmptyStateProperty extends PropertyReference {
    public static final EmptyStateProperty INSTANCE = new EmptyStateProperty();

    public EmptyStateProperty() {
        super(RepostFeedState.class, "emptyState", "getEmptyState()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RepostFeedState) obj).emptyState;
    }
}

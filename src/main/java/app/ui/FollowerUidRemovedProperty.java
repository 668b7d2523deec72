/*
 * Shared property reference that reads removedFollowerUid from a RelationSearchState. State
 * observers use it to select that field.
 */
package app.ui;

public final class FollowerUidRemovedProperty extends PropertyAccessor {
    public static final FollowerUidRemovedProperty INSTANCE;

    static {
        FollowerUidRemovedProperty r0 = new FollowerUidRemovedProperty();
        INSTANCE = r0;
    }

    public FollowerUidRemovedProperty() {
        super(RelationSearchState.class, "removedFollowerUid", "getRemovedFollowerUid()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any other state type throws ClassCastException.
        return ((RelationSearchState) obj).removedFollowerUid;
    }
}

/*
 * Shared property reference that reads removedFollowerUid from a RelationSearchState, for
 * observers that watch that field.
 */
package app.ui;

public final class RemovedFollowerUidProperty extends PropertyAccessor {
    public static final RemovedFollowerUidProperty INSTANCE;

    static {
        RemovedFollowerUidProperty r0 = new RemovedFollowerUidProperty();
        INSTANCE = r0;
    }

    public RemovedFollowerUidProperty() {
        super(RelationSearchState.class, "removedFollowerUid", "getRemovedFollowerUid()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so other state types throw.
        return ((RelationSearchState) obj).removedFollowerUid;
    }
}

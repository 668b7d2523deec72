/*
 * Exposes the finishedUsers list of a VibeDetailListState as a property reference, with a static
 * INSTANCE for shared use.
 */
package app.ui;

/**
 * Property reference for [VibeDetailListState.finishedUsers].
 */
public final class FinishedUsersProperty extends PropertyReference {

    public static final FinishedUsersProperty INSTANCE = new FinishedUsersProperty();

    public FinishedUsersProperty() {
        super(VibeDetailListState.class, "finishedUsers", "getFinishedUsers()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Returns the list field as stored on the cast receiver; a receiver that is not a
        // VibeDetailListState throws ClassCastException.
        return ((VibeDetailListState) receiver).finishedUsers;
    }
}

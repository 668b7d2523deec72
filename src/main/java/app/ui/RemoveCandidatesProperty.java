/*
 * Singleton property reference for the removeCandidates field of EditPlaylistState, registered
 * with a getter signature that declares a java.util.Set return.
 */
package app.ui;

public final class RemoveCandidatesProperty extends PropertyReference {
    public static final RemoveCandidatesProperty INSTANCE = new RemoveCandidatesProperty();

    public RemoveCandidatesProperty() {
        super(EditPlaylistState.class, "removeCandidates", "getRemoveCandidates()Ljava/util/Set;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPlaylistState) obj).removeCandidates;
    }
}

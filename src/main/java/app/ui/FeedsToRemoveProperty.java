/*
 * Singleton property reference for feedsToRemove on EditPlaylistState. The registered getter
 * signature declares a java.util.Set return, and get reads the field directly.
 */
package app.ui;

public final class FeedsToRemoveProperty extends PropertyReference {
    public static final FeedsToRemoveProperty INSTANCE = new FeedsToRemoveProperty();

    public FeedsToRemoveProperty() {
        super(EditPlaylistState.class, "feedsToRemove", "getFeedsToRemove()Ljava/util/Set;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPlaylistState) obj).feedsToRemove;
    }
}

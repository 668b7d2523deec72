/*
 * Singleton property reference for the feedsToAdd field of EditPlaylistState, whose getter
 * signature declares a java.util.List return.
 */
package app.ui;

public final class FeedsToAddProperty extends PropertyReference {
    public static final FeedsToAddProperty INSTANCE = new FeedsToAddProperty();

    public FeedsToAddProperty() {
        super(EditPlaylistState.class, "feedsToAdd", "getFeedsToAdd()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPlaylistState) obj).feedsToAdd;
    }
}

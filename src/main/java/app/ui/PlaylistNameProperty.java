/*
 * Singleton property reference for the playlistName field of EditPlaylistState, registered with a
 * getter signature that declares a String return.
 */
package app.ui;

public final class PlaylistNameProperty extends PropertyReference {
    public static final PlaylistNameProperty INSTANCE = new PlaylistNameProperty();

    public PlaylistNameProperty() {
        super(EditPlaylistState.class, "playlistName", "getPlaylistName()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPlaylistState) obj).playlistName;
    }
}

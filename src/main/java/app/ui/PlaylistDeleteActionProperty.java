/*
 * Singleton property reference for playlistDeleteAction on EditPlaylistState. get expects an
 * EditPlaylistState argument and returns that field directly, without any extension helper.
 */
package app.ui;

public final class PlaylistDeleteActionProperty extends PropertyReference {
    public static final PlaylistDeleteActionProperty INSTANCE = new PlaylistDeleteActionProperty();

    public PlaylistDeleteActionProperty() {
        super(EditPlaylistState.class, "playlistDeleteAction", "getPlaylistDeleteAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPlaylistState) obj).playlistDeleteAction;
    }
}

/*
 * Song request that tags the given song with the REMOVE_FAV binding through SongRequestAction.
 */
package app.ui;

public final class RemoveFavoriteRequest extends SongRequestAction {
    public RemoveFavoriteRequest(KaraokeSongInfo song) {
        super(ItemBinding.REMOVE_FAV, song);
    }
}

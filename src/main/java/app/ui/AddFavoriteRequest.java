/*
 * Song request that tags the given song with the ADD_FAV binding through SongRequestAction.
 */
package app.ui;

public final class AddFavoriteRequest extends SongRequestAction {
    public AddFavoriteRequest(KaraokeSongInfo song) {
        super(ItemBinding.ADD_FAV, song);
    }
}

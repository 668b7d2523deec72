/*
 * A list item model that carries one playlist collection list response, as given, and has no other
 * state.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.playlist.model.GetPlaylistCollectionListResp;

public final class PlaylistCollectionResponseHolder implements ListItemModel3 {
    public final GetPlaylistCollectionListResp response;

    public PlaylistCollectionResponseHolder(GetPlaylistCollectionListResp getPlaylistCollectionListResp) {
        this.response = getPlaylistCollectionListResp;
    }
}

/*
 * Page of favourite songs with a hasMore flag and a total count as a long; songs starts as an
 * empty list. The request side pages with long count and offset, so no cast is needed between
 * them.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.MusicSong;

public final class FavouritesSongsResponse { // 响应
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("has_more")
        public boolean hasMore;

        @SerializedName("total")
        public long total;

        @SerializedName("songs")
        public List<MusicSong> songs = new ArrayList<>();
    }
}

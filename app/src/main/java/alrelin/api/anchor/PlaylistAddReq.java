/*
 * Gson model with a list of song_ids plus a last_song_id and last_song_offset. The list starts
 * empty and the numbers at zero.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAddReq {
    @SerializedName("last_song_id")
    public long lastSongId;
    @SerializedName("last_song_offset")
    public long lastSongOffset;
    @SerializedName("song_ids")
    public List<Long> songIds = new ArrayList<>();
}

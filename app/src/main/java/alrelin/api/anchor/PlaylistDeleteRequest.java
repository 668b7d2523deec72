/*
 * Gson model holding a single numeric song_id, zero until set.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class PlaylistDeleteRequest {
    @SerializedName("song_id")
    public long songId;
}

package alrelin.api.anchor;

import app.ui.SerializedName;

public final class PlaylistDeleteRequest {
    /**
     * This carries a single song_id, not a list.
     */
    @SerializedName("song_id")
    public long songId;
}

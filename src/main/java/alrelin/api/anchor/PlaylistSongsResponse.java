/*
 * Model whose data object returns a long total and a list of MusicSong entries. The songs list
 * starts empty. The total is a separate field, and nothing here keeps it equal to songs.size().
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.MusicSong;

public final class PlaylistSongsResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("total")
        public long total;
        @SerializedName("songs")
        public List<MusicSong> songs = new ArrayList<>();
    }
}

/*
 * Model holding one list of MusicSong entries, empty rather than null until filled.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.MusicSong;

public final class RecommendMusicList {
    @SerializedName("recommend_music")
    public List<MusicSong> recommendMusic = new ArrayList<>();
}

/*
 * Two flags read from the "data" object of the replay playlist notice response; each is false when
 * its key is missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ReplayPlaylistNoticeInfoData {

    @SerializedName("is_show_floating_bar")
    public boolean isShowFloatingBar;

    @SerializedName("has_highlight_playlist")
    public boolean hasHighlightPlaylist;
}

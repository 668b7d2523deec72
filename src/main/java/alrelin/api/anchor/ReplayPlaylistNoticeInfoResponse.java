package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ReplayPlaylistNoticeInfoResponse {

    /**
     * Reuses the shared type declared in ReplayPlaylistNoticeInfoData.
     */
    @SerializedName("data")
    public ReplayPlaylistNoticeInfoData data;
}

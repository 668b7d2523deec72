/*
 * Response wrapper whose "data" key maps to ReplayPlaylistNoticeInfoData; the field stays null
 * when the key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ReplayPlaylistNoticeInfoResponse {

    @SerializedName("data")
    public ReplayPlaylistNoticeInfoData data;
}

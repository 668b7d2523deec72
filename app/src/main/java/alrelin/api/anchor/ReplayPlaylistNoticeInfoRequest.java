/*
 * Request carrying one long timestamp under "last_notice_timestamp", which is zero unless set.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ReplayPlaylistNoticeInfoRequest {

    @SerializedName("last_notice_timestamp")
    public long lastNoticeTimestamp;
}

/*
 * Request naming, by id, the room whose automatic download is cancelled.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CancelAutoDownloadRequest { // 请求
    @SerializedName("room_id")
    public long roomId;
}

/*
 * Request carrying only the long room id, which is sent as "room_id".
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ScheduleAutoDownloadRequest {

    @SerializedName("room_id")
    public long roomId;
}

/*
 * Request reporting one task event: an integer event type together with the video id, task id,
 * user id and browse source.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class TaskEventReportRequest {

    @SerializedName("event_type")
    public int eventType;

    @SerializedName("video_id")
    public long videoId;

    @SerializedName("task_id")
    public long taskId;

    @SerializedName("user_id")
    public String userId = "";

    @SerializedName("browse_source")
    public long browseSource;
}

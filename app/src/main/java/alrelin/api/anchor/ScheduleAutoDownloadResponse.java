/*
 * Response in two parts: "extra" maps to ScheduleAutoDownloadExtra and "data" maps to
 * ScheduleAutoDownloadData, and either stays null when its key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ScheduleAutoDownloadResponse {

    @SerializedName("extra")
    public ScheduleAutoDownloadExtra extra;

    @SerializedName("data")
    public ScheduleAutoDownloadData data;
}

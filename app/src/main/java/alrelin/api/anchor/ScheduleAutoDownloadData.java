/*
 * Holds the "schedule_success" flag from the auto download response, which is false when the key
 * is missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ScheduleAutoDownloadData {

    @SerializedName("schedule_success")
    public boolean scheduleSuccess;
}

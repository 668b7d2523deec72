/*
 * Holds the long "now" value returned in the extra block of the auto download response.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ScheduleAutoDownloadExtra {

    @SerializedName("now")
    public long now;
}

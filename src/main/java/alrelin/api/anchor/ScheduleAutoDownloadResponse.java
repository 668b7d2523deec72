package alrelin.api.anchor;

import app.ui.SerializedName;

/**
 * extra and data are separate blocks; either stays null when unset.
 */
public final class ScheduleAutoDownloadResponse {

    @SerializedName("extra")
    public ScheduleAutoDownloadExtra extra;

    @SerializedName("data")
    public ScheduleAutoDownloadData data;
}

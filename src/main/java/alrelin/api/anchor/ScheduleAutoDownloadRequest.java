package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ScheduleAutoDownloadRequest {

    /**
     * Room picked by its long id; zero when unset.
     */
    @SerializedName("room_id")
    public long roomId;
}

package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ReminderWordUpdateStatusResponse {

    @SerializedName("data")
    public ResponseData data;

    /**
     * Declares no fields, so nothing under data is mapped into it.
     */
    public static final class ResponseData {
    }
}

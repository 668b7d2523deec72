/*
 * Response wrapper whose data object declares no fields, so only the presence of "data" is
 * captured.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ReminderWordUpdateStatusResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
    }
}

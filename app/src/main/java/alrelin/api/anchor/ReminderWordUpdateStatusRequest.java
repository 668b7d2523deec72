/*
 * Request body pairing a scene string with an integer status, which default to an empty string and
 * zero.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ReminderWordUpdateStatusRequest {

    @SerializedName("scene")
    public String scene = "";

    @SerializedName("status")
    public int status;
}

/*
 * Request body carrying only the scene string, sent under the JSON key "scene".
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ReminderWordQueryStatusRequest {

    @SerializedName("scene")
    public String scene = "";
}

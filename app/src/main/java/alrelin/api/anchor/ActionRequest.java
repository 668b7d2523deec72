/*
 * Gson-mapped request carrying two ints, action and action type.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ActionRequest {
    @SerializedName("action")
    public int action;

    @SerializedName("action_type")
    public int actionType;
}

/*
 * Report of a card action with numeric action type and scene codes.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CardReportRequest {
    @SerializedName("action_type")
    public int actionType;

    @SerializedName("scene")
    public int scene;
}

/*
 * Gson model carrying one anchor_id string, empty until set.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveInformationLivingRequest {
    @SerializedName("anchor_id")
    public String anchorId = "";
}

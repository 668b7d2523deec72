/*
 * Request body naming an anchor by a string id, which is empty by default.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class GetAnchorVaultReportRequest {

    @SerializedName("anchor_id")
    public String anchorId = "";
}

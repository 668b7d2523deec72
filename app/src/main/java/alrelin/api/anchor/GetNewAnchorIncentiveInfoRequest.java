/*
 * Gson request with two string fields, each sent as an empty string when unset.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetNewAnchorIncentiveInfoRequest {
    @SerializedName("enter_from") public String enterFrom = "";
    @SerializedName("record_id") public String recordId = "";
}

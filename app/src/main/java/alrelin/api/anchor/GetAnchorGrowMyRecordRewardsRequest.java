/*
 * Request for reward records, tagged with a numeric entry source.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetAnchorGrowMyRecordRewardsRequest {

    @SerializedName(value = "enter_from")
    public int enterFrom;
}

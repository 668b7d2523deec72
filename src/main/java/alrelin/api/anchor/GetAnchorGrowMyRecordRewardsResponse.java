/*
 * Reply wrapping one reward record under data.reward_record, null when absent.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class GetAnchorGrowMyRecordRewardsResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName(value = "reward_record")
        public InstanceRewardRecord rewardRecord;
    }
}

/*
 * Holds reward records split into three lists inside data: claimable, already claimed and expired,
 * each starting empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowLevelRewardRecordItem;

public final class AnchorGrowLevelMyRecordRewardsResponse {
    /**
     * Null when the response lacks a data key, so callers check it before reading any of the
     * lists.
     */
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("can_claim_list")
        public List<AnchorGrowLevelRewardRecordItem> canClaimList = new ArrayList<>();

        @SerializedName("already_claim_list")
        public List<AnchorGrowLevelRewardRecordItem> alreadyClaimList = new ArrayList<>();

        @SerializedName("expired_claim_list")
        public List<AnchorGrowLevelRewardRecordItem> expiredClaimList = new ArrayList<>();
    }
}

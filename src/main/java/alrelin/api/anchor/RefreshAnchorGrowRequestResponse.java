/*
 * Response for refreshing an anchor grow instance: the reward records that can be claimed and the
 * instance detail, both nested inside "data".
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowInstanceDetail;
import webcast.data.AnchorGrowInstanceRewardRecordItem;

public final class RefreshAnchorGrowRequestResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {

        /**
         * Initialized to an empty list rather than null.
         */
        @SerializedName("can_claim_list")
        public List<AnchorGrowInstanceRewardRecordItem> canClaimList = new ArrayList<>();

        @SerializedName("instance_detail")
        public AnchorGrowInstanceDetail instanceDetail;
    }
}

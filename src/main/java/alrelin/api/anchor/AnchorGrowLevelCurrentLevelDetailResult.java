/*
 * Wraps the current level detail, the claimable reward records and the completed level values in a
 * nested data object.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowLevelCurrentLevelDetail;
import webcast.data.AnchorGrowLevelRewardRecordItem;

public final class AnchorGrowLevelCurrentLevelDetailResult {
    /**
     * Null when the response lacks a data key, so callers check it first.
     */
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("current_level_detail")
        public AnchorGrowLevelCurrentLevelDetail currentLevelDetail;

        @SerializedName("can_claim_list")
        public List<AnchorGrowLevelRewardRecordItem> canClaimList = new ArrayList<>();

        /**
         * Boxed Long elements; the list starts empty.
         */
        @SerializedName("complete_level_list")
        public List<Long> completeLevelList = new ArrayList<>();
    }
}

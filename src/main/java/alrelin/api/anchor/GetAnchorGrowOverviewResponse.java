/*
 * Overview of the anchor's growth level under data: anchor info, current level detail, special
 * levels, courses, claimable rewards and an instance detail. Level rewards and instance rewards
 * come in two separate lists, canClaimList and canClaimListInstance, so showing every claimable
 * reward means reading both. All four lists start empty; the three single objects stay null when
 * their keys are missing.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowInstanceDetail;
import webcast.data.AnchorGrowInstanceRewardRecordItem;
import webcast.data.AnchorGrowLevelAnchorInfo;
import webcast.data.AnchorGrowLevelCurrentLevelDetail;
import webcast.data.AnchorGrowLevelLevelInfo;
import webcast.data.AnchorGrowLevelRewardRecordItem;

public final class GetAnchorGrowOverviewResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("anchor_info")
        public AnchorGrowLevelAnchorInfo anchorInfo;

        @SerializedName("current_level_detail")
        public AnchorGrowLevelCurrentLevelDetail currentLevelDetail;

        @SerializedName("special_level_info_list")
        public List<AnchorGrowLevelLevelInfo> specialLevelInfoList = new ArrayList<>();

        /**
         * Uses webcast.data.CourseInfo by its full name because this package has its own
         * CourseInfo class with different fields.
         */
        @SerializedName("course_list")
        public List<webcast.data.CourseInfo> courseList = new ArrayList<>();

        @SerializedName(value = "can_claim_list")
        public List<AnchorGrowLevelRewardRecordItem> canClaimList = new ArrayList<>();

        @SerializedName(value = "can_claim_list_instance")
        public List<AnchorGrowInstanceRewardRecordItem> canClaimListInstance = new ArrayList<>();

        @SerializedName(value = "instance_detail")
        public AnchorGrowInstanceDetail instanceDetail;
    }
}

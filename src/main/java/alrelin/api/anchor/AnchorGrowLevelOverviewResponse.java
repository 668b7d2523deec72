/*
 * Overview of an anchor's grow level, with keys set by @JsonName: the anchor info, the current
 * level detail, and three lists of special levels, courses and claimable reward records. Each list
 * starts empty when the object is built, while anchorInfo and currentLevelDetail start null.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowLevelAnchorInfo;
import webcast.data.AnchorGrowLevelCurrentLevelDetail;
import webcast.data.AnchorGrowLevelLevelInfo;
import webcast.data.AnchorGrowLevelRewardRecordItem;

/**
 * 主播成长等级信息
 */
public final class AnchorGrowLevelOverviewResponse {

    @JsonName("data")
    public Data data;

    public static final class Data {
        @JsonName("anchor_info")
        public AnchorGrowLevelAnchorInfo anchorInfo;

        @JsonName("current_level_detail")
        public AnchorGrowLevelCurrentLevelDetail currentLevelDetail;

        @JsonName("special_level_info_list")
        public List<AnchorGrowLevelLevelInfo> specialLevelInfoList = new ArrayList<>();

        /**
         * Written with its full name webcast.data.CourseInfo because CourseInfo is not imported.
         */
        @JsonName("course_list")
        public List<webcast.data.CourseInfo> courseList = new ArrayList<>();

        @JsonName("can_claim_list")
        public List<AnchorGrowLevelRewardRecordItem> canClaimList = new ArrayList<>();
    }
}

/*
 * Model for an anchor-side task detail page nested under data. It holds a cannot_join flag, a
 * share switch held as an int, a sign-in status held as a long, the LiveVideoClipCampaignTask
 * itself, three contribution totals for users, videos and video vv, a list of block reasons, and
 * title, subtitle and anchor display strings. Numbers default to zero and strings to empty, so an
 * absent field reads the same as a zero or blank one. The block_reason list starts empty, while
 * data and taskDetail stay null unless present.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveVideoClipCampaignTask;

public final class LiveVideoClipCampaignTaskDetailPageForAnchorResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("cannot_join")
        public boolean cannotJoin;
        @SerializedName("share_with_viewers_switch")
        public int shareWithViewersSwitch;
        /**
         * A long status code rather than a boolean; the values it can take are not defined in this
         * model.
         */
        @SerializedName("sign_in_status")
        public long signInStatus;
        @SerializedName("task_detail")
        public LiveVideoClipCampaignTask taskDetail;
        @SerializedName("total_contribute_user_cnt")
        public long totalContributeUserCnt;
        @SerializedName("total_contribute_video_cnt")
        public long totalContributeVideoCnt;
        @SerializedName("total_contribute_video_vv_cnt")
        public long totalContributeVideoVvCnt;
        @SerializedName("block_reason")
        public List<String> blockReason = new ArrayList<>();
        @SerializedName("title")
        public String title = "";
        @SerializedName("sub_title")
        public String subTitle = "";
        @SerializedName("anchor_name")
        public String anchorName = "";
        @SerializedName("anchor_avatar")
        public String anchorAvatar = "";
    }
}

/*
 * Model for the clipper-side task detail page nested under data. It repeats the anchor-side fields
 * for joining, sharing, sign-in status, the task, block reasons and display text. It also adds
 * anchor_has_opt_out and has_contribute_video flags, an estimated reward, a rank, a vv value, the
 * clipper's name and avatar, and a list of shared room ids. Defaults follow the same pattern:
 * zero, false, an empty string or an empty list, while data and taskDetail stay null until filled.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveVideoClipCampaignTask;

public final class LiveVideoClipCampaignTaskDetailPageForClipperResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("anchor_has_opt_out")
        public boolean anchorHasOptOut;
        @SerializedName("cannot_join")
        public boolean cannotJoin;
        /**
         * Held as a long with no unit fixed here, so any conversion for display has to be done by
         * the caller.
         */
        @SerializedName("estimated_reward")
        public long estimatedReward;
        @SerializedName("has_contribute_video")
        public boolean hasContributeVideo;
        @SerializedName("rank")
        public long rank;
        @SerializedName("share_with_viewers_switch")
        public int shareWithViewersSwitch;
        @SerializedName("sign_in_status")
        public long signInStatus;
        @SerializedName("task_detail")
        public LiveVideoClipCampaignTask taskDetail;
        @SerializedName("vv")
        public long vv;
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
        @SerializedName("clipper_name")
        public String clipperName = "";
        @SerializedName("clipper_avatar")
        public String clipperAvatar = "";
        /**
         * Room ids here are longs in a list, so a missing key gives an empty list rather than
         * null.
         */
        @SerializedName("shared_room_id")
        public List<Long> sharedRoomId = new ArrayList<>();
    }
}

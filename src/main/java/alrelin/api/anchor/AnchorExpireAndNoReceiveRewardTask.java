/*
 * Groups task ids with their target descriptions and one reward info; keys come from the app.ui
 * SerializedName annotation.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorTaskRewardInfo;

public final class AnchorExpireAndNoReceiveRewardTask {
    /**
     * Both lists start empty, and nothing in the type ties their lengths together.
     */
    @SerializedName("task_ids")
    public List<Long> taskIds = new ArrayList<>();

    @SerializedName("task_target_desc")
    public List<String> taskTargetDesc = new ArrayList<>();

    @SerializedName("reward_info")
    public AnchorTaskRewardInfo rewardInfo;
}

/*
 * One campaign as returned in campaign lists: ids, a start and end time, a priority, title and
 * link text, an image, display tags and rewards, and a free-form extra string. Each string field
 * starts empty and both lists start as empty lists, so a partial response leaves no null in them
 * when keys are absent. The image field has no initial value and stays null when its key is
 * missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public final class CampaignInfo { // 活动
    @SerializedName("id")
    public long id;
    /**
     * Start and end are raw long values; no unit is applied or checked in this class.
     */
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("priority")
    public long priority;

    @SerializedName("title")
    public String title = "";
    @SerializedName("schema_url")
    public String schemaUrl = "";
    @SerializedName("sub_title")
    public String subTitle = "";
    @SerializedName("activity_id")
    public String activityId = "";
    @SerializedName("resource_id")
    public String resourceId = "";
    @SerializedName("campaign_id")
    public String campaignId = "";

    @SerializedName("tag")
    public int tag;

    @SerializedName("image")
    public ImageModel image;

    @SerializedName("display_tags")
    public List<CampaignDisplayTag> displayTags = new ArrayList<>(); // 标签
    @SerializedName("display_reward_list")
    public List<CampaignDisplayReward> displayRewardList = new ArrayList<>(); // 奖励
    @SerializedName("extra")
    public String extra = "";
}

/*
 * Holds one activity entry as read from or written to JSON, with each field bound to its
 * snake_case key by @SerializedName.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public final class RegistrationActivity {

    @SerializedName("id")
    public String id = "";

    @SerializedName("schema_url")
    public String schemaUrl = "";

    @SerializedName("image")
    public ImageModel image;

    @SerializedName("title")
    public String title = "";

    @SerializedName("sub_title")
    public String subTitle = "";

    @SerializedName("end_time")
    public long endTime;

    /**
     * Starts as an empty list so callers can iterate without a null check when the key is absent,
     * though an explicit JSON null still replaces it.
     */
    @SerializedName("tag_list")
    public List<ActivityTag> tagList = new ArrayList<>();

    @SerializedName("display_reward_list")
    public List<CampaignDisplayReward> displayRewardList = new ArrayList<>();

    @SerializedName("extra")
    public String extra = "";
}

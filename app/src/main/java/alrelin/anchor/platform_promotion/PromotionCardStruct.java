/*
 * Full promotion card record, the type placed in an upsert request and returned inside a card
 * lookup reply, so any field change alters both JSON shapes. Gson builds it through the class's
 * public no-arg constructor and maps each snake_case key to its field. Keys missing from a reply
 * therefore keep the defaults below: empty text, empty lists, zero or false. The starlingkey
 * strings and the id-style strings are carried as plain text.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

// 推荐卡片
public final class PromotionCardStruct {
    @SerializedName("auth_time_begin")
    public long authTimeBegin;

    @SerializedName("auth_time_end")
    public long authTimeEnd;

    @SerializedName("button_starlingkey")
    public String buttonStarlingkey = "";

    /**
     * Starts as an empty list, so with no conditions added Gson still writes an empty array
     * instead of leaving the key out.
     */
    @SerializedName("conditions")
    public List<PromotionTrecoCondition> conditions = new ArrayList<>();

    @SerializedName("crowd_filter")
    public int crowdFilter;

    @SerializedName("custom_regions")
    public List<String> customRegions = new ArrayList<>();

    @SerializedName("display_landing_schema")
    public String displayLandingSchema = "";

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("freq_interval")
    public long freqInterval;

    @SerializedName("freq_max")
    public long freqMax;

    @SerializedName("id")
    public String id = "";

    @SerializedName("ignore_condition")
    public boolean ignoreCondition;

    @SerializedName("is_effective")
    public boolean isEffective;

    @SerializedName("landing_schema")
    public String landingSchema = "";

    /**
     * Like the other nested config objects here, this stays null until set or read from JSON, and
     * default Gson output then omits the key entirely.
     */
    @SerializedName("lynx_base_config")
    public PromotionLynxBaseConfig lynxBaseConfig;

    @SerializedName("min_version")
    public long minVersion;

    @SerializedName("name")
    public String name = "";

    @SerializedName("one_img_config")
    public PromotionOneImgConfig oneImgConfig;

    @SerializedName("priority")
    public int priority;

    @SerializedName("region_filter")
    public int regionFilter;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("style")
    public int style;

    @SerializedName("sub_title_starlingkey")
    public String subTitleStarlingkey = "";

    @SerializedName("three_icon_config")
    public PromotionThreeIconConfig threeIconConfig;

    @SerializedName("three_img_round_config")
    public PromotionThreeImgRoundConfig threeImgRoundConfig;

    @SerializedName("title_starlingkey")
    public String titleStarlingkey = "";

    @SerializedName("type")
    public int type;

    @SerializedName("uid_list_id")
    public String uidListId = "";

    @SerializedName("union_freq_config")
    public PromotionUnionFreqConfig unionFreqConfig;

    @SerializedName("video_config")
    public PromotionVideoConfig videoConfig;

    @SerializedName("weight")
    public int weight;

    @SerializedName("creator_email")
    public String creatorEmail = "";
}

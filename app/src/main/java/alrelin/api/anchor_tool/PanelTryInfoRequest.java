/*
 * Holds the query for a panel try-info request as a Gson-mapped bean. Each public field is written
 * under the snake_case key in its @SerializedName annotation. The string fields start as empty
 * strings, so an unset one is sent as "" and is not dropped the way a null would be.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class PanelTryInfoRequest {
    @SerializedName("access_key")
    public String accessKey = "";
    @SerializedName("panel")
    public String panel = "";
    @SerializedName("category")
    public String category = "";
    @SerializedName("test_status")
    public String testStatus = "";
    @SerializedName("source_category")
    public String sourceCategory = "";
    @SerializedName("extra")
    public String extra = "";
    @SerializedName("version_code")
    public String versionCode = "";
    @SerializedName("version")
    public String version = "";
    /**
     * The int fields default to 0 and hasCategoryEffects defaults to false, so a request that
     * never sets them still sends those values.
     */
    @SerializedName("sorting_position")
    public int sortingPosition;
    @SerializedName("count")
    public int count;
    @SerializedName("cursor")
    public int cursor;
    @SerializedName("has_category_effects")
    public boolean hasCategoryEffects;
    @SerializedName("grade_extra")
    public String gradeExtra = "";
    @SerializedName("platform_sdk_version")
    public String platformSdkVersion = "";
}

/*
 * Describes one configurable element read by Gson from snake_case JSON keys. Elements nest into a
 * tree through subElementList. Each one carries structured validation rules as ElementCheckRule
 * objects and selectable choices as OptionElement lists. String and list fields start non-null, so
 * a missing key gives an empty value rather than null.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class Element {
    @SerializedName("display")
    public boolean display;
    @SerializedName("display_order")
    public int displayOrder;
    @SerializedName("need_encrypted")
    public boolean needEncrypted;
    /**
     * This is a long, so values beyond int range parse without overflow. A missing key reads as 0.
     */
    @SerializedName("page_no")
    public long pageNo;
    @SerializedName("element")
    public String element = "";
    @SerializedName("param_name")
    public String paramName = "";
    @SerializedName("param_value_type")
    public String paramValueType = "";
    @SerializedName("icon_url")
    public String iconUrl = "";
    @SerializedName("dark_mode_icon_url")
    public String darkModeIconUrl = "";
    @SerializedName("starling_key")
    public String starlingKey = "";
    @SerializedName("style_type")
    public String styleType = "";
    @SerializedName("configuration")
    public String configuration = "";
    /**
     * Structured rules live here, while frontendRule below holds a separate string form. Nothing
     * in this class keeps the two in step.
     */
    @SerializedName("frontend_rule_list")
    public List<ElementCheckRule> frontendRuleList = new ArrayList<>();
    @SerializedName("frontend_rule")
    public String frontendRule = "";
    @SerializedName("display_tag")
    public String displayTag = "";
    /**
     * The two option lists come from different JSON keys, and this class never merges them.
     */
    @SerializedName("cashier_option_list")
    public List<OptionElement> cashierOptionList = new ArrayList<>();
    @SerializedName("option_list")
    public List<OptionElement> optionList = new ArrayList<>();
    @SerializedName("placeholder")
    public String placeholder = "";
    @SerializedName("extra")
    public String extra = "";
    @SerializedName("info_key")
    public String infoKey = "";
    /**
     * This list refers back to Element, so parsing recurses for every nested level.
     */
    @SerializedName("sub_element_list")
    public List<Element> subElementList = new ArrayList<>();
}

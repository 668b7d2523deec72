package alrelin.api.wallet;

import serialization.JsonName;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements nest through subElementList and form a tree; an empty list, the starting value, marks a
 * leaf.
 */
public final class Element {
    @JsonName("display")
    public boolean display;
    @JsonName("display_order")
    public int displayOrder;
    @JsonName("need_encrypted")
    public boolean needEncrypted;
    @JsonName("page_no")
    public long pageNo;
    @JsonName("element")
    public String element = "";
    @JsonName("param_name")
    public String paramName = "";
    @JsonName("param_value_type")
    public String paramValueType = "";
    @JsonName("icon_url")
    public String iconUrl = "";
    @JsonName("dark_mode_icon_url")
    public String darkModeIconUrl = "";
    @JsonName("starling_key")
    public String starlingKey = "";
    @JsonName("style_type")
    public String styleType = "";
    @JsonName("configuration")
    public String configuration = "";
    /**
     * Rules appear both as this structured list and as the plain string frontendRule below.
     */
    @JsonName("frontend_rule_list")
    public List<ElementCheckRule> frontendRuleList = new ArrayList<>();
    @JsonName("frontend_rule")
    public String frontendRule = "";
    @JsonName("display_tag")
    public String displayTag = "";
    /**
     * cashierOptionList and optionList share the OptionElement type but map to separate JSON keys.
     */
    @JsonName("cashier_option_list")
    public List<OptionElement> cashierOptionList = new ArrayList<>();
    @JsonName("option_list")
    public List<OptionElement> optionList = new ArrayList<>();
    @JsonName("placeholder")
    public String placeholder = "";
    @JsonName("extra")
    public String extra = "";
    @JsonName("info_key")
    public String infoKey = "";
    @JsonName("sub_element_list")
    public List<Element> subElementList = new ArrayList<>();
}

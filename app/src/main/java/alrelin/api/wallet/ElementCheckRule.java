/*
 * Holds one rule that an Element lists in frontend_rule_list. It has a type and value, error
 * fields for reporting, an action, and the stages it applies to.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ElementCheckRule {
    @SerializedName("type")
    public String type = "";
    @SerializedName("value")
    public String value = "";
    @SerializedName("error_key")
    public String errorKey = "";
    @SerializedName("error_code")
    public String errorCode = "";
    @SerializedName("error_msg")
    public String errorMsg = "";
    /**
     * A rule can name several stages. The list is empty when the key is missing.
     */
    @SerializedName("stage")
    public List<String> stage = new ArrayList<>();
    @SerializedName("action")
    public String action = "";
    /**
     * Holds parameters for errorKey; the LinkedHashMap default keeps insertion order.
     */
    @SerializedName("error_key_params")
    public Map<String, String> errorKeyParams = new LinkedHashMap<>();
}

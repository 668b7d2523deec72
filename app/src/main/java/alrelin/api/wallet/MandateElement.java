/*
 * Pairs a mandate element parameter name with an attribute_object that is kept as raw text, not
 * parsed.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class MandateElement {
    @SerializedName("mandate_element_param_name")
    public String mandateElementParamName = "";
    @SerializedName("attribute_object")
    public String attributeObject = "";
}

/*
 * Pairs a mandate element parameter name with its value. The name uses the same JSON key as in
 * MandateElement.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class MandateData {
    @SerializedName("mandate_element_param_name")
    public String mandateElementParamName = "";
    @SerializedName("mandate_element_param_value")
    public String mandateElementParamValue = "";
}

package alrelin.api.wallet;

import serialization.JsonName;

public final class MandateData {
    /**
     * Uses the same param-name key as MandateElement, but pairs it with a value.
     */
    @JsonName("mandate_element_param_name")
    public String mandateElementParamName = "";
    @JsonName("mandate_element_param_value")
    public String mandateElementParamValue = "";
}

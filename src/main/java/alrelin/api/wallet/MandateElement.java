package alrelin.api.wallet;

import serialization.JsonName;

public final class MandateElement {
    @JsonName("mandate_element_param_name")
    public String mandateElementParamName = "";
    /**
     * attributeObject is a plain string, not a nested object.
     */
    @JsonName("attribute_object")
    public String attributeObject = "";
}

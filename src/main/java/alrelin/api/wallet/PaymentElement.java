package alrelin.api.wallet;

import serialization.JsonName;

public final class PaymentElement {
    /**
     * This is one name and value pair; isEncrypted is a primitive that starts false.
     */
    @JsonName("is_encrypted")
    public boolean isEncrypted;
    @JsonName("element")
    public String element = "";
    @JsonName("param_name")
    public String paramName = "";
    @JsonName("param_value")
    public String paramValue = "";
}

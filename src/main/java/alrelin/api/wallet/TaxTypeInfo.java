package alrelin.api.wallet;

import serialization.JsonName;

public final class TaxTypeInfo {
    @JsonName("tax_type")
    public String taxType = "";
    /**
     * taxAmount is a string here, unlike the long in RequestTaxTypeInfo.
     */
    @JsonName("tax_amount")
    public String taxAmount = "";
    @JsonName("tax_rate")
    public String taxRate = "";
}

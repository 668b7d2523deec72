package alrelin.api.wallet;

import serialization.JsonName;

public final class RequestTaxTypeInfo {
    /**
     * taxAmount is a long here but a string in TaxTypeInfo, so convert when moving between them.
     */
    @JsonName("tax_amount")
    public long taxAmount;
    @JsonName("tax_type")
    public String taxType = "";
    @JsonName("tax_rate")
    public String taxRate = "";
}

/*
 * Holds a tax type, rate and amount. The amount is a long here, while TaxTypeInfo keeps it as a
 * string.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class RequestTaxTypeInfo {
    @SerializedName("tax_amount")
    public long taxAmount;
    @SerializedName("tax_type")
    public String taxType = "";
    @SerializedName("tax_rate")
    public String taxRate = "";
}

/*
 * Holds tax type, amount and rate all as strings, so the amount is not limited to whole numbers as
 * the long in RequestTaxTypeInfo is.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class TaxTypeInfo {
    @SerializedName("tax_type")
    public String taxType = "";
    @SerializedName("tax_amount")
    public String taxAmount = "";
    @SerializedName("tax_rate")
    public String taxRate = "";
}

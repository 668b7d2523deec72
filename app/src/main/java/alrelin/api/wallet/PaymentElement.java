/*
 * Holds one submitted element value with its parameter name and an is_encrypted flag.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class PaymentElement {
    /**
     * This is only a flag; this class does not encrypt or decrypt paramValue.
     */
    @SerializedName("is_encrypted")
    public boolean isEncrypted;
    @SerializedName("element")
    public String element = "";
    @SerializedName("param_name")
    public String paramName = "";
    @SerializedName("param_value")
    public String paramValue = "";
}

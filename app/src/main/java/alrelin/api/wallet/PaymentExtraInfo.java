/*
 * Carries the pd_consult_id string that PayRequest sends under payment_extra_info.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class PaymentExtraInfo {
    @SerializedName("pd_consult_id")
    public String pdConsultId = "";
}

/*
 * Reports pin-free details from a pay response: a qualification flag, a user status code, a
 * reason, a contract id and a merchant scene.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class PinFreeInfo {
    @SerializedName("pin_free_qualified")
    public boolean pinFreeQualified;
    /**
     * The status is an int, so a missing key reads as 0.
     */
    @SerializedName("user_pin_free_status")
    public int userPinFreeStatus;
    @SerializedName("unqulified_reason")
    public String unqulifiedReason = "";
    @SerializedName("pin_free_contract_id")
    public String pinFreeContractId = "";
    @SerializedName("pin_free_merchant_scene")
    public String pinFreeMerchantScene = "";
}

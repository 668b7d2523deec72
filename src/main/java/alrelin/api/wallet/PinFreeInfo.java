package alrelin.api.wallet;

import serialization.JsonName;

public final class PinFreeInfo {
    @JsonName("pin_free_qualified")
    public boolean pinFreeQualified;
    /**
     * userPinFreeStatus is an int starting at 0, kept apart from the boolean pinFreeQualified.
     */
    @JsonName("user_pin_free_status")
    public int userPinFreeStatus;
    @JsonName("unqulified_reason")
    public String unqulifiedReason = "";
    @JsonName("pin_free_contract_id")
    public String pinFreeContractId = "";
    @JsonName("pin_free_merchant_scene")
    public String pinFreeMerchantScene = "";
}

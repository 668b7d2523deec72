package alrelin.api.wallet;

import serialization.JsonName;

/**
 * This is the only field; pdConsultId starts as an empty string, not null.
 */
public final class PaymentExtraInfo {
    @JsonName("pd_consult_id")
    public String pdConsultId = "";
}

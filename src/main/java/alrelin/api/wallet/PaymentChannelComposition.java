package alrelin.api.wallet;

import serialization.JsonName;

public final class PaymentChannelComposition {
    /**
     * fundSource is an int code, while amount and currency travel as strings.
     */
    @JsonName("fund_source")
    public int fundSource;
    @JsonName("amount")
    public String amount = "";
    @JsonName("currency")
    public String currency = "";
}

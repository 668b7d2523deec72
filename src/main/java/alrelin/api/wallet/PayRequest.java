package alrelin.api.wallet;

import serialization.JsonName;

import java.util.ArrayList;
import java.util.List;

/**
 * configuration, paymentExtraInfo and paymentMethod have no initializer and stay null until
 * assigned; the string fields start empty.
 */
public final class PayRequest {
    @JsonName("configuration")
    public Configuration configuration;
    @JsonName("payment_extra_info")
    public PaymentExtraInfo paymentExtraInfo;
    @JsonName("payment_method")
    public PaymentMethod paymentMethod;
    /**
     * storePaymentMethod is a primitive boolean, so unset and false cannot be told apart.
     */
    @JsonName("store_payment_method")
    public boolean storePaymentMethod;
    @JsonName("charge_id")
    public String chargeId = "";
    @JsonName("risk_info")
    public String riskInfo = "";
    @JsonName("return_url")
    public String returnUrl = "";
    @JsonName("event_info")
    public String eventInfo = "";

    /**
     * Maps to the nested "configuration" object; abGroups starts as an empty list of label and
     * version pairs.
     */
    public static final class Configuration {
        @JsonName("locale")
        public String locale = "";
        @JsonName("color_theme")
        public String colorTheme = "";
        @JsonName("platform")
        public String platform = "";
        @JsonName("flow")
        public String flow = "";
        @JsonName("encrypted_source_config")
        public String encryptedSourceConfig = "";
        @JsonName("environment")
        public String environment = "";
        @JsonName("origin_key")
        public String originKey = "";
        @JsonName("proxy_id")
        public String proxyId = "";
        @JsonName("ab_groups")
        public List<ABGroups> abGroups = new ArrayList<>();

        public static final class ABGroups {
            @JsonName("exp_label")
            public String expLabel = "";
            @JsonName("group_version")
            public String groupVersion = "";
        }
    }
}

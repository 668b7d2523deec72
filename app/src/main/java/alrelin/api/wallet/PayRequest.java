/*
 * Forms the JSON body of a pay call. Top-level charge, risk, return URL and event strings sit
 * beside nested configuration, extra-info and payment-method objects. The object fields start
 * null, and Gson leaves out null fields by default, so unset sections are omitted from the
 * request. String fields start empty and are written as "" unless a caller sets them.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class PayRequest {
    @SerializedName("configuration")
    public Configuration configuration;
    @SerializedName("payment_extra_info")
    public PaymentExtraInfo paymentExtraInfo;
    @SerializedName("payment_method")
    public PaymentMethod paymentMethod;
    /**
     * This is a primitive flag, so false is written whenever it is not set; there is no unset
     * state.
     */
    @SerializedName("store_payment_method")
    public boolean storePaymentMethod;
    @SerializedName("charge_id")
    public String chargeId = "";
    @SerializedName("risk_info")
    public String riskInfo = "";
    @SerializedName("return_url")
    public String returnUrl = "";
    @SerializedName("event_info")
    public String eventInfo = "";

    /**
     * Holds client settings such as locale, theme, platform, flow and environment, plus a list of
     * experiment group entries.
     */
    public static final class Configuration {
        @SerializedName("locale")
        public String locale = "";
        @SerializedName("color_theme")
        public String colorTheme = "";
        @SerializedName("platform")
        public String platform = "";
        @SerializedName("flow")
        public String flow = "";
        @SerializedName("encrypted_source_config")
        public String encryptedSourceConfig = "";
        @SerializedName("environment")
        public String environment = "";
        @SerializedName("origin_key")
        public String originKey = "";
        @SerializedName("proxy_id")
        public String proxyId = "";
        /**
         * The default is an empty list, which Gson writes as an empty JSON array instead of
         * omitting it.
         */
        @SerializedName("ab_groups")
        public List<ABGroups> abGroups = new ArrayList<>();

        /**
         * Each entry pairs an experiment label with a group version.
         */
        public static final class ABGroups {
            @SerializedName("exp_label")
            public String expLabel = "";
            @SerializedName("group_version")
            public String groupVersion = "";
        }
    }
}

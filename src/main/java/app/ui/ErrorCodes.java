/*
 * Defines the shared ErrorInfo13 constants used to report payment failures, all built once in the
 * static initializer. Each constant takes, in order, a number, a bracketed message, an optional
 * second number with a short lowercase text, an optional user-facing sentence, and then a
 * PayChannel, an ErrorOwner and an ErrorSide. The entries fall into groups that share a leading
 * number: 0, 30001 to 30003, 13000 to 13014, 20000 and 50000. Within the 20000 and 50000 groups,
 * only the second number tells the entries apart. Handlers such as EnvCheckResultHandler and
 * PreloadProductHandler write IAP details into these objects, so the objects are shared mutable
 * state.
 */
package app.ui;

public final class ErrorCodes {
    /**
     * The references are final, but the objects they point to have their iapErrorCode and
     * iapErrorMessage written by handlers, so those fields hold whatever was set last.
     */
    public static final ErrorInfo13 API_CALL_FAILED;
    public static final ErrorInfo13 CHANNEL_TIMEOUT;
    public static final ErrorInfo13 CHECK_ENV_FAILED;
    public static final ErrorInfo13 DEVICE_NOT_SUPPORTED;
    public static final ErrorInfo13 EMPTY_TIER_INFO;
    public static final ErrorInfo13 INVALID_ORDER_DETAIL;
    public static final ErrorInfo13 MP_PURCHASE_FAILED;
    public static final ErrorInfo13 NETWORK_ERROR_BALANCE;
    public static final ErrorInfo13 NETWORK_ERROR_CANCEL_SUBSCRIPTION;
    public static final ErrorInfo13 NETWORK_ERROR_CREATE_ORDER;
    public static final ErrorInfo13 NETWORK_ERROR_PAY_BEANS;
    public static final ErrorInfo13 NETWORK_ERROR_QUERY_ORDER;
    public static final ErrorInfo13 NETWORK_ERROR_RECOMMEND_TIER;
    public static final ErrorInfo13 NETWORK_ERROR_SUBSCRIPTION_LIST;
    public static final ErrorInfo13 NETWORK_ERROR_TIER_INFO;
    /**
     * NO_ERROR_1 to NO_ERROR_10 are ten separate objects with identical content: 0, an empty
     * message, no second number, the TTOP owner and the mobile side.
     */
    public static final ErrorInfo13 NO_ERROR_1;
    public static final ErrorInfo13 NO_ERROR_10;
    public static final ErrorInfo13 NO_ERROR_2;
    public static final ErrorInfo13 NO_ERROR_3;
    public static final ErrorInfo13 NO_ERROR_4;
    public static final ErrorInfo13 NO_ERROR_5;
    public static final ErrorInfo13 NO_ERROR_6;
    public static final ErrorInfo13 NO_ERROR_7;
    public static final ErrorInfo13 NO_ERROR_8;
    public static final ErrorInfo13 NO_ERROR_9;
    public static final ErrorInfo13 PAY_SHEET_INIT_FAILED;
    public static final ErrorInfo13 PRODUCT_DETAIL_FAILED;
    public static final ErrorInfo13 RECHARGE_QUERY_TIMEOUT;
    public static final ErrorInfo13 SERVER_DEFAULT_ERROR;
    public static final ErrorInfo13 STORE_CONNECTION_FAILED;
    public static final ErrorInfo13 THIRD_PARTY_QUERY_FAILED;
    public static final ErrorInfo13 USER_CANCEL;
    public static final ErrorInfo13 USER_CLOSE_PANEL;
    public static final ErrorInfo13 USER_OFFLINE_PAY_PENDING;

    static {
        // channel, defaultOwner and mobile are assigned inside the first constructor call and
        // reused by every later call. This works because Java evaluates arguments left to right,
        // and it means every constant here shares PayChannel.IAP.
        PayChannel channel;
        ErrorOwner defaultOwner;
        ErrorSide mobile;
        NO_ERROR_1 = new ErrorInfo13(0, "", null, null, null, channel = PayChannel.IAP, defaultOwner = ErrorOwner.TTOP,
                mobile = ErrorSide.MOBILE);
        NO_ERROR_2 = new ErrorInfo13(0, "", null, null, null, channel, defaultOwner, mobile);
        NO_ERROR_3 = new ErrorInfo13(0, "", null, null, null, channel, defaultOwner, mobile);
        NO_ERROR_4 = new ErrorInfo13(0, "", null, null, null, channel, defaultOwner, mobile);
        NO_ERROR_5 = new ErrorInfo13(0, "", null, null, null, channel, defaultOwner, mobile);
        NO_ERROR_6 = new ErrorInfo13(0, "", null, null, null, channel, defaultOwner, mobile);
        NO_ERROR_7 = new ErrorInfo13(0, "", null, null, null, channel, defaultOwner, mobile);
        NO_ERROR_8 = new ErrorInfo13(0, "", null, null, null, channel, defaultOwner, mobile);
        NO_ERROR_9 = new ErrorInfo13(0, "", null, null, null, channel, defaultOwner, mobile);
        NO_ERROR_10 = new ErrorInfo13(0, "", null, null, null, channel, defaultOwner, mobile);
        ErrorOwner userOwner;
        // The user outcomes 30001 to 30003 take the USER owner. userOwner is assigned inside this
        // call, in the same way channel was assigned above.
        USER_CANCEL = new ErrorInfo13(30001, "[User] Purchase cancel.", null, null, null, channel,
                userOwner = ErrorOwner.USER, mobile);
        USER_OFFLINE_PAY_PENDING = new ErrorInfo13(30002, "[User] Purchase pending, user choose offline pay.", null, null,
                null, channel, userOwner, mobile);
        USER_CLOSE_PANEL = new ErrorInfo13(30003, "[User] Cancel payment and close panel.", null, null, null, channel,
                userOwner, mobile);
        ErrorOwner mpOwner;
        // 13000 to 13003 are the four env-check failures that EnvCheckResultHandler chooses from.
        // All four share the same account and network hint sentence and the MP owner, which is
        // assigned here.
        STORE_CONNECTION_FAILED = new ErrorInfo13(13000,
                "[User] Store connection failure. Please check your Google play account, network and try again.", null,
                null, "Please check your Google play account, network and try again.", channel,
                mpOwner = ErrorOwner.MP, mobile);
        CHANNEL_TIMEOUT = new ErrorInfo13(13001,
                "[User] Connection with channel time out. Please check your Google play account, network and try again.",
                null, null, "Please check your Google play account, network and try again.", channel, mpOwner, mobile);
        DEVICE_NOT_SUPPORTED = new ErrorInfo13(13002,
                "[User] Device cannot make payment. App store not installed or device is jailbroken.", null, null,
                "Please check your Google play account, network and try again.", channel, mpOwner, mobile);
        CHECK_ENV_FAILED = new ErrorInfo13(13003,
                "[User] Check env fail. Please check your Google play account, network and try again.", null, null,
                "Please check your Google play account, network and try again.", channel, mpOwner, mobile);
        // MP_PURCHASE_FAILED keeps the MP owner but has no hint sentence, while
        // THIRD_PARTY_QUERY_FAILED goes back to the TTOP owner.
        MP_PURCHASE_FAILED = new ErrorInfo13(13013, "[MP] Purchase fail.", null, null, null, channel, mpOwner, mobile);
        THIRD_PARTY_QUERY_FAILED = new ErrorInfo13(13014,
                "[Third Party] Query order fail with the order id. Please check your trade order id or contact support.",
                null, null, null, channel, defaultOwner, mobile);
        // Every network entry uses 20000 as its first number. They differ only in the second
        // number (20001, 20002, 20012 to 20015, 20021, 20022) and in their texts, so the second
        // number is what tells them apart.
        NETWORK_ERROR_TIER_INFO = new ErrorInfo13(20000,
                "[Server] Network error when getting tier info. Please check your network and try again.", 20001,
                "network error, get tier info failed", "Please check your network settings and try again.", channel,
                defaultOwner, mobile);
        NETWORK_ERROR_CREATE_ORDER = new ErrorInfo13(20000,
                "[Server] Network error when creating trade order. Please check your network and try again.", 20002,
                "network error, create trade order failed", "Please check your network settings and try again.",
                channel, defaultOwner, mobile);
        NETWORK_ERROR_QUERY_ORDER = new ErrorInfo13(20000,
                "[Server] Network error when querying trade order. Please check your network and try again.", 20012,
                "network error, query trade order order failed", "Please check your network settings and try again.",
                channel, defaultOwner, mobile);
        NETWORK_ERROR_BALANCE = new ErrorInfo13(20000,
                "[Server] Network error when fetching balance. Please check your network and try again.", 20013,
                "network error, check balance failed", "Please check your network settings and try again.", channel,
                defaultOwner, mobile);
        NETWORK_ERROR_RECOMMEND_TIER = new ErrorInfo13(20000,
                "[Server] Network error when getting recommended tier. Please check your network and try again.", 20014,
                "network error, get recommend tier failed", "Please check your network settings and try again.",
                channel, defaultOwner, mobile);
        NETWORK_ERROR_PAY_BEANS = new ErrorInfo13(20000,
                "[Server] Network error when paying beans. Please check your network and try again.", 20015,
                "network error, pay beans failed", "Please check your network settings and try again.", channel,
                defaultOwner, mobile);
        NETWORK_ERROR_SUBSCRIPTION_LIST = new ErrorInfo13(20000,
                "[Server] Network error when getting subscription list. Please check your network and try again.",
                20021, "network error, fetch subscription list failed",
                "Please check your network settings and try again.", channel, defaultOwner, mobile);
        NETWORK_ERROR_CANCEL_SUBSCRIPTION = new ErrorInfo13(20000,
                "[Server] Network error when canceling subscription. Please check your network and try again.", 20022,
                "network error, cancel subscription failed", "Please check your network settings and try again.",
                channel, defaultOwner, mobile);
        ErrorSide server;
        // SERVER_DEFAULT_ERROR is the first entry on the SERVER side. server is assigned here, and
        // the only other entry that reuses it is RECHARGE_QUERY_TIMEOUT.
        SERVER_DEFAULT_ERROR = new ErrorInfo13(0, "", null, null, null, channel, defaultOwner,
                server = ErrorSide.SERVER);
        // The 50000 entries are distinguished by their second numbers: 50001 to 50005 and 50007.
        EMPTY_TIER_INFO = new ErrorInfo13(50000,
                "[Server] Empty tier info. Please check your tier id or trade order id and try again.", 50001,
                "invalid tier info", null, channel, defaultOwner, mobile);
        PAY_SHEET_INIT_FAILED = new ErrorInfo13(50000, "[Client] Pay sheet initial fail. Please contact support.", 50002,
                "show sheet failed", null, channel, defaultOwner, mobile);
        // PRODUCT_DETAIL_FAILED is the constant that PreloadProductHandler fills when a preload of
        // IAP product details fails. Unlike its 50000 neighbours, it uses the MP owner.
        PRODUCT_DETAIL_FAILED = new ErrorInfo13(50000,
                "[User] Please check if the Vidora service is available in the region of your Google play account or contact support.",
                50003, "get product detail failed", "Please check your Google play account, network and try again",
                channel, mpOwner, mobile);
        // RECHARGE_QUERY_TIMEOUT is the only 50000 entry on the SERVER side.
        RECHARGE_QUERY_TIMEOUT = new ErrorInfo13(50000,
                "[Client] Query recharge order result time out. Please relaunch the minis.", 50004,
                "query recharge order timeout", "Query recharge order result time out, please relaunch the minis.",
                channel, defaultOwner, server);
        INVALID_ORDER_DETAIL = new ErrorInfo13(50000,
                "[Client] Invalid trade order detail info. Please check your trade order id and try again or contact support.",
                50005, "invalid trade order detail info", "Something went wrong. Try again later.", channel,
                defaultOwner, mobile);
        API_CALL_FAILED = new ErrorInfo13(50000,
                "[Server] Fail to call API. Please check your network settings and contact support.", 50007,
                "invalid status code", "Something went wrong. Try again later.", channel, defaultOwner, mobile);
    }
}

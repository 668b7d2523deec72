/*
 * Purchase response: data holds the updated UserEnigma and balance, while extra extends the live
 * SDK Extra class with a RechargeCustomError under custom_error.
 */
package alrelin.api.privilege.enigma;

import json.JsonKey;

import webcast.data.RechargeCustomError;

public final class EnigmaPurchaseResponse {

    @JsonKey("data")
    public Data data;

    @JsonKey("extra")
    public Extra extra;

    public static final class Data {

        @JsonKey("user_enigma")
        public UserEnigma userEnigma;

        @JsonKey("user_balance")
        public long userBalance;
    }

    /**
     * This nested class shares the simple name Extra with its parent, so the superclass has to be
     * written fully qualified.
     */
    public static final class Extra extends com.bytedance.android.livesdk.model.Extra {

        @JsonKey("custom_error")
        public RechargeCustomError customError;
    }
}

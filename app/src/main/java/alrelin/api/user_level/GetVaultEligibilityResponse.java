/*
 * Response whose data reports eligibility and activation flags, an eligibility score with its
 * threshold, and a shop id with start and end times in milliseconds.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class GetVaultEligibilityResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("is_eligible")
        public boolean isEligible;
        /**
         * Score and threshold are separate longs, and this class never compares them; is_eligible
         * is kept exactly as received.
         */
        @SerializedName("eligibility_score")
        public long eligibilityScore;
        @SerializedName("eligibility_threshold")
        public long eligibilityThreshold;
        @SerializedName("is_activated")
        public boolean isActivated;
        @SerializedName("shop_id")
        public String shopId = "";
        @SerializedName("shop_start_ms")
        public long shopStartMs;
        @SerializedName("shop_end_ms")
        public long shopEndMs;
    }
}

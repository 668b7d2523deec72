package alrelin.api.user_level;

import common.FieldName;

public final class GetVaultEligibilityResponse {

    @FieldName("data")
    public Data data;

    public static final class Data {
        @FieldName("is_eligible")
        public boolean isEligible;
        /**
         * isEligible is stored as given; nothing here compares eligibilityScore with
         * eligibilityThreshold.
         */
        @FieldName("eligibility_score")
        public long eligibilityScore;
        @FieldName("eligibility_threshold")
        public long eligibilityThreshold;
        @FieldName("is_activated")
        public boolean isActivated;
        /**
         * shopId is a string and defaults to empty.
         */
        @FieldName("shop_id")
        public String shopId = "";
        @FieldName("shop_start_ms")
        public long shopStartMs;
        @FieldName("shop_end_ms")
        public long shopEndMs;
    }
}

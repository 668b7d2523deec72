/*
 * Response model for the grade gameplay banner. It gives the user's grade, eligibility, activation
 * and upgrade flags, an integer blast status, the number of gifts left, and start and end times in
 * milliseconds.
 */
package alrelin.api.user_level;

import common.FieldName;

public final class GetGradeGameplayBannerResponse {

    @FieldName("data")
    public Data data;

    public static final class Data {

        @FieldName("user_grade")
        public UserGrade userGrade;
        @FieldName("is_eligible")
        public boolean isEligible;
        @FieldName("is_activated")
        public boolean isActivated;
        @FieldName("has_upgraded")
        public boolean hasUpgraded;
        @FieldName("user_blast_status")
        public int userBlastStatus;
        @FieldName("num_gifts_left")
        public int numGiftsLeft;
        @FieldName("start_time_ms")
        public long startTimeMs;
        @FieldName("end_time_ms")
        public long endTimeMs;
    }
}

/*
 * Gson-mapped response whose data bundles an AboutMe, benefits info, an old-version flag, conflict
 * info and an int merge type.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


public final class AboutMeResponse {
    @SerializedName("data")
    public ResponseData data;

    /**
     * Every field here has no initializer, so it reads null, false or 0 when its key is missing.
     */
    public static final class ResponseData {
        @SerializedName("about_me")
        public AboutMe aboutMe;

        @SerializedName("benefits_info")
        public BenefitsInfo benefitsInfo;

        @SerializedName("old_version")
        public boolean oldVersion;

        @SerializedName("conflict_info")
        public IntroConflictInfo conflictInfo;

        @SerializedName("merge_type")
        public int mergeType;
    }
}

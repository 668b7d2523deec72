package alrelin.api.user_level;

import common.FieldName;

public final class GetGradeGameplayBannerRequest {

    /**
     * scene defaults to an empty string, so it is non-null unless assigned null.
     */
    @FieldName("scene")
    public String scene = "";
}

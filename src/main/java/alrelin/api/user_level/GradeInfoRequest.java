package alrelin.api.user_level;

import common.FieldName;

public final class GradeInfoRequest {
    /**
     * needConfig defaults to false when the caller does not set it.
     */
    @FieldName("need_config")
    public boolean needConfig;
}

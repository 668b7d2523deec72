package alrelin.api.user_level;

import common.FieldName;

public final class GetVaultEligibilityRequest {

    /**
     * userId is a long here, while some sibling requests carry IDs as strings.
     */
    @FieldName("user_id")
    public long userId;
}

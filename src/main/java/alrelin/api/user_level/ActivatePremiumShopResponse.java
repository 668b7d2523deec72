package alrelin.api.user_level;

import common.FieldName;

public final class ActivatePremiumShopResponse {
    @FieldName("data")
    public Data data;

    /**
     * Data has no fields, so a caller can only check whether data is present.
     */
    public static final class Data {
    }
}

package alrelin.api.user_level;

import common.FieldName;

public final class ActivatePremiumShopRequest {
    @FieldName("user_id")
    public long userId;

    @FieldName("premium_shop_id")
    public long premiumShopId;

    /**
     * scene starts as an empty string, so it is non-null unless assigned null.
     */
    @FieldName("scene")
    public String scene = "";
}

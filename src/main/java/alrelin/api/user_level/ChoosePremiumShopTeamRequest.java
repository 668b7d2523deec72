package alrelin.api.user_level;

import common.FieldName;

/**
 * userId, shopId and team all start at zero until assigned.
 */
public final class ChoosePremiumShopTeamRequest {

    @FieldName("user_id")
    public long userId;
    @FieldName("shop_id")
    public long shopId;
    @FieldName("team")
    public int team;
}

package alrelin.api.user_level;

import common.FieldName;

public final class GetPremiumShopBannerRequest {

    /**
     * In this request giftId is numeric while anchorId is a string.
     */
    @FieldName("gift_id")
    public long giftId;
    @FieldName("scene")
    public String scene = "";
    @FieldName("anchor_id")
    public String anchorId = "";
}

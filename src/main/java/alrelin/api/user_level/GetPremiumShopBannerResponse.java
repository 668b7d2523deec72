/*
 * Response model for the premium shop banner. It holds joined and activated flags, shop id and
 * banner schema strings, gift and invitation info, a content Text, open and end times in
 * milliseconds, and a progress score.
 */
package alrelin.api.user_level;

import common.FieldName;

import com.bytedance.android.livesdk.model.message.common.Text;

public final class GetPremiumShopBannerResponse {

    @FieldName("data")
    public Data data;

    public static final class Data {

        @FieldName("joined")
        public boolean joined;
        @FieldName("shop_id")
        public String shopId = "";
        @FieldName("banner_schema")
        public String bannerSchema = "";
        @FieldName("premium_gift_info")
        public PremiumShopGiftBannerInfo premiumGiftInfo;
        @FieldName("invitation_info")
        public InvitationDetailInfo invitationInfo;
        @FieldName("content_text")
        public Text contentText;
        @FieldName("open_time_ms")
        public long openTimeMs;
        @FieldName("end_time_ms")
        public long endTimeMs;
        @FieldName("activated")
        public boolean activated;
        /**
         * shop_progress_score is an int here but a long in GetUserPremiumShopDetailsResponse.
         */
        @FieldName("shop_progress_score")
        public int shopProgressScore;
    }
}

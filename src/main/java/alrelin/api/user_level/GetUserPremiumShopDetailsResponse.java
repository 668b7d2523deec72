/*
 * Response model for a user's premium shop details. It holds eligibility, join and activation
 * flags, a shop history list and the current shop info, the server time in milliseconds, recharge
 * details, progress and eligibility scores, invitation and bubble info, a region, education page
 * content, and a gallery flag.
 */
package alrelin.api.user_level;

import common.FieldName;

import java.util.ArrayList;
import java.util.List;

public final class GetUserPremiumShopDetailsResponse {
    @FieldName("data")
    public Data data;

    public static final class Data {
        @FieldName("is_eligible")
        public boolean isEligible;
        @FieldName("premium_shop_history_infos")
        public List<PremiumShopInfo> premiumShopHistoryInfos;
        @FieldName("current_server_time_ms")
        public long currentServerTimeMs;
        @FieldName("is_joined")
        public boolean isJoined;
        @FieldName("education_page_content")
        public String educationPageContent = "";
        @FieldName("is_activated")
        public boolean isActivated;
        @FieldName("recharge_details")
        public RechargeDetails rechargeDetails;
        @FieldName("shop_progress_score")
        public long shopProgressScore;
        @FieldName("invitation_info")
        public InvitationDetailInfo invitationInfo;
        @FieldName("bubble_info")
        public PremiumShopBubbleInfo bubbleInfo;
        @FieldName("user_region")
        public String userRegion = "";
        @FieldName("eligibility_score")
        public long eligibilityScore;
        @FieldName("is_show_gallery")
        public boolean isShowGallery;
        @FieldName("current_shop_info")
        public PremiumShopInfo currentShopInfo;

        /**
         * The history list starts empty, so a new Data never holds a null list before its fields
         * are assigned.
         */
        public Data() {
            this.premiumShopHistoryInfos = new ArrayList();
        }
    }
}

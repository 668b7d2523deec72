/*
 * Response model for an anchor's vault report. It holds a percent rank, gift counts keyed by
 * string, current and old shop info, three user lists for old supporters, new supporters and new
 * unlocks, region and page content strings, and invitation info.
 */
package alrelin.api.user_level;

import common.FieldName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetAnchorVaultReportResponse {

    @FieldName("data")
    public Data data;

    public static final class Data {
        @FieldName("anchor_percent_rank")
        public long anchorPercentRank;
        @FieldName("anchor_receive_gift_num")
        public Map<String, Long> anchorReceiveGiftNum;
        @FieldName("current_shop_info")
        public PremiumShopInfo currentShopInfo;
        @FieldName("old_supporter_users")
        public List<SimpleUser> oldSupporterUsers;
        @FieldName("new_supporter_users")
        public List<SimpleUser> newSupporterUsers;
        @FieldName("new_unlock_users")
        public List<SimpleUser> newUnlockUsers;
        @FieldName("anchor_region")
        public String anchorRegion = "";
        @FieldName("anchor_page_content")
        public String anchorPageContent = "";
        @FieldName("invitation_info")
        public InvitationDetailInfo invitationInfo;
        @FieldName("old_shop_info")
        public PremiumShopInfo oldShopInfo;

        /**
         * The constructor fills the map and the three lists with empty collections, so a new Data
         * holds no null collections. The LinkedHashMap keeps gift counts in insertion order.
         */
        public Data() {
            this.anchorReceiveGiftNum = new LinkedHashMap<>();
            this.oldSupporterUsers = new ArrayList();
            this.newSupporterUsers = new ArrayList();
            this.newUnlockUsers = new ArrayList();
        }
    }
}

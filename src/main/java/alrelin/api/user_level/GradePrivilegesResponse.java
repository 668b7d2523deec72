/*
 * Response model for grade privileges, carrying the user's grade, a list of grade tabs, event and
 * shop data, and invitation info. The constructor sets tabList to an empty list, so it is never
 * null on a new Data.
 */
package alrelin.api.user_level;

import common.FieldName;

import java.util.ArrayList;
import java.util.List;

public final class GradePrivilegesResponse {
    @FieldName("data")
    public Data data;

    public static final class Data {
        @FieldName("user_grade")
        public UserGrade userGrade;
        @FieldName("tab_list")
        public List<GradeTab> tabList;
        @FieldName("event_data")
        public EventData eventData;
        @FieldName("shop_data")
        public ShopData shopData;
        @FieldName("invitation_info")
        public InvitationDetailInfo invitationInfo;

        public Data() {
            this.tabList = new ArrayList();
        }
    }
}

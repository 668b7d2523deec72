/*
 * Immutable pgc privilege-detail snapshot holding the template list, the detail response data,
 * enabled and VIP flags, and two longs named as a timestamp and a duration. The constructor sets
 * all six fields once and checks none of them, so a value is null or zero exactly when it was
 * passed that way.
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;
import webcast.api.pgc_sub.PGCTemplateListData;

public final class PgcSubscriptionDetailState extends PrivilegeSectionBase {
   public final PGCTemplateListData templateList;
   public final boolean isEnabled;
   public final long timestampMillis;
   public final PGCGetSubPrivilegeDetailResponse.Data detailData;
   public final boolean isVip;
   public final long durationMillis;

   public PgcSubscriptionDetailState(PGCTemplateListData templateList, boolean isEnabled, long timestampMillis, PGCGetSubPrivilegeDetailResponse.Data detailData, boolean isVip, long durationMillis) {
      this.templateList = templateList;
      this.isEnabled = isEnabled;
      this.timestampMillis = timestampMillis;
      this.detailData = detailData;
      this.isVip = isVip;
      this.durationMillis = durationMillis;
   }
}

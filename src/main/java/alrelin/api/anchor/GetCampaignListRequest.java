package alrelin.api.anchor;

import X._0Cdb;

/**
 * userId defaults to 0 and fromActivityId to an empty string, not null.
 */
public final class GetCampaignListRequest {
   @_0Cdb("user_id")
   public long userId;
   @_0Cdb("from_activity_id")
   public String fromActivityId = "";
}

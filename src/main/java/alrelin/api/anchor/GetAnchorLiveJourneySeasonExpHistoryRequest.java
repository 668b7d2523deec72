package alrelin.api.anchor;

import X._0Cdb;

/**
 * page and limit both default to 0 and nothing here checks them, so set both before sending.
 */
public final class GetAnchorLiveJourneySeasonExpHistoryRequest {

   @_0Cdb("page")
   public long page;
   @_0Cdb("limit")
   public long limit;
}

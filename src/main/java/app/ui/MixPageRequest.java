/*
 * Immutable event carrying the parameters of one mix-page load; a second constructor fills
 * defaults from a bit mask.
 */
package app.ui;

import java.util.List;

public final class MixPageRequest extends MixEvent {
   public final SearchResultState3 config;
   public final boolean isRefresh;
   public final int refreshType;
   public final int pageIndex;
   public final int pageSize;
   public final List<Integer> itemIds;

   public MixPageRequest(SearchResultState3 config, boolean isRefresh, int refreshType, int pageIndex, SearchTraceStats traceStats, int pageSize, List<Integer> itemIds) {
      this.config = config;
      this.isRefresh = isRefresh;
      this.refreshType = refreshType;
      this.pageIndex = pageIndex;
      this.pageSize = pageSize;
      this.itemIds = itemIds;
   }

   // Set bits in mask replace the matching argument with its default.
   public MixPageRequest(SearchResultState3 config, boolean isRefresh, int refreshType, LoadTraceStats traceStats, int mask) {
      // Example: mask 6 forces isRefresh to false and refreshType to the full-page value; this
      // path always uses page index 0, size 0 and null item ids.
      this(config, (mask & 2) != 0 ? false : isRefresh, (mask & 4) != 0 ? RefreshMode.REFRESH_FULL_PAGE.getValue() : refreshType, 0,
            (mask & 0x10) != 0 ? null : traceStats, 0, null);
   }
}

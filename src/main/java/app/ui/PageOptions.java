/*
 * Immutable page-load result holding items, paging flags, the response state, the refresh type and
 * the cache origin, with a mask-driven constructor that fills in defaults.
 */
package app.ui;

import java.util.List;

public final class PageOptions {
   public final List<MixSearchItem> items;
   public final boolean hasMore;
   public final SearchResultState3 response;
   public final int refreshType;
   public final boolean fromCache;
   public final boolean reachedEnd;

   public PageOptions() {
      // The value 127 sets all six mask bits, which gives an empty list, false flags, a null
      // response and the UNKNOWN refresh type.
      this(null, false, null, 0, false, false, 127);
   }

   // Each set bit of defaultMask replaces the matching argument with its default value.
   public PageOptions(List list, boolean hasMore, SearchResultState3 response, int refreshType, boolean fromCache, boolean reachedEnd, int defaultMask) {
      // For example, mask 9 (bits 1 and 8) defaults the items and the refresh type but keeps the
      // other four arguments.
      List items = (defaultMask & 1) != 0 ? EmptyList2.INSTANCE : list;
      int type = (defaultMask & 8) != 0 ? RefreshMode.UNKNOWN.getValue() : refreshType;
      boolean more = (defaultMask & 2) != 0 ? false : hasMore;
      SearchResultState3 state = (defaultMask & 4) != 0 ? null : response;
      boolean cached = (defaultMask & 0x10) != 0 ? false : fromCache;
      boolean end = (defaultMask & 0x20) != 0 ? false : reachedEnd;

      this.items = items;
      this.hasMore = more;
      this.response = state;
      this.refreshType = type;
      this.fromCache = cached;
      this.reachedEnd = end;
   }
}

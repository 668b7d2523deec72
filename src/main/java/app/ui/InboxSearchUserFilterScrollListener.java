/*
 * Whenever a refresh finishes loading, scrolls the user filter list back to its first position,
 * whatever hasMore says, so fresh results start from the top.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchUserFilterListAssem;

public final class InboxSearchUserFilterScrollListener extends PageStateDispatcher {
  public final InboxSearchUserFilterListAssem $assem;

  public InboxSearchUserFilterScrollListener(InboxSearchUserFilterListAssem assem) {
    this.$assem = assem;
  }

  @Override
  public final void onRefreshLoaded(boolean hasMore) {
    InboxSearchUserFilterListAssem assem = this.$assem;
    assem.getListView().scrollToPosition(0);
  }
}

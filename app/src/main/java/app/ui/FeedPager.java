/*
 * Paging contract that exposes page index, page size, total count and load state, and reports
 * whether more items remain.
 */
package app.ui;

public interface FeedPager {
    void setPageIndex(int offset);
    void setLoadState(int newState);
    int getPageSize();
    void setPageSize(int newSize);
    void setTotal(int newTotal);
    int getTotal();
    boolean hasMore(int offset, int limit);
    boolean isLoadMore();
}

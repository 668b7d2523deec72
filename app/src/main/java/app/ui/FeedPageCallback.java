/*
 * Callback interface for page selection, scroll-state, idle and detach events of a paged feed.
 */
package app.ui;

public interface FeedPageCallback {
    void onPageChanged(int state, boolean selected);
    void onPageDetached();
    void onPageScrollStateChanged(int newState);
    void onPageSelected(int position, PageInfo4 pageInfo4, boolean selected);
    void onPageIdle();
}

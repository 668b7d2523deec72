package app.ui;

/**
 * Listens to a paged feed: the page about to change, scrolled, selected and left. Each listener
 * takes only the calls it needs; a call with the user flag reaches the plain one.
 */
public interface PageChangeListener10 {
    default void onBeforePageChange() {
    }

    default void onScrollToItemStart(int position) {
    }

    default void onScrollToItemStart(int position, boolean fromUser) {
        onScrollToItemStart(position);
    }

    default void onPageSelected(int position) {
    }

    default void onPageSelected(int position, boolean fromUser) {
        onPageSelected(position);
    }

    default void onPageScrollStateChanged(int state) {
    }

    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    default void onPageScrolledEnd(int position, float positionOffset, int positionOffsetPixels) {
    }

    default void onPageUnSelected(PageInfo4 pageInfo) {
    }
}

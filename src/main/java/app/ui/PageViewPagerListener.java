/*
 * Declares a page-selection callback that also exposes its PhotoFeedListenerRegistry.
 */
package app.ui;

public interface PageViewPagerListener {
    PhotoFeedListenerRegistry getRealPageViewPagerLis();

    void onPageSelected(int i);
}

/*
 * Page listener between the pager and a delegate. Scroll events pass straight through. A selection
 * first updates the CategoryPagerController's current page, event subject and pager state, and
 * only then reaches the delegate.
 */
package app.ui;

import kotlin.Pair;

// Forwards page-change callbacks to a delegate listener and publishes every page selection
// as a (previous page, selected page) pair.
public final class PageSelectionRelay implements LiveRoomPageListener {

    public final LiveRoomPageListener delegate;

    public final CategoryPagerController controller;

    public PageSelectionRelay(PagerPageListener pageChangeListener,
                               CategoryPagerController categoryController) {
        this.delegate = pageChangeListener;
        this.controller = categoryController;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        this.delegate.onPageScrolled(i, f, i2);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        this.delegate.onPageScrollStateChanged(i);
    }

    @Override
    public final void onPageSelected(int i) {
        CategoryPagerController categoryPagerController = this.controller;
        EventSubject subject = categoryPagerController.pageChangeSubject;
        Integer num = categoryPagerController.currentPage;
        // The pair is emitted before currentPage is overwritten, so its first element is the old
        // page: moving from page 1 to 3 emits (1, 3).
        subject.onNext(new Pair<>(num, Integer.valueOf(i)));
        CategoryPagerController categoryPagerController2 = this.controller;
        categoryPagerController2.currentPage = Integer.valueOf(i);
        ((CategoryPagerState) categoryPagerController2.pagerState.getValue()).selection.selectedIndex = this.controller.currentPage;
        this.delegate.onPageSelected(i);
    }
}

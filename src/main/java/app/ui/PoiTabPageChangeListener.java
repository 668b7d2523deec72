/*
 * A one-shot page change listener that moves its pager to page 0 once a scroll-state change to 0
 * arrives outside a fake drag, and then removes itself.
 */
package app.ui;

public final class PoiTabPageChangeListener extends PageChangeListenerBase {
    public final TabViewPager pager;
    public final int targetPage;

    // Once scrolling settles, jumps to the target page and stops listening.
    @Override
    public final void onPageScrollStateChanged(int i) {
        // State changes during a fake drag are ignored, so the jump waits for a real settle.
        if (i == 0 && !this.pager.isFakeDragging()) {
            this.pager.setCurrentItem(this.targetPage);
            // Unregistering right after the jump means this listener acts at most once.
            this.pager.unregisterOnPageChangeCallback(this);
        }
    }

    public PoiTabPageChangeListener(TabViewPager tabViewPager) {
        this.pager = tabViewPager;
        // The target is fixed at 0; no constructor takes another page.
        this.targetPage = 0;
    }
}

/*
 * A PageChangeCallback whose scroll-state, scroll-offset and page-selection callbacks all do
 * nothing, so registering it has no effect on paging.
 */
package app.ui;

public final class NoOpPageChangeListener implements PageChangeCallback {
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}

/*
 * Page listener that, once state is assigned, keeps the highest selected position and passes each
 * selection to PhotoPreloadController.onPageSelected on the calling thread.
 */
package app.ui;

public final class PagerPageChangeListener implements PageChangeCallback {
    public PageState15 state;
    public final PhotoPreloadController controller;

    public PagerPageChangeListener(PhotoPreloadController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPageSelected(int position) {
        PageState15 pageState = this.state;
        // Selections made before state is assigned are ignored.
        if (pageState != null) {
            PhotoPreloadController controller = this.controller;
            // Example: a maximum of 5 stays 5 when page 3 is selected, and becomes 8 when page 8
            // is selected.
            pageState.maxSelectedPosition = Math.max(position, pageState.maxSelectedPosition);
            controller.onPageSelected(pageState, position);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}

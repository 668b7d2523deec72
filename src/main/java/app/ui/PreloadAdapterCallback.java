/*
 * Carries a page position through a cache check and, when the check finishes, reports that page to
 * the controller as selected: 1 if cached, otherwise 0.
 */
package app.ui;

public final class PreloadAdapterCallback implements CheckCallback {
    public final CarouselPagerController controller;
    public final int position;

    public PreloadAdapterCallback(CarouselPagerController controller2, int position2) {
        this.controller = controller2;
        this.position = position2;
    }

    @Override
    public final void onCheckFinished(boolean isInCache) {
        // slideMode is read when the check finishes, not when this callback was created.
        CarouselPagerController carouselPagerController = this.controller;
        carouselPagerController.onPageSelected(this.position, isInCache ? 1 : 0, carouselPagerController.slideMode);
    }
}

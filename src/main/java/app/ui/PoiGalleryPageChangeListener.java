/*
 * Watches gallery page scroll states and asks the gallery activity to track a secondary preview
 * show, with the reason "scroll", once a scroll gesture settles. It shares state with the activity
 * by setting its shouldReportExpose flag on every state change.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryActivity;

public final class PoiGalleryPageChangeListener extends PageChangeListener8 {
    public final PoiGalleryActivity activity;
    public boolean scrolled;

    public PoiGalleryPageChangeListener(PoiGalleryActivity poiGalleryActivity) {
        this.activity = poiGalleryActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // Set on every state change, including states that trigger no tracking.
        this.activity.shouldReportExpose = true;
        if (i == 1) {
            this.scrolled = true;
        } else if (i == 0 && this.scrolled) {
            this.scrolled = false;
            this.activity.trackSecondaryPreviewShow("scroll");
        }
    }
}

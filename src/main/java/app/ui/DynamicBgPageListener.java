/*
 * Runs the same background-color refresh as the image-load callback, but is driven by an index
 * notification. The index must equal the pager's current item, which is -1 when there is no pager,
 * and pendingState must be 0. The color is then updated at offset 0, and the pending offset is
 * applied when the state requests it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoDynamicBgColorComponent;

public final class DynamicBgPageListener implements IndexCallback3 {
    public final PhotoDynamicBgColorComponent component;

    public DynamicBgPageListener(PhotoDynamicBgColorComponent photoDynamicBgColorComponent) {
        this.component = photoDynamicBgColorComponent;
    }

    @Override // app.ui.IndexCallback3
    public final void onIndex(int i) {
        int i2;
        ViewPagerCompat viewPager = this.component.photoViewPager;
        if (viewPager != null) {
            i2 = viewPager.getCurrentItem();
        } else {
            i2 = -1;
        }
        if (i == i2 && this.component.pendingState == 0) {
            this.component.updateBackgroundColor(0.0f, i);
            ImageCacheConfig bgColorState = this.component.getBgColorState();
            if (bgColorState != null && bgColorState.shouldApplyOffset()) {
                this.component.applyPendingOffset(i2);
            }
        }
    }
}

/*
 * Refreshes the dynamic background color once the image of the slide now shown has loaded; start
 * and extra-info events are ignored. The color is first updated at offset 0. The pending offset is
 * then applied only if the background-color state asks for it.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoDynamicBgColorComponent;

import org.json.JSONObject;

public final class DynamicBgColorCallback implements SlideImageCallback {
    public final PhotoDynamicBgColorComponent component;

    @Override // app.ui.SlideImageCallback
    public final void onExtraInfo(int i, JSONObject jSONObject) {
    }

    @Override // app.ui.SlideImageCallback
    public final void onImageStart(SlidesImageLoadParams slidesImageLoadParams) {
    }

    public DynamicBgColorCallback(PhotoDynamicBgColorComponent photoDynamicBgColorComponent) {
        this.component = photoDynamicBgColorComponent;
    }

    @Override // app.ui.SlideImageCallback
    public final void onImageLoaded(SlidesImageLoadParams slidesImageLoadParams) {
        int i;
        ViewPagerCompat viewPagerCompat = this.component.photoViewPager;
        if (viewPagerCompat != null) {
            i = viewPagerCompat.getCurrentItem();
        } else {
            // With no pager, the current item is taken as -1.
            i = -1;
        }
        // Acts only for the visible slide and only while pendingState is 0. For example, a load at
        // index 2 while page 1 is shown changes nothing.
        if (slidesImageLoadParams.index == i && this.component.pendingState == 0) {
            this.component.updateBackgroundColor(0.0f, i);
            ImageCacheConfig bgColorState = this.component.getBgColorState();
            if (bgColorState != null && bgColorState.shouldApplyOffset()) {
                this.component.applyPendingOffset(i);
            }
        }
    }
}

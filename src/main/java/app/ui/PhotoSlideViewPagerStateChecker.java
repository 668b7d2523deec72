/*
 * Answers BooleanCheck2 queries for a PhotoSlideViewPagerComponent. check and checkAlt always
 * return false. checkExtra returns true only when photoModeController is set and in photo mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

public final class PhotoSlideViewPagerStateChecker implements BooleanCheck2 {
    public final PhotoSlideViewPagerComponent component;

    @Override
    public final boolean check() {
        return false;
    }

    @Override
    public final boolean checkAlt() {
        return false;
    }

    public PhotoSlideViewPagerStateChecker(PhotoSlideViewPagerComponent photoSlideViewPagerComponent) {
        this.component = photoSlideViewPagerComponent;
    }

    @Override
    public final boolean checkExtra() {
        // Read on each call, so a controller attached after construction is seen.
        PhotoModePager photoModePager = this.component.photoModeController;
        if (photoModePager != null && photoModePager.isPhotoMode) {
            return true;
        }
        return false;
    }
}

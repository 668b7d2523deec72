/*
 * Answers BooleanCheck2 queries for a FeedPhotoSlideAssem. check and checkAlt always return false.
 * checkExtra returns true only when the assem's photoModePager exists and is in photo mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem;

public final class FeedPhotoSlideStateChecker implements BooleanCheck2 {
    public final FeedPhotoSlideAssem assem;

    @Override
    public final boolean check() {
        return false;
    }

    @Override
    public final boolean checkAlt() {
        return false;
    }

    public FeedPhotoSlideStateChecker(FeedPhotoSlideAssem feedPhotoSlideAssem) {
        this.assem = feedPhotoSlideAssem;
    }

    @Override
    public final boolean checkExtra() {
        // The pager is read on each call, so a pager set on the assem after construction is picked
        // up.
        PhotoModePager photoModePager = this.assem.photoModePager;
        if (photoModePager != null && photoModePager.isPhotoMode) {
            return true;
        }
        return false;
    }
}

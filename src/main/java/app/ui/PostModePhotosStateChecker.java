/*
 * Answers BooleanCheck2 queries for a PostModePhotosComponent, reading the component and its
 * hostContext fresh on each call so changes made after construction are reflected.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosFloatComponent;

public final class PostModePhotosStateChecker implements BooleanCheck2 {
    public final PostModePhotosComponent component;

    @Override
    public final boolean checkAlt() {
        return this.component.hostContext.photoSlideEnabled;
    }

    public PostModePhotosStateChecker(PostModePhotosComponent postModePhotosComponent) {
        this.component = postModePhotosComponent;
    }

    @Override
    public final boolean check() {
        // True only for the floating variant of the component.
        return this.component instanceof PostModePhotosFloatComponent;
    }

    @Override
    public final boolean checkExtra() {
        PostModeDetailParams postModeDetailParams = this.component.hostContext.detailParams;
        // Scaling is reported only when detail params exist, enable scaling, and describe neither
        // an explore card nor a full page. Null params give false.
        if (postModeDetailParams != null && postModeDetailParams.enableScale && !FeedPhotoUtils.isExploreCardMode(postModeDetailParams) && !PostModeNavigator.isFullPage(this.component.hostContext.detailParams)) {
            return true;
        }
        return false;
    }
}

/*
 * Wraps an empty guide as a GuideItemMarker; EmptyGuideLoader installs one as the card list's item
 * operation listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.guide.EmptyGuideV2;

public final class GuideItemOperationListener implements GuideItemMarker {

    public final EmptyGuideV2 guide;

    public GuideItemOperationListener(EmptyGuideV2 guide) {
        this.guide = guide;
    }
}

package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

/** The extra data that an event report carries: the page finder of the page that the event came from. */
public final class PageFinderExtData {
    public final PageFinder pageFinder;

    public PageFinderExtData(PageFinder pageFinder) {
        this.pageFinder = pageFinder;
    }
}

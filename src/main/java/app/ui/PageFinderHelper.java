/*
 * Forwards a page-find report, with its params builder and event name, to the shared pass-through
 * delegate instance.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

public final class PageFinderHelper {

    public static final void reportPageFind(PageFinder pageFinder, ParamsBuilder paramsBuilder, String eventName) {
        LocalServicePassThroughDelegate.instance.reportPageFind(pageFinder, paramsBuilder, eventName);
    }
}

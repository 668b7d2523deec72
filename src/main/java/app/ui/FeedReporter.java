/*
 * Reporting hooks for the feed list. They bind cells and lists for tracking, and report errors,
 * events, location, page views and first-load state.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

import kotlin.jvm.functions.Function1;

public interface FeedReporter {
    void bindCell(PowerCell powerCell, String cellType, Function1 onCellRendered);

    void bindList(SkylightCellList cellList, String pageType);

    /**
     * duration is a boxed Long, so a caller may pass null for it, unlike the primitive int and
     * boolean parameters elsewhere.
     */
    void reportError(int errorCode, String errorType, String errorMsg,
                     String extra, String source, String traceId, Long duration);

    void reportEvent(int eventType, int eventIndex, int eventCount, int eventSubType,
                     int pageType, String reason, boolean isSuccess);

    void reportLocation(String location);

    void reportPageView(int pageType, int pageIndex, int totalCount, int loadedCount,
                        int viewedCount, int loadTimeMs, boolean isFirstLoad);

    void reportState(boolean isFirstLoad);
}

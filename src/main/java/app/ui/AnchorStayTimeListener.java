/*
 * On destroy, turns the tracker's shared nanosecond marks into two millisecond spans. The span
 * from the page start goes to the tracker's reportAnchorStay every time. The span from the anchor
 * start goes to the article logging service only when that start mark is nonzero. Both spans read
 * the end mark, so resetting anchor start and end to 0 has to stay last.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.ArticleModeService;

import java.util.concurrent.TimeUnit;

public final class AnchorStayTimeListener extends KitLinkedNode {
    public final ReportTracker reportTracker;

    public final ParamsBuilder params;

    public final Integer anchorIndex;

    public AnchorStayTimeListener(ReportTracker reportTracker, ParamsBuilder params, Integer anchorIndex) {
        this.reportTracker = reportTracker;
        this.params = params;
        this.anchorIndex = anchorIndex;
    }

    @Override
    public final void onDestroy() {
        // One clock reading ends both spans. Example with marks in nanos: pageStart 1 s, end 4 s,
        // now 6 s gives startTime 5 s, stayTime 2 s and waitTime 3 s, reported as 3000 ms.
        long pageEndNanoTime = System.nanoTime();
        ReportTracker tracker = reportTracker;

        long startTime = pageEndNanoTime - tracker.pageStartNanos;

        long stayTime = pageEndNanoTime - tracker.endNanos;

        long waitTime = startTime - stayTime;

        // span from the start to the end mark when positive, otherwise measured up to now
        long pageDuration = waitTime > 0L ? waitTime : (tracker.endNanos > 0L ? startTime - tracker.endNanos : startTime);

        reportTracker.reportAnchorStay(params, anchorIndex, TimeUnit.NANOSECONDS.toMillis(pageDuration));

        ReportTracker reportTracker2 = this.reportTracker;
        long startTime2 = pageEndNanoTime - reportTracker2.anchorStartNanos;

        long stayTime2 = pageEndNanoTime - reportTracker2.endNanos;

        long waitTime2 = startTime2 - stayTime2;

        // Same rule for the anchor span: with the end mark at 0, waitTime2 is negative, so the
        // span falls back to now minus the anchor start.
        long startTime3 = waitTime2 > 0L ? waitTime2 : (reportTracker2.endNanos > 0L ? startTime2 - reportTracker2.endNanos : startTime2);

        if (this.reportTracker.anchorStartNanos != 0L) {
            ArticleModeService.INSTANCE.getArticleLoggingService().logMultiAnchorStayTime(params, TimeUnit.NANOSECONDS.toMillis(startTime3));
        }

        reportTracker.anchorStartNanos = 0L;
        reportTracker.endNanos = 0L;
    }
}

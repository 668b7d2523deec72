/*
 * Background task that turns the feed items from startIndex through endIndex into
 * ContentInfoStructs holding id, market subtype and request id. It hands them, with the items from
 * fromIndex through endIndex, to the MinGapAgent. run() wraps this in a trace section, and
 * exceptions from reportGap go to ErrorReporter22 under min_gap_cal instead of escaping.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.intervention.ContentInfoStruct;

import java.util.ArrayList;
import java.util.List;

public final class MinGapCalculator implements Runnable {
    public final int fromIndex;
    public final int startIndex;
    public final int endIndex;
    public final List<Aweme> awemes;
    public final MinGapAgent agent;
    public final String requestId;

    public MinGapCalculator(int fromIndex, int startIndex, int endIndex, List<? extends Aweme> awemes, MinGapAgent agent, String requestId) {
        this.fromIndex = fromIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.awemes = (List<Aweme>) awemes;
        this.agent = agent;
        this.requestId = requestId;
    }

    public final void buildAndReportGap() {
        ArrayList structs = new ArrayList<>();
        int from = fromIndex;
        int index = startIndex;
        // Inclusive range: startIndex 2 and endIndex 4 build structs for items 2, 3 and 4; when
        // startIndex exceeds endIndex no structs are built.
        if (index <= endIndex) {
            while (true) {
                Aweme aweme = ListProtector.get(awemes, index);
                ContentInfoStruct struct = new ContentInfoStruct();
                struct.awemeId = aweme.getAid();
                struct.marketSubType = aweme.getMarketSubType();
                struct.logId = aweme.getRequestId();
                structs.add(struct);
                if (index == endIndex) {
                    break;
                }
                index++;
            }
        }
        MinGapAgent gapAgent = agent;
        List source;
        // The end clamps to the list size: with 5 items and endIndex 7 the copy stops at item 4; a
        // fromIndex past that end makes subList throw, outside the try below.
        ArrayList sublist = new ArrayList<>((source = awemes).subList(from, Math.min(endIndex + 1, source.size())));
        String gapRequestId = requestId;
        gapAgent.getClass();
        try {
            gapAgent.reportGap(gapRequestId, structs, sublist);
            return;
        } catch (Exception e) {
            ErrorReporter22.reportError(e, "min_gap_cal");
            return;
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("MinGapAnalyticsAgent@3fac.postCheckMinGapInRange$task$1");
        try {
            // A Throwable that ExceptionFilter.isIgnorable rejects is rethrown, and
            // TraceLogger.end is skipped on that path.
            buildAndReportGap();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MinGapAnalyticsAgent@3fac.postCheckMinGapInRange$task$1");
    }
}

/*
 * Runnable that reports prebuilt content structs and feed items to the MinGapAgent with a null
 * request id, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.intervention.ContentInfoStruct;

import java.util.ArrayList;

public final class MinGapReportTask2 implements Runnable {
    public final MinGapAgent agent;
    public final ArrayList<ContentInfoStruct> structs;
    public final ArrayList<Aweme> awemes;

    public MinGapReportTask2(MinGapAgent agent, ArrayList<ContentInfoStruct> structs, ArrayList<Aweme> awemes) {
        this.agent = agent;
        this.structs = structs;
        this.awemes = awemes;
    }

    @Override
    public final void run() {
        TraceLogger.begin("MinGapAnalyticsAgent@3fac.onPostProcessFeedRequestResponse$task$1");
        try {
            MinGapAgent gapAgent = agent;
            ArrayList<ContentInfoStruct> structList = structs;
            ArrayList<Aweme> awemeList = awemes;
            gapAgent.getClass();
            // Exceptions from reportGap are logged under min_gap_cal and swallowed; other
            // Throwables reach the outer filter.
            try {
                gapAgent.reportGap(null, structList, awemeList);
            } catch (Exception e) {
                ErrorReporter22.reportError(e, "min_gap_cal");
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MinGapAnalyticsAgent@3fac.onPostProcessFeedRequestResponse$task$1");
    }
}

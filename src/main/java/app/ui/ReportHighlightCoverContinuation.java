/*
 * Resume point for reportHighlightCover. It saves the incoming result, marks label with the sign
 * bit, and calls reportHighlightCover again with nulls for its two value arguments and itself as
 * the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = 392, m = "reportHighlightCover")
public final class ReportHighlightCoverContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final /* synthetic */ StoryHighlightsMyDataManager manager;

    public ReportHighlightCoverContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super ReportHighlightCoverContinuation> continuation) {
        super(continuation);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.reportHighlightCover$1");
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of label, which hold the
        // saved step, stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object reportHighlightCover = this.manager.reportHighlightCover(null, null, this);
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.reportHighlightCover$1");
        return reportHighlightCover;
    }
}

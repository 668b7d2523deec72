/*
 * Keeps the resume state of the CoverAndTitle collector's emit. On resume it records the result,
 * flags the label and re-enters the collector's awaitDelayThenRefresh, passing itself as the
 * continuation.
 */
package app.ui;

import Y.CollectorDispatcher;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.screen.HighlightsCreationScreenKt$CoverAndTitle$1$1$1", f = "HighlightsCreationScreen.kt", l = {238}, m = "emit")
public final class CoverAndTitleEmitContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final CollectorDispatcher collector;

    public CoverAndTitleEmitContinuation(CollectorDispatcher collectorDispatcher, Continuation continuation) {
        super(continuation);
        this.collector = collectorDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("HighlightsCreationScreenKt@fa16.CoverAndTitle$1$1$1$emit$1");
        this.result = obj;
        // Only the sign bit changes, so the resume point in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        Object awaitDelayThenRefresh = this.collector.awaitDelayThenRefresh(null, this);
        TraceSection.end("HighlightsCreationScreenKt@fa16.CoverAndTitle$1$1$1$emit$1");
        return awaitDelayThenRefresh;
    }
}

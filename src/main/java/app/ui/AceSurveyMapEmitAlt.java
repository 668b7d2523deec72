/*
 * Continuation for a mapped emit that, on resume, saves the result, marks label with its top bit
 * and calls the collector's emit with null and this object inside a trace span.
 */
package app.ui;

import Y.ContentEventCollector;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyView$buildState$1$1$3$invokeSuspend$$inlined$map$1$2", f = "AdFollowUpAceSurveyView.kt", l = {223}, m = "emit")
public final class AceSurveyMapEmitAlt extends app.ui.SuspendContinuationImpl {

    public java.lang.Object result;
    public int label;
    public final ContentEventCollector collector;

    public AceSurveyMapEmitAlt(ContentEventCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AdFollowUpAceSurveyView@4e80.buildState$1$1$3$invokeSuspend$$inlined$map$1$2$1");
        this.result = $result;
        label = label | 0x80000000;
        // The trace end runs after the collector returns, so the span covers the whole emit call.
        java.lang.Object object = this.collector.emit(null, this);
        TraceLogger.end("AdFollowUpAceSurveyView@4e80.buildState$1$1$3$invokeSuspend$$inlined$map$1$2$1");
        return object;
    }
}

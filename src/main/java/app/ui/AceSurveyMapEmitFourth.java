/*
 * Resumes a mapped emit by saving the result, setting label's top bit and re-entering the
 * collector's emit with null and this continuation, traced by begin and end calls.
 */
package app.ui;

import Y.ContentEventCollector;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyView$buildState$1$1$6$invokeSuspend$$inlined$map$1$2", f = "AdFollowUpAceSurveyView.kt", l = {223}, m = "emit")
public final class AceSurveyMapEmitFourth extends app.ui.SuspendContinuationImpl {

    public java.lang.Object result;
    public int label;
    public final ContentEventCollector collector;

    public AceSurveyMapEmitFourth(ContentEventCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AdFollowUpAceSurveyView@4e80.buildState$1$1$6$invokeSuspend$$inlined$map$1$2$1");
        this.result = $result;
        // Bitwise OR leaves the lower state bits intact, so 3 becomes 0x80000003.
        label = label | 0x80000000;
        // Whatever the collector returns goes straight back to the caller.
        java.lang.Object object = this.collector.emit(null, this);
        TraceLogger.end("AdFollowUpAceSurveyView@4e80.buildState$1$1$6$invokeSuspend$$inlined$map$1$2$1");
        return object;
    }
}

/*
 * Holds the resume state for a suspending emit call; when resumed, it re-enters the collector's
 * delayedUpdate with a false flag and itself as continuation, inside a trace span.
 */
package app.ui;

import Y.ContentEventCollector;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyView$buildState$1$1$5$2", f = "AdFollowUpAceSurveyView.kt", l = {327}, m = "emit")
public final class AceSurveyFalseEmit extends app.ui.SuspendContinuationImpl {

    public java.lang.Object result;
    public int label;
    public final ContentEventCollector collector;

    public AceSurveyFalseEmit(ContentEventCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AdFollowUpAceSurveyView@4e80.buildState$1$1$5$2$emit$1");
        this.result = $result;
        // Sets the top bit and keeps the low bits, so a label of 1 becomes 0x80000001 before
        // re-entry.
        label = label | 0x80000000;
        java.lang.Object object = this.collector.delayedUpdate(false, this);
        TraceLogger.end("AdFollowUpAceSurveyView@4e80.buildState$1$1$5$2$emit$1");
        return object;
    }
}

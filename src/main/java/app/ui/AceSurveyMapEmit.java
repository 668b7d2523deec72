/*
 * Resume state for a mapped emit: it records the incoming result, flags the label and calls the
 * collector's emit with null and itself, returning whatever that call returns.
 */
package app.ui;

import Y.ContentEventCollector;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyView$buildState$1$1$2$invokeSuspend$$inlined$map$1$2", f = "AdFollowUpAceSurveyView.kt", l = {223}, m = "emit")
public final class AceSurveyMapEmit extends app.ui.SuspendContinuationImpl {

    public java.lang.Object result;
    public int label;
    public final ContentEventCollector collector;

    public AceSurveyMapEmit(ContentEventCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AdFollowUpAceSurveyView@4e80.buildState$1$1$2$invokeSuspend$$inlined$map$1$2$1");
        // The result is stored before the flag is set and before the collector is re-entered.
        this.result = $result;
        // OR-ing in 0x80000000 keeps the existing state number, so 2 becomes 0x80000002.
        label = label | 0x80000000;
        java.lang.Object object = this.collector.emit(null, this);
        TraceLogger.end("AdFollowUpAceSurveyView@4e80.buildState$1$1$2$invokeSuspend$$inlined$map$1$2$1");
        return object;
    }
}

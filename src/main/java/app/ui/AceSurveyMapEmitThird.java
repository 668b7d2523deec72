/*
 * Continuation for a mapped emit: resuming it saves the result, raises label's top bit and
 * re-enters the collector's emit with a null value and this object, within a trace span.
 */
package app.ui;

import Y.ContentEventCollector;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyView$buildState$1$1$5$invokeSuspend$$inlined$map$1$2", f = "AdFollowUpAceSurveyView.kt", l = {223}, m = "emit")
public final class AceSurveyMapEmitThird extends app.ui.SuspendContinuationImpl {

    public java.lang.Object result;
    public int label;
    public final ContentEventCollector collector;

    public AceSurveyMapEmitThird(ContentEventCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AdFollowUpAceSurveyView@4e80.buildState$1$1$5$invokeSuspend$$inlined$map$1$2$1");
        this.result = $result;
        // The low bits keep the state number, so 1 becomes 0x80000001.
        label = label | 0x80000000;
        // The collector's result is returned unchanged.
        java.lang.Object object = this.collector.emit(null, this);
        TraceLogger.end("AdFollowUpAceSurveyView@4e80.buildState$1$1$5$invokeSuspend$$inlined$map$1$2$1");
        return object;
    }
}

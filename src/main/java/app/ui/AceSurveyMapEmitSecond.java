/*
 * Carries the result and label for a mapped emit; invokeSuspend records the result, flags label
 * with 0x80000000 and calls the collector's emit with null and itself.
 */
package app.ui;

import Y.ContentEventCollector;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyView$buildState$1$1$4$invokeSuspend$$inlined$map$1$2", f = "AdFollowUpAceSurveyView.kt", l = {223}, m = "emit")
public final class AceSurveyMapEmitSecond extends app.ui.SuspendContinuationImpl {

    public java.lang.Object result;
    public int label;
    public final ContentEventCollector collector;

    public AceSurveyMapEmitSecond(ContentEventCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        // The trace label opened here is closed by the matching end call once emit returns.
        TraceLogger.begin("AdFollowUpAceSurveyView@4e80.buildState$1$1$4$invokeSuspend$$inlined$map$1$2$1");
        this.result = $result;
        label = label | 0x80000000;
        // Its return value is passed through untouched.
        java.lang.Object object = this.collector.emit(null, this);
        TraceLogger.end("AdFollowUpAceSurveyView@4e80.buildState$1$1$4$invokeSuspend$$inlined$map$1$2$1");
        return object;
    }
}

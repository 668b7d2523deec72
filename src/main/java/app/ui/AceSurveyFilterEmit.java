/*
 * Stores a resumed result and re-enters the collector's emit with a null value and itself as
 * continuation, bracketed by trace begin and end markers.
 */
package app.ui;

import Y.ContentEventCollector;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyView$buildState$1$1$3$invokeSuspend$$inlined$filter$1$2", f = "AdFollowUpAceSurveyView.kt", l = {223}, m = "emit")
public final class AceSurveyFilterEmit extends app.ui.SuspendContinuationImpl {

    public java.lang.Object result;
    public int label;
    public final ContentEventCollector collector;

    public AceSurveyFilterEmit(ContentEventCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AdFollowUpAceSurveyView@4e80.buildState$1$1$3$invokeSuspend$$inlined$filter$1$2$1");
        this.result = $result;
        // Only the top bit is added and the low state bits stay, so 0 becomes 0x80000000.
        label = label | 0x80000000;
        // The collector's return value is handed back unchanged.
        java.lang.Object object = this.collector.emit(null, this);
        TraceLogger.end("AdFollowUpAceSurveyView@4e80.buildState$1$1$3$invokeSuspend$$inlined$filter$1$2$1");
        return object;
    }
}

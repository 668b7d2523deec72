/*
 * Holds resume state for MentionListComponent.requestRecommendData and re-enters it with 0, null
 * and this continuation on each resume, between TraceLogger begin and end marks.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aiuikit.impl.mentionlist.component.MentionListComponent", f = "MentionListComponent.kt", l = 329, m = "requestRecommendData")
public final class MentionListRequestRecommendContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MentionListComponent this$0;

    public MentionListRequestRecommendContinuation(MentionListComponent component, Continuation<? super MentionListRequestRecommendContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MentionListComponent@a6a.requestRecommendData$1");
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes 0 and null for the first two parameters, whatever values the first
        // call used.
        Object objRequestRecommendData = this.this$0.requestRecommendData(0, null, this);
        TraceLogger.end("MentionListComponent@a6a.requestRecommendData$1");
        return objRequestRecommendData;
    }
}

/*
 * Resume state for MentionListComponent.getRecommendCache, which takes only a continuation. On
 * resume the result goes into L$0, label gains its sign bit and getRecommendCache is called again
 * with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aiuikit.impl.mentionlist.component.MentionListComponent", f = "MentionListComponent.kt", l = 320, m = "getRecommendCache")
public final class MentionListRecommendCacheContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MentionListComponent this$0;

    public MentionListRecommendCacheContinuation(MentionListComponent component, Continuation<? super MentionListRecommendCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MentionListComponent@a6a.getRecommendCache$1");
        this.L$0 = obj;
        // The low bits of label, which hold the resume point, survive the OR.
        this.label |= Integer.MIN_VALUE;
        Object objGetRecommendCache = this.this$0.getRecommendCache(this);
        TraceLogger.end("MentionListComponent@a6a.getRecommendCache$1");
        return objGetRecommendCache;
    }
}

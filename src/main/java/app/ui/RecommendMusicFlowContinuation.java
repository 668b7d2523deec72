/*
 * Suspension frame for emit on an AnimationFlowCollector. invokeSuspend resumes emit with this
 * frame.
 */
package app.ui;

import Y.AnimationFlowCollector;

@DebugInfo(c = "com.ss.android.ugc.aweme.commercialize.media.impl.view.CommerceRecommendMusicViewDelegate$inflateRecommendViewV2$1$2$1$invokeSuspend$$inlined$map$1$2", f = "CommerceRecommendMusicViewDelegate.kt", l = 223, m = "emit")
public final class RecommendMusicFlowContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AnimationFlowCollector collector;

    public RecommendMusicFlowContinuation(AnimationFlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceRecommendMusicViewDelegate@f949.inflateRecommendViewV2$1$2$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        // The sign bit on label signals a resume, so emit reads its saved progress from this
        // frame. result keeps the value this frame was resumed with, and emit's return is handed
        // back as is.
        this.label |= Integer.MIN_VALUE;
        Object emitted = collector.emit(null, this);
        TraceLogger.end("CommerceRecommendMusicViewDelegate@f949.inflateRecommendViewV2$1$2$1$invokeSuspend$$inlined$map$1$2$1");
        return emitted;
    }
}

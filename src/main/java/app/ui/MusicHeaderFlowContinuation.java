/*
 * Suspension frame for emit on an AnimationFlowCollector. invokeSuspend re-enters emit with this
 * frame so emit continues where it suspended.
 */
package app.ui;

import Y.AnimationFlowCollector;

@DebugInfo(c = "com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v2.CommerceMusicSubstituteMusicListHeaderViewHolder$1$1$invokeSuspend$$inlined$map$1$2", f = "CommerceMusicSubstituteMusicListHeaderViewHolder.kt", l = 223, m = "emit")
public final class MusicHeaderFlowContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AnimationFlowCollector collector;

    public MusicHeaderFlowContinuation(AnimationFlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceMusicSubstituteMusicListHeaderViewHolder@fd5d.<init>$1$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        // Flagging label with the sign bit marks a resume, which lets emit pick up its saved state
        // from this frame. Whatever emit returns is passed back unchanged.
        this.label |= Integer.MIN_VALUE;
        Object emitted = collector.emit(null, this);
        TraceLogger.end("CommerceMusicSubstituteMusicListHeaderViewHolder@fd5d.<init>$1$1$invokeSuspend$$inlined$map$1$2$1");
        return emitted;
    }
}

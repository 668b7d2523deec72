/*
 * Continuation for IMVoicePreloader.processQueue. It keeps the resume value and a state label
 * between suspensions, and when resumed it calls processQueue again with itself so the function
 * can pick up from the saved label.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.service.impl.core.IMVoicePreloader", f = "IMVoicePreloader.kt", l = 79, m = "processQueue")
public final class ProcessQueueContinuation extends ContinuationImpl {
    /**
     * The value handed in on resume, read by processQueue when it continues.
     */
    public Object result;
    public final IMVoicePreloader this$0;
    /**
     * State index for processQueue; invokeSuspend also sets its sign bit.
     */
    public int label;

    /**
     * Keeps the preloader so that resuming can call back into its processQueue.
     */
    public ProcessQueueContinuation(IMVoicePreloader iMVoicePreloader, Continuation<? super ProcessQueueContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = iMVoicePreloader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMVoicePreloader@97ac.processQueue$1");
        this.result = obj;
        // marks the state machine as resumed before re-entering processQueue
        this.label |= Integer.MIN_VALUE;
        // processQueue's return is passed straight back: either its final value or the suspension
        // marker that tells the caller to wait again.
        Object processQueue = this.this$0.processQueue(this);
        TraceLogger.end("IMVoicePreloader@97ac.processQueue$1");
        return processQueue;
    }
}

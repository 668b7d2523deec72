/*
 * Continuation state for a suspending processQueue call on an AnimationQueueManagerAssem. When
 * resumed, it records the resume value, sets the sign bit in labelBits, and calls processQueue
 * again with itself. It returns whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.feature.animation.AnimationQueueManagerAssem;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.feature.animation.AnimationQueueManagerAssem", f = "AnimationQueueManagerAssem.kt", l = {338}, m = "processQueue")
public final class AnimationQueueContinuation extends SuspendContinuationImpl {
    // Holds the latest value this continuation was resumed with.
    public Object result;
    public int labelBits;
    public final AnimationQueueManagerAssem manager;

    public AnimationQueueContinuation(AnimationQueueManagerAssem animationQueueManagerAssem, Continuation<? super AnimationQueueContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = animationQueueManagerAssem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AnimationQueueManagerAssem@5e87.processQueue$1");
        this.result = obj;
        // OR with Integer.MIN_VALUE sets bit 31 and leaves every lower bit as it was.
        this.labelBits |= Integer.MIN_VALUE;
        Object objProcessQueue = this.manager.processQueue(this);
        TraceLogger.end("AnimationQueueManagerAssem@5e87.processQueue$1");
        return objProcessQueue;
    }
}

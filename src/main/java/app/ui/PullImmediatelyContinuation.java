/*
 * Holds the resume state of GetMsgByUserBuffer.pullImmediately, which takes no argument besides
 * the continuation. On resume it stores the incoming value and re-enters that method with itself,
 * inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.bytedance.im.core.internal.link.usecase.getmsgbyuser.requestbuffer.GetMsgByUserRequestBuffer",
  f = "GetMsgByUserRequestBuffer.kt",
  l = {167, 174},
  m = "pullImmediately"
)
public final class PullImmediatelyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetMsgByUserBuffer buffer;

    public PullImmediatelyContinuation(GetMsgByUserBuffer c, Continuation<? super PullImmediatelyContinuation> ks) {
        super((Continuation) ks);
        this.buffer = c;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GetMsgByUserRequestBuffer@508f.pullImmediately$1");
        this.result = result;
        // The sign bit on label tells pullImmediately that it is being resumed, not called afresh.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.buffer.pullImmediately(this);
        TraceLogger.end("GetMsgByUserRequestBuffer@508f.pullImmediately$1");
        return outcome;
    }
}

/*
 * Suspension state for HeartbeatSession.tickLoop. invokeSuspend saves the resumed value in result
 * and ORs Integer.MIN_VALUE into label. It then re-enters tickLoop with a null first argument and
 * this object, and returns its result. session is a mutable slot separate from the final
 * heartbeatSession receiver.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.minis.trace.heartbeat.HeartbeatSession", f = "MinisHeartbeatController.kt", l = 189, m = "tickLoop")
public final class HeartbeatTickLoopContinuation extends ContinuationImpl2 {
    public Object result;

    public int label;

    public HeartbeatTickState session;

    public final HeartbeatSession heartbeatSession;

    public HeartbeatTickLoopContinuation(HeartbeatSession heartbeatSession, Continuation<? super HeartbeatTickLoopContinuation> completion) {
        super(completion);
        this.heartbeatSession = heartbeatSession;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("HeartbeatSession@a8fa.tickLoop$1");
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        value = this.heartbeatSession.tickLoop(null, this);
        TraceSection.end("HeartbeatSession@a8fa.tickLoop$1");
        return value;
    }
}

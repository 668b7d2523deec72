/*
 * Holds the resume state for LinkTracker.doSend, with fields for the event, name, params, callback
 * and tracker next to result and label. invokeSuspend stores the incoming result, sets the top bit
 * of label and re-enters doSend between trace markers.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.linkcore.tracker.TrackerImpl", f = "TrackerImpl.kt", l = {213}, m = "realSendEvent$doSend")
public final class RealSendEventDoSendContinuation extends ContinuationImpl2 {
    public Object event;
    public Object eventName;
    public Object params;
    public ParamsCallback callback;
    public LinkMicDebugTracker tracker;
    public Object result;
    public int label;

    public RealSendEventDoSendContinuation(Continuation<? super RealSendEventDoSendContinuation> completion) {
        super((Continuation) completion);
    }

    @Override
    public Object invokeSuspend(Object resultValue) {
        String tag = "TrackerImpl@989c.realSendEvent$doSend$1";
        TraceLogger.begin(tag);
        result = resultValue;
        label |= Integer.MIN_VALUE;
        // Every value argument is null here; this continuation, carrying its stored result and
        // label, is the only real argument.
        Object res = LinkTracker.doSend(null, null, null, null, null, this);
        TraceLogger.end(tag);
        return res;
    }
}

/*
 * Holds the resume state for a LinkTracker's suspending initializeInternal call. invokeSuspend
 * stores the incoming result, sets the top bit of label and calls initializeInternal again with
 * itself as continuation. That call is wrapped in trace begin and end markers.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.linkcore.tracker.TrackerImpl", f = "TrackerImpl.kt", l = {76}, m = "initializeInternal")
public final class InitializeInternalContinuation extends ContinuationImpl2 {
    public Object result;
    public final LinkTracker tracker;
    public int label;

    public InitializeInternalContinuation(LinkTracker linkTracker, Continuation<? super InitializeInternalContinuation> completion) {
        super((Continuation) completion);
        this.tracker = linkTracker;
    }

    @Override
    public Object invokeSuspend(Object resultValue) {
        String tag = "TrackerImpl@989c.initializeInternal$1";
        TraceLogger.begin(tag);
        result = resultValue;
        label |= Integer.MIN_VALUE;
        Object res = tracker.initializeInternal(this);
        TraceLogger.end(tag);
        return res;
    }
}

/*
 * Coroutine continuation for EventTrackingExtKt.getUserAccountType. invokeSuspend stores the
 * resumed value in result and calls that function again with this continuation, between
 * TraceLogger begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.util.EventTrackingExtKt", f = "EventTrackingExt.kt", l = {15}, m = "getUserAccountType")
public final class EventUserAccountTypeContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;

    public EventUserAccountTypeContinuation(Continuation<? super EventUserAccountTypeContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EventTrackingExtKt@3e90.getUserAccountType$1");
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits, so getUserAccountType can recognise
        // this object as its own resumed continuation rather than a new caller.
        this.label |= Integer.MIN_VALUE;
        Object userAccountType = EventTrackingExtKt.getUserAccountType(null, this);
        TraceLogger.end("EventTrackingExtKt@3e90.getUserAccountType$1");
        return userAccountType;
    }
}

/*
 * Suspension state for NetworkTimeoutCheckerExt.check. label and result carry the current step and
 * the resumed value between suspensions. invokeSuspend stores the value it was resumed with and
 * sets the sign bit of label. It then calls check again with this object so the suspended call
 * carries on.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.extensions.NetworkUtilsExtKt", f = "NetworkUtilsExt.kt", l = {33}, m = "checkNetworkWithTimeout")
public final class CheckNetworkWithTimeoutExtState<T> extends ContinuationImpl2 {
    public int label;
    public Object result;

    public CheckNetworkWithTimeoutExtState(Continuation<? super CheckNetworkWithTimeoutExtState> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("NetworkUtilsExtKt@675e.checkNetworkWithTimeout$1");
        this.result = obj;
        // OR-ing in the sign bit leaves the lower bits of label, and the step kept in them,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object check = NetworkTimeoutCheckerExt.check(null, this);
        MethodTracer.end("NetworkUtilsExtKt@675e.checkNetworkWithTimeout$1");
        return check;
    }
}

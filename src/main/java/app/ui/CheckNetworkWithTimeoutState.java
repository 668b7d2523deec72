/*
 * Suspension state for NetworkTimeoutChecker.check. It keeps the step in label and the resumed
 * value in result. On each resume it records the value, flags label and re-enters check with
 * itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.utils.NetworkUtilsExtKt", f = "NetworkUtilsExt.kt", l = {29}, m = "checkNetworkWithTimeout")
public final class CheckNetworkWithTimeoutState<T> extends ContinuationImpl2 {
    public int label;
    public Object result;

    public CheckNetworkWithTimeoutState(Continuation<? super CheckNetworkWithTimeoutState> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("NetworkUtilsExtKt@e870.checkNetworkWithTimeout$1");
        this.result = obj;
        // Only the sign bit is added; the lower bits of label keep their step number.
        this.label |= Integer.MIN_VALUE;
        Object check = NetworkTimeoutChecker.check(null, this);
        MethodTracer.end("NetworkUtilsExtKt@e870.checkNetworkWithTimeout$1");
        return check;
    }
}

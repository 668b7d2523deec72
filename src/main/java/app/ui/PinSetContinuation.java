/*
 * Continuation for a suspended PINApi.setPIN call. invokeSuspend records the resume result in L$0,
 * marks label, and calls setPIN again with null, false and this object. It returns the result of
 * that call between a matching pair of trace calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.pin.PINApi;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.pin.PINApi", f = "PINApi.kt", l = {31, 33}, m = "setPIN")
public final class PinSetContinuation extends ContinuationImpl2 {
    public Object L$0;
    public int label;
    public final PINApi api;

    public PinSetContinuation(PINApi api, Continuation<? super PinSetContinuation> continuation) {
        super((Continuation) continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PINApi@373e.setPIN$1");
        this.L$0 = obj;
        // Flag the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        Object setPIN = this.api.setPIN(null, false, this);
        TraceSection.end("PINApi@373e.setPIN$1");
        return setPIN;
    }
}

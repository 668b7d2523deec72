/*
 * Suspension state for IMEventProtocolDispatcher.interceptMessageEvent, holding the event, a
 * second slot, the resume label and the result. On resume it stores the result, sets the sign bit
 * of label, and re-enters interceptMessageEvent with itself as the continuation, with trace
 * markers around the call.
 */
package app.ui;

import com.ss.android.ugc.tools.chat.message.compact.IMEventProtocolDispatcher;

@_0myo(c = "com.ss.android.ugc.tools.chat.message.compact.IMEventProtocolDispatcher", f = "IMEventProtocolDispatcher.kt", l = 60, m = "interceptMessageEvent")
public final class IMEventInterceptContinuation extends _03Yr {
    public MessageEvent L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final IMEventProtocolDispatcher this$0;

    public IMEventInterceptContinuation(IMEventProtocolDispatcher dispatcher, _03KS<? super IMEventInterceptContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceHelper.begin("IMEventProtocolDispatcher@bd52.interceptMessageEvent$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.interceptMessageEvent(null, this);
        TraceHelper.end("IMEventProtocolDispatcher@bd52.interceptMessageEvent$1");
        // The outcome of the re-entered call is returned unchanged after the trace ends.
        return outcome;
    }
}

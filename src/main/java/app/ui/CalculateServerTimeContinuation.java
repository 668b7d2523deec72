/*
 * Continuation object for the component's calculateServerTime suspend call. It keeps a long, the
 * latest resume result and the state label between suspensions. On resume it stores the result,
 * flags the label, and calls calculateServerTime again with itself as the continuation. The call
 * is bracketed by trace begin and end markers.
 */
package app.ui;

import com.bytedance.tts.pigeon.paas.components.base.PigeonIDCChangeComponent;

@ContinuationDebugInfo(c = "com.bytedance.tts.pigeon.paas.components.base.PigeonIDCChangeComponent", f = "PigeonIDCChangeComponent.kt", l = 72, m = "calculateServerTime")
public final class CalculateServerTimeContinuation extends SuspendContinuationImpl {
    /**
     * A long value that must survive while calculateServerTime is suspended.
     */
    public long timestamp;

    public Object result;

    public int label;

    public final PigeonIDCChangeComponent component;

    public CalculateServerTimeContinuation(PigeonIDCChangeComponent pigeonIDCChangeComponent, Continuation2<? super CalculateServerTimeContinuation> continuation) {
        super((Continuation2) continuation);
        this.component = pigeonIDCChangeComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PigeonIDCChangeComponent@bd58.calculateServerTime$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resumption while the low bits keep the state,
        // so calculateServerTime continues with this object rather than starting over.
        this.label |= Integer.MIN_VALUE;
        obj = this.component.calculateServerTime(this, null);
        TraceLogger.end("PigeonIDCChangeComponent@bd58.calculateServerTime$1");
        return obj;
    }
}

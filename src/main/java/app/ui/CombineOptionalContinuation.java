/*
 * Suspend continuation for CombineCollector.emit: when resumed it stores the incoming result, sets
 * the top bit of label and calls emit again with a null value and itself, wrapping that call in
 * begin and end trace markers.
 */
package app.ui;

import app.lambda.CombineCollector;

import X._03KS;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.gamora.recorder.sticker.childeffectpanel.ChildEffectButtonComponentKt$combineOptional$$inlined$map$1$2", f = "ChildEffectButtonComponent.kt", l = 223, m = "emit")
public final class CombineOptionalContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final CombineCollector collector;

    public CombineOptionalContinuation(CombineCollector combineCollector, _03KS continuation) {
        super(continuation);
        this.collector = combineCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChildEffectButtonComponentKt@8fdd.combineOptional$$inlined$map$1$2$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // intact.
        this.label |= Integer.MIN_VALUE;
        Object objEmit = this.collector.emit(null, this);
        TraceLogger.end("ChildEffectButtonComponentKt@8fdd.combineOptional$$inlined$map$1$2$1");
        return objEmit;
    }
}

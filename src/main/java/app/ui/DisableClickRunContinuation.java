/*
 * Keeps a label, a CkeHost and the last result for a call to the static
 * CkeContextKt.disableClickRun, and when invoked re-enters it with two null arguments and itself.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.bytedance.effectcreatormobile.ckeapi.newapi.ICKEContextKt", f = "ICKEContext.kt", l = {60, 67}, m = "disableClickRun")
public final class DisableClickRunContinuation extends _03Yr {
    public Object result;
    public int label;
    public CkeHost host;

    public DisableClickRunContinuation(_03KS<? super DisableClickRunContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ICKEContextKt@cd5f.disableClickRun$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Whatever disableClickRun returns is passed back unchanged.
        Object objDisableClickRun = CkeContextKt.disableClickRun(null, null, this);
        TraceLogger.end("ICKEContextKt@cd5f.disableClickRun$1");
        return objDisableClickRun;
    }
}

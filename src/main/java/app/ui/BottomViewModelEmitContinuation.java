/*
 * Keeps a label and the last value for an emit on the given FlowCollector3, and when invoked
 * re-enters that collector's emit with null and itself.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.social.creation.edit.uiviewmodel.BottomViewModelDelegate$special$$inlined$map$1$2", f = "BottomViewModelDelegate.kt", l = {223}, m = "emit")
public final class BottomViewModelEmitContinuation extends _03Yr {
    public final FlowCollector3 collector;
    public int label;
    public Object value;

    public BottomViewModelEmitContinuation(FlowCollector3 collector, _03KS continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BottomViewModelDelegate@d5d3.special$$inlined$map$1$2$1");
        this.value = obj;
        // Setting the sign bit keeps the low bits intact, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object objEmit = this.collector.emit(null, this);
        TraceLogger.end("BottomViewModelDelegate@d5d3.special$$inlined$map$1$2$1");
        return objEmit;
    }
}

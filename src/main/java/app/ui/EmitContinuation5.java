/*
 * Continuation object for a suspended emit call on MapCollector. When resumed, invokeSuspend
 * records the incoming result in L$0, sets the sign bit of label and calls emit again with itself.
 * The call is wrapped in TraceLogger begin and end markers that use the same tag.
 */
package app.ui;

import X._03KS;
import X._0myo;

import lambda.MapCollector;

@_0myo(c = "com.bytedance.android.live.liveinteract.multihost.biz.link.viewmodel.LeagueMatchCountdownTimerViewModelImpl$special$$inlined$map$1$2", f = "LeagueMatchCountdownTimerViewModel.kt", l = 223, m = "emit")
public final class EmitContinuation5 extends SuspendContinuationImpl {
    public Object L$0;
    public int label;
    public final MapCollector this$0;

    public EmitContinuation5(MapCollector mapCollector, _03KS continuation) {
        super(continuation);
        this.this$0 = mapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LeagueMatchCountdownTimerViewModelImpl@96c6.special$$inlined$map$1$2$1");
        this.L$0 = obj;
        // OR-ing Integer.MIN_VALUE sets only the top bit; the lower bits of label stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns is passed straight back to the caller.
        Object emit = this.this$0.emit(null, this);
        TraceLogger.end("LeagueMatchCountdownTimerViewModelImpl@96c6.special$$inlined$map$1$2$1");
        return emit;
    }
}

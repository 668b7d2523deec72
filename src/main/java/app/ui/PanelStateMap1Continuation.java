/*
 * Continuation for a suspended emit in a mapped flow collector. When resumed, it stores the result
 * and calls the collector's emit again with itself, so emit continues from the state it saved
 * before suspending.
 */
package app.ui;

import Y.AgS276S0100000_10;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel$special$$inlined$map$1$2", f = "PanelStateViewModel.kt", l = { 223 }, m = "emit")
public final class PanelStateMap1Continuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final AgS276S0100000_10 this$0;
    public PanelStateMap1Continuation(AgS276S0100000_10 collector, Continuation completion) {
        super(completion);
        this$0 = collector;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        // Trace markers bracket the re-entry so its time shows up as one named section.
        TraceLogger.begin("PanelStateViewModel@ff7a.special$$inlined$map$1$2$1");
        this.L$0 = $result;
        // Setting the sign bit of label tells emit that this continuation is being resumed, so it
        // reuses it rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object result = this$0.emit(null, this);
        TraceLogger.end("PanelStateViewModel@ff7a.special$$inlined$map$1$2$1");
        return result;
    }
}

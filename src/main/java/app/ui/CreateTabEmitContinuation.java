/*
 * Continuation used when a DispatchCollector's emit suspends. On resumption, invokeSuspend saves
 * the incoming result in L$0, sets the top bit of label, and calls collector.emit again with a
 * null value and this object. It returns whatever emit returns, inside a trace section opened and
 * closed with the same label.
 */
package app.ui;

import Y.DispatchCollector;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.mvvm.CreateTabBottomBtnViewModel$onInit$1$2", f = "CreateTabBottomBtnViewModel.kt", l = {93, 94}, m = "emit")
public final class CreateTabEmitContinuation extends ContinuationImpl2 {
    public Object L$0;
    public int label;
    public final DispatchCollector collector;
    public CreateTabBottomBtnModel savedModel;
    public TabState savedState;

    public CreateTabEmitContinuation(DispatchCollector dispatchCollector, Continuation continuation) {
        super(continuation);
        this.collector = dispatchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CreateTabBottomBtnViewModel@8f4d.onInit$1$2$emit$1");
        this.L$0 = obj;
        // Flag the call as a resumption of the suspended emit
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceSection.end("CreateTabBottomBtnViewModel@8f4d.onInit$1$2$emit$1");
        return emit;
    }
}

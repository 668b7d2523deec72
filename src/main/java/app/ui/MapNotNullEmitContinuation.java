/*
 * Holds the state of a suspended emit call on an EmitSwitch2. invokeSuspend stores the resumed
 * value and calls emit again to continue.
 */
package app.ui;

import Y.EmitSwitch2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.relation.usercard.vm.UserCardListViewModel$init$1$invokeSuspend$$inlined$mapNotNull$1$2", f = "UserCardListViewModel.kt", l = {225}, m = "emit")
public final class MapNotNullEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EmitSwitch2 emitSwitch;

    public MapNotNullEmitContinuation(EmitSwitch2 emitSwitch, Continuation continuation) {
        super(continuation);
        this.emitSwitch = emitSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UserCardListViewModel@982.init$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
        this.result = obj;
        // The sign bit marks a resumption, so emit continues with this continuation instead of
        // making a new one.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null here. The resumed call takes its data from this continuation.
        Object emit = this.emitSwitch.emit(null, this);
        TraceLogger.end("UserCardListViewModel@982.init$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
        return emit;
    }
}

/*
 * Holds the suspended state of SuspendMapEmitter.emit so that the call can be resumed after a
 * downstream emit suspends.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader$observeDraftWithAsyncTasks$1$invokeSuspend$lambda$1$$inlined$map$1$2", f = "DraftLoader.kt", l = {224,
        223}, m = "emit")
public final class DraftTaskMapEmit extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public final SuspendMapEmitter owner;

    public DraftTaskMapEmit(SuspendMapEmitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("DraftLoader@8d42.observeDraftWithAsyncTasks$1$invokeSuspend$lambda$1$$inlined$map$1$2$1");
        this.result = object;
        // Setting the sign bit marks this call as a resumption. emit is passed null because it
        // reads the saved result from this object rather than from the argument.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.owner.emit(null, this);
        TraceSection.end("DraftLoader@8d42.observeDraftWithAsyncTasks$1$invokeSuspend$lambda$1$$inlined$map$1$2$1");
        return emit;
    }
}

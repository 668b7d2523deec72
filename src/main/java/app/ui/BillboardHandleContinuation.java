/*
 * Continuation state for a suspending billboard handle call. The pending fields and the label keep
 * its place across suspension. invokeSuspend stores the resumed value and re-enters the action's
 * handle with this object so the call continues where it stopped.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.communication.action.SeaLiveBillboardHandleAction", f = "SeaLiveBillboardHandleAction.kt", l = {155, 166}, m = "handle")
public final class BillboardHandleContinuation extends SuspendContinuationImpl {
    public Object pendingArg;
    public Object pendingParams;
    public Object pendingCallback;
    public Object pendingUser;
    public Object pendingContext;
    public Object result;
    public int label;
    public final BillboardEditAction action;

    public BillboardHandleContinuation(BillboardEditAction action, Continuation<? super BillboardHandleContinuation> continuation) {
        super((Continuation) continuation);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SeaLiveBillboardHandleAction@1a0f.handle$1");
        this.result = obj;
        // Setting the top bit flags the label as a resume, the usual Kotlin coroutine convention,
        // so handle reuses this object instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        // A null first argument is passed; on resume, handle reads its saved state from this
        // continuation.
        Object handle = this.action.handle(null, this);
        TraceSection.end("SeaLiveBillboardHandleAction@1a0f.handle$1");
        return handle;
    }
}

/*
 * Keeps the suspended state of ClickDraftHelper.clickShootingI2v between its suspension points,
 * including a ValueRef, and re-enters that method when resumed.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.helper.ClickDraftHelper", f = "ClickDraftHelper.kt", l = {82, 121, 123}, m = "clickShootingI2v")
public final class ClickShootingI2vContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ValueRef L$3;

    public Object result;
    public int label;
    public final /* synthetic */ ClickDraftHelper this$0;

    public ClickShootingI2vContinuation(ClickDraftHelper clickDraftHelper, Continuation<? super ClickShootingI2vContinuation> continuation) {
        super(continuation);
        this.this$0 = clickDraftHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.monitor("ClickDraftHelper@c135.clickShootingI2v$1");
        this.result = obj;
        // The sign bit on label marks a resumption, and clickShootingI2v receives this object as
        // its continuation.
        this.label |= Integer.MIN_VALUE;
        Object objClickShootingI2v = this.this$0.clickShootingI2v(null, null, null, null, null, this);
        TraceLogger.monitorEnd("ClickDraftHelper@c135.clickShootingI2v$1");
        return objClickShootingI2v;
    }
}

/*
 * Keeps the suspended state of ClickDraftHelper.clickAIPlaygroundDraft across its suspension
 * points and re-enters that method on resume. Typed slots hold a NewDraftDetails, two Function0
 * callbacks and a ValueRef, alongside untyped L$0 and the label and result bookkeeping.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.helper.ClickDraftHelper", f = "ClickDraftHelper.kt", l = {181, 236}, m = "clickAIPlaygroundDraft")
public final class ClickAIPlaygroundDraftContinuation2 extends SuspendContinuationImpl {
    public Object L$0;
    public NewDraftDetails L$1;
    public Function0 L$2;
    public Function0 L$3;
    public ValueRef L$4;

    public Object result;
    public int label;
    public final /* synthetic */ ClickDraftHelper this$0;

    public ClickAIPlaygroundDraftContinuation2(ClickDraftHelper clickDraftHelper, Continuation<? super ClickAIPlaygroundDraftContinuation2> continuation) {
        super(continuation);
        this.this$0 = clickDraftHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.monitor("ClickDraftHelper@c135.clickAIPlaygroundDraft$1");
        this.result = obj;
        // The sign bit on label marks a resumption for clickAIPlaygroundDraft, which receives this
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        Object objClickAIPlaygroundDraft = this.this$0.clickAIPlaygroundDraft(null, null, null, null, null, this);
        TraceLogger.monitorEnd("ClickDraftHelper@c135.clickAIPlaygroundDraft$1");
        return objClickAIPlaygroundDraft;
    }
}

/*
 * Holds the state and resume point of the suspended save call. Each resume stores the incoming
 * result and re-enters AnnotationProcessor.saveDraft with this continuation.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Continuation of the suspending save operation in DraftSaveOp.kt.
 */
@ContinuationMetadata(
    c = "com.ss.android.ugc.aweme.tools.draft.operate.DraftSaveOpKt",
    f = "DraftSaveOp.kt",
    l = {153, 188},
    m = "save"
)
public final class DraftSaveContinuation extends SuspendContinuationImpl {
    public Object result;
    public Object state;
    public int label;
    public DraftSaveParams operand;
    public Function1 onProgress;

    public DraftSaveContinuation(CoroutineContinuation<? super DraftSaveContinuation> cont) {
        super((CoroutineContinuation) cont);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("DraftSaveOpKt@48ea.save$1");
        this.result = $result;
        // Setting the top bit of label marks the call as a resumption for saveDraft, which gets
        // this continuation along with null arguments.
        this.label |= Integer.MIN_VALUE;
        Object result = AnnotationProcessor.saveDraft(null, null, this);
        TraceLogger.end("DraftSaveOpKt@48ea.save$1");
        return result;
    }
}

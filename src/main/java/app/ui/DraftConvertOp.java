/*
 * Coroutine body that turns an edit model into a draft. invokeSuspend fetches the DraftEditService
 * from EditorServiceLocator and returns the AwemeDraft that createDraft builds from the input's
 * editModel and params. invoke creates a fresh instance through create and runs it once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationStep;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.operate.DraftSaveOpKt$convertToDraft$2", f = "DraftSaveOp.kt", l = {}, m = "invokeSuspend")
public final class DraftConvertOp extends SuspendLambdaBase implements Function2 {
    public final DraftConvertInput input;

    public DraftConvertOp(DraftConvertInput draftConvertInput, CoroutineContinuation<? super DraftConvertOp> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.input = draftConvertInput;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument is dropped; only the captured input and the new continuation carry
        // over.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DraftConvertOp(this.input, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationStep) (Object) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftSaveOpKt@48ea.convertToDraft$2");
        CoroutineIntrinsics.suspendedMarker();
        // The incoming result is checked before any work, so a failure handed in stops the draft
        // from being created.
        ResultUtils.throwOnFailure(obj);
        DraftEditService editService = EditorServiceLocator.getInstance().getEditService();
        DraftConvertInput convertInput = this.input;
        AwemeDraft createDraft = editService.createDraft(convertInput.editModel, convertInput.params);
        TraceLogger.end("DraftSaveOpKt@48ea.convertToDraft$2");
        // The draft itself is this coroutine's return value, not Unit.
        return createDraft;
    }
}

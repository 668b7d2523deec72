/*
 * Coroutine body that dismisses the share model's loading dialog. invoke clones the body through
 * create and runs it with Unit. invokeSuspend rethrows a failed resume value, then dismisses the
 * dialog only if one exists.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.share.HandleShareProcessModel$hideProgressBar$1", f = "HandleShareProcessModel.kt", l = {}, m = "invokeSuspend")
public final class HideProgressBarContinuation extends SuspendLambda implements Function2 {
    public final ShareCompletion model;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((HideProgressBarContinuation) create(obj, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    public HideProgressBarContinuation(ShareCompletion shareCompletion, Continuation continuation) {
        super(2, continuation);
        this.model = shareCompletion;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideProgressBarContinuation(this.model,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HandleShareProcessModel@e131.hideProgressBar$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultControl.throwOnFailure(obj);
        LoadingDialog dialog = this.model.dialog;
        // Null when ShowProgressBarContinuation never ran for this model, so there is nothing to
        // dismiss.
        if (dialog != null) {
            // The model keeps its dialog reference, so a later ShowProgressBarContinuation run
            // shows this same instance again rather than building a new one.
            DialogUtils.dismiss(dialog);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("HandleShareProcessModel@e131.hideProgressBar$1");
        return unit;
    }
}

/*
 * Suspend lambda that advances shared restore progress by a fixed step. Each run adds step to the
 * shared IntHolder, copies the new total into DraftRestoreUtils.loadingId and passes it to the
 * navigation state when one is set. create reuses the same holder, step and handlers, so every
 * copy updates one counter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.operate.DraftFileRestoreHandlers$restore$2$setProgress$2", f = "IDraftFileRestoreHandler.kt", l = {}, m = "invokeSuspend")
public final class RestoreProgressContinuation extends SuspendLambda implements Function2 {
    public final RestoreHandlers handlers;
    public final IntHolder progress;
    public final int step;

    public RestoreProgressContinuation(IntHolder intHolder, int i, RestoreHandlers restoreHandlers, Continuation<? super RestoreProgressContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.progress = intHolder;
        this.step = i;
        this.handlers = restoreHandlers;
    }

    @Override // X.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RestoreProgressContinuation(this.progress, this.step, this.handlers, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with Unit; the
        // first argument goes to create, which does not store it.
        return ((RestoreProgressContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // X.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftFileRestoreHandlers@aee8.restore$2$setProgress$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any progress changes.
        ResultUtils.throwOnFailure(obj);
        IntHolder intHolder = this.progress;
        // Example: progress 40 with step 15 becomes 55, and 55 is what loadingId and the
        // navigation state receive.
        int i = intHolder.element + this.step;
        intHolder.element = i;
        DraftRestoreUtils.loadingId = i;
        NavigationState navigationState = this.handlers.params.navigationState;
        // Without a navigation state, only the holder and loadingId change.
        if (navigationState != null) {
            navigationState.setProgress(i);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftFileRestoreHandlers@aee8.restore$2$setProgress$2");
        return unit;
    }
}

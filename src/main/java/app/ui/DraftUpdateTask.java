/*
 * Delivers one draft event and its force flag to the loader's update callback from within a
 * coroutine. create ignores its value argument, since everything the body needs is fixed at
 * construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader$updateDraftDataWithAsyncTask$1", f = "DraftLoader.kt", l = {}, m = "invokeSuspend")
public final class DraftUpdateTask extends SuspendLambda implements Function2 {
    public final DraftAsyncTaskViewModel loader;
    public final ActionEvent3 draft;
    public final boolean forceUpdate;

    public DraftUpdateTask(DraftAsyncTaskViewModel loader, ActionEvent3 draft, boolean forceUpdate, Continuation<? super DraftUpdateTask> continuation) {
        super(2, (Continuation) continuation);
        this.loader = loader;
        this.draft = draft;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DraftUpdateTask(this.loader, this.draft, this.forceUpdate, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("DraftLoader@8d42.updateDraftDataWithAsyncTask$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before the callback is looked up.
        ResultUtils.throwOnFailure(object);
        // The callback is read when the body runs, not when the task is built, so a callback set
        // or cleared in between decides the outcome. When it is null, the event is dropped without
        // error.
        DraftUpdateCallback draftUpdateCallback = this.loader.updateCallback;
        if (draftUpdateCallback != null) {
            draftUpdateCallback.onDraftUpdated(this.draft, this.forceUpdate);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DraftLoader@8d42.updateDraftDataWithAsyncTask$1");
        return unit;
    }
}

/*
 * Coroutine body that installs a publish edit model into the NLE model store held by the manager.
 * invoke builds a fresh instance through create and runs invokeSuspend at once with Unit.
 * invokeSuspend rethrows a failed prior result, sets the model, and brackets the work in a
 * begin/end trace pair. The body never suspends, so the whole sync runs on the caller's thread in
 * one step.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.publish.save.controll.EPSyncTaskManager$prepare$1$1", f = "EPSyncTaskManager.kt", l = {}, m = "invokeSuspend")
public final class EpSyncTask extends SuspendBlock implements Function2 {
    public final VideoPublishEditModel model;
    public final EditProModelSync manager;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EPSyncTaskManager@bbc.prepare$1$1");
        // The returned suspension marker is unused because no call below suspends.
        SuspendIntrinsics.getCoroutineSuspended();

        // A failure carried in obj is thrown here, before the model store is touched, and the
        // matching trace end call is then skipped.
        ResultUtils.throwOnFailure(obj);
        manager.modelHolder.getNleModelStore().setModel(model);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EPSyncTaskManager@bbc.prepare$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation creates a new instance bound to the given continuation rather than
        // reusing this one, so repeated calls don't share state.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public EpSyncTask(EditProModelSync editProModelSync, VideoPublishEditModel videoPublishEditModel, CoroutineContinuation<? super EpSyncTask> continuation) {
        // Arity 2 matches Function2, whose two arguments are a receiver and the continuation.
        super(2, (CoroutineContinuation) continuation);
        this.manager = editProModelSync;
        this.model = videoPublishEditModel;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new EpSyncTask(manager, model, (CoroutineContinuation) continuation);
    }
}

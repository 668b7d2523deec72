/*
 * Reports a mob-save event for a PhotoEditProcessor. Its snapshot is read from task.editSnapshot
 * when the coroutine runs, not when it is built. invoke builds a fresh instance through create and
 * runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendTask;

@SuspendMetadata(c = "com.ss.android.ugc.gamora.editorpro.publish.save.PublishMobTask$mobSave$1", f = "PublishMobTask.kt", l = {}, m = "invokeSuspend")
public final class PublishMobSaveTask extends SuspendingLambda implements Function2 {
    public final PhotoEditProcessor task;
    public final boolean reportFlag;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PublishMobTask@4493.mobSave$1");
        SuspendMarkers.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // Read at run time, so a snapshot set on the task after construction but before the run is
        // the one reported.
        PublishEditSnapshot editSnapshot = task.editSnapshot;
        // When the task has no snapshot yet, nothing is reported. The trace is still ended, so
        // that begin and end stay paired.
        if (editSnapshot == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PublishMobTask@4493.mobSave$1");
            return unit;
        }
        // The sixth argument is always false here as well, and reportFlag is passed last.
        PublishEventReporter.reportMobSave(editSnapshot.editModel, editSnapshot.startMs, editSnapshot.endMs,
                editSnapshot.publishType, editSnapshot.keepAudio, false, editSnapshot.nleModel, editSnapshot.sessionId, editSnapshot.autoSave, reportFlag);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PublishMobTask@4493.mobSave$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendTask) (Object) create(scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PublishMobSaveTask(PhotoEditProcessor task, boolean reportFlag, ContinuationHandle<? super PublishMobSaveTask> completion) {
        super(2, (ContinuationHandle) completion);
        this.task = task;
        this.reportFlag = reportFlag;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> completion) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new PublishMobSaveTask(task, reportFlag, (ContinuationHandle) completion);
    }
}

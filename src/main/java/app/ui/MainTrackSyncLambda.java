/*
 * Suspend lambda that, when run, releases the sticker adapter held in the task's editor components
 * and resets the task's auto-crop config. create builds a fresh instance bound to the same task.
 * invoke creates one and runs it, and invokeSuspend does the work between trace begin and end
 * markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.eda.datasync.task.MainTrackEDADataSyncTask$onSyncData$5", f = "MainTrackEDADataSyncTask.kt", l = {}, m = "invokeSuspend")
public final class MainTrackSyncLambda extends SuspendLambda implements Function2 {
    public final MainTrackEditTask task;

    public MainTrackSyncLambda(MainTrackEditTask mainTrackEditTask, Continuation<? super MainTrackSyncLambda> continuation) {
        super(2, (Continuation) continuation);
        this.task = mainTrackEditTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MainTrackSyncLambda(this.task, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MainTrackSyncLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MainTrackEDADataSyncTask@58f7.onSyncData$5");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the value passed in is a failure result, before any release or reset
        // happens.
        ResultUtils.throwOnFailure(obj);
        // The adapter is the sticker live data's current value, which may be null; in that case
        // nothing is released.
        EditAdapterApi adapterApi = (EditAdapterApi) ((EditorComponentsHolder) this.task.editAdapterApi.getValue(this.task, MainTrackEditTask.delegatedProperties[1])).getStickerLiveData().getValue();
        if (adapterApi != null) {
            adapterApi.release();
        }
        // The result stays null when no auto-crop config exists, and becomes Unit only after a
        // reset.
        Unit unit = null;
        AutoCropConfig autoCropConfig = (AutoCropConfig) this.task.autoCropDelegate.getValue(this.task, MainTrackEditTask.delegatedProperties[2]);
        if (autoCropConfig != null) {
            autoCropConfig.reset();
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("MainTrackEDADataSyncTask@58f7.onSyncData$5");
        return unit;
    }
}

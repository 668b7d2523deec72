/*
 * Saves the state of a suspended dispatchSyncTaskData call on a TrackSyncDispatcher: the fields
 * keep its locals, timings and label between suspensions, and invokeSuspend re-enters syncTasks
 * with this object when the call resumes.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.gamora.editorpro.eda.datasync.diffutils.EPPatchTaskHelper", f = "EPPatchTaskHelper.kt", l = {74}, m = "dispatchSyncTaskData")
public final class DispatchSyncTaskDataContinuation extends SuspendContinuationImpl {
    public EditState taskHelper;
    public Object diffResult;
    public Object changedTracks;
    public SyncTaskChangeHandler changeHandler;
    public ElapsedTime startTime;
    public ElapsedTime endTime;
    public boolean dispatched;
    public Object result;
    public int label;
    public final TrackSyncDispatcher dispatcher;

    public DispatchSyncTaskDataContinuation(TrackSyncDispatcher trackSyncDispatcher, _03KS<? super DispatchSyncTaskDataContinuation> continuation) {
        super(continuation);
        this.dispatcher = trackSyncDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EPPatchTaskHelper@b24.dispatchSyncTaskData$1");
        this.result = obj;
        // Sets the sign bit of label before re-entering, which the Kotlin coroutine convention
        // uses to mark a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Every argument except this object is null, so whatever syncTasks needs on resumption has
        // to come from the fields here.
        Object syncTasks = this.dispatcher.syncTasks(null, null, null, this);
        TraceLogger.end("EPPatchTaskHelper@b24.dispatchSyncTaskData$1");
        return syncTasks;
    }
}

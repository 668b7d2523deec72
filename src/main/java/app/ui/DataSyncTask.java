/*
 * Contract for one data sync task: three entry points run the sync for an edit state with a
 * CoroutineScope3 and a continuation, and the rest let callers filter by change, track and slot,
 * check enablement, read the task type and reset.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;

public interface DataSyncTask {
    Object onSyncDataAsync(CoroutineScope3 coroutineScope3, EditState editState, _03KS<? super Unit> continuation);

    Object onSyncDataWithTimeLog(CoroutineScope3 coroutineScope3, EditState editState, SyncDataWithTimeLogContinuation continuation);

    Object onSyncData(CoroutineScope3 coroutineScope3, EditState editState, boolean force, DispatchSyncTaskDataContinuation continuation);

    boolean shouldSync(EditState editState, SyncChange syncChange);

    boolean acceptsTrack(NLETrack track);

    boolean isEnabled();

    boolean acceptsSlot(NLETrack track, NLETrackSlot slot);

    SyncTaskType getTaskType();

    void reset();
}

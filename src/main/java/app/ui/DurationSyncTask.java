/*
 * Tracks whether the main track's total duration changed during a sync and, when it did, pushes
 * the new duration to the effect and adapter APIs. onSyncData compares the first track pair's two
 * durations and sets hasDurationChanged, and applyChanges later consumes that flag. The two
 * methods therefore share state and must run in that order. The task reports itself as disabled
 * and supports no slots, and its async sync path and prepare step do nothing.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;
import kotlin.Unit;

public final class DurationSyncTask implements DataSyncTask, DiContainerOwner {
    public static final KProperty<Object>[] DELEGATED_PROPERTIES = new KProperty[]{
            new PropertyReference(DurationSyncTask.class, "editEffectApi",
                    "getEditEffectApi()Lcom/ss/android/ugc/aweme/shortvideo/edit/effect/EditEffectApi;", 0),
            new PropertyReference(DurationSyncTask.class, "editAdapterApi",
                    "getEditAdapterApi()Lcom/ss/android/ugc/gamora/editor/adapter/EditAdapterApi;", 0)};
    public final RequiredServiceDelegate editAdapterApiDelegate;
    public final ServiceDelegate editEffectApiDelegate;
    /**
     * Set by onSyncData, then read and cleared by applyChanges; it stays true across several
     * onSyncData calls until it is consumed.
     */
    public boolean hasDurationChanged;
    public final DiContainer diContainer;
    public final SyncTaskType taskType;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public DurationSyncTask(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.taskType = SyncTaskType.TOTAL_DURATION;
        this.editEffectApiDelegate = DiProvider.serviceDelegate(diContainer, EditEffectApi.class, null);
        this.editAdapterApiDelegate = DiProvider.requiredServiceDelegate(diContainer, EditorComponentsHolder.class, null);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Object onSyncDataAsync(AudioEditState audioEditState, EditSnapshot editSnapshot, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final SyncTaskType getTaskType() {
        return this.taskType;
    }

    @Override
    public final Object onSyncData(AudioEditState audioEditState, EditSnapshot editSnapshot, SyncDataWithTimeLogContinuation continuation) {
        // With no node update or no track pair, the flag is left as it was rather than cleared.
        SyncNodeUpdate syncNodeUpdate = audioEditState.nodeUpdate;
        if (syncNodeUpdate == null) {
            return Unit.INSTANCE;
        }
        TrackPair trackPair = CollectionUtils.firstOrNull(syncNodeUpdate.tracks);
        if (trackPair == null) {
            return Unit.INSTANCE;
        }
        // Only the first pair is compared; for example, durations 5000 and 4800 set the flag,
        // while equal durations leave it unchanged.
        if (trackPair.mainTrack.getDuration() != trackPair.secondaryTrack.getDuration()) {
            this.hasDurationChanged = true;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isSlotSupported(NLETrack track, NLETrackSlot slot) {
        return false;
    }

    @Override
    public final Object syncWithTimeLog(AudioEditState audioEditState, EditSnapshot editSnapshot, boolean flag, DispatchSyncTaskDataContinuation continuation) {
        // Hands this task to the shared timed runner together with the same state, snapshot, flag
        // and continuation.
        return TimedSyncRunner.syncTaskWithTimeLog(this, audioEditState, editSnapshot, flag, continuation);
    }

    @Override
    public final boolean isTrackSupported(NLETrack track) {
        // Support is decided by the track's own LJIIJJI() check.
        return track.LJIIJJI();
    }

    @Override
    public final boolean applyChanges(EditSnapshot editSnapshot, NormalEditData normalEditData) {
        // The flag is cleared before the work is done, so each detected change is applied at most
        // once, even if the updates below are skipped.
        boolean changed = this.hasDurationChanged;
        this.hasDurationChanged = false;
        if (changed) {
            NLETimeSpaceNode mainTrack = editSnapshot.nleModel.getMainTrack();
            // A model with no main track uses a duration of 0, which still updates both APIs.
            long mainTrackDuration = 0;
            if (mainTrack != null) {
                mainTrackDuration = mainTrack.getDuration();
            }
            long duration = mainTrackDuration;
            // The effect API gets the raw duration narrowed to int, which keeps only the low 32
            // bits, while the adapter gets the TimeUtils.toSeconds value for range start, range
            // end and progress.
            int toSeconds = TimeUtils.toSeconds(duration);
            EditEffectApi editEffectApi = (EditEffectApi) this.editEffectApiDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
            if (editEffectApi != null) {
                editEffectApi.setDuration((int) duration);
            }
            // The adapter API is the current value of the components holder's sticker LiveData,
            // read again for each call; a null value skips that call.
            EditAdapterApi editAdapterApi = (EditAdapterApi) ((EditorComponentsHolder) this.editAdapterApiDelegate.getValue(this, DELEGATED_PROPERTIES[1])).getStickerLiveData().getValue();
            if (editAdapterApi != null) {
                editAdapterApi.setRange(new Pair<>(Integer.valueOf(toSeconds), Integer.valueOf(toSeconds)));
            }
            editAdapterApi = (EditAdapterApi) ((EditorComponentsHolder) this.editAdapterApiDelegate.getValue(this, DELEGATED_PROPERTIES[1])).getStickerLiveData().getValue();
            if (editAdapterApi != null) {
                editAdapterApi.setProgress(toSeconds, false);
            }
        }
        // Returns false in every case, whether or not a change was applied.
        return false;
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }
}

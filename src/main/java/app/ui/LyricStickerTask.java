/*
 * A sync task for lyric sticker tracks whose services come lazily from the DI container it is
 * built with. It reports itself disabled, applies no changes, and matches only lyric tracks and
 * their slots. prepareSync runs OnSyncDataSuspend on the IO dispatcher, and syncWithTimeLog hands
 * the whole run to TaskDataSyncKt.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;

public final class LyricStickerTask implements DataSyncTask, DiContainerOwner {
    /**
     * Property references whose indexes match the delegates: 0 for editorProStickerApi and 1 for
     * editStickerApi. getEditStickerApi depends on this order.
     */
    public static final PropertyRef<Object>[] delegates;
    public final DiContainer diContainer;
    public final TaskType taskType = TaskType.LYRIC_STICKER;
    public final ServiceDelegate editorProStickerApi$delegate;
    public final ServiceDelegate editStickerApi$delegate;

    static {
        PropertyRef[] properties = new PropertyRef[2];
        PropertyRefImpl editorProStickerApi = new PropertyRefImpl(LyricStickerTask.class, "editorProStickerApi",
                "getEditorProStickerApi()Lcom/ss/android/ugc/gamora/editor/sticker/lyric/LyricStickerEditorProApi;", 0);
        ReflectionSupport reflectionSupport = ReflectionHolder.factory;
        reflectionSupport.getClass();
        properties[0] = editorProStickerApi;
        PropertyRefImpl editStickerApi = new PropertyRefImpl(LyricStickerTask.class, "editStickerApi",
                "getEditStickerApi()Lcom/ss/android/ugc/gamora/editor/sticker/core/EditStickerApi;", 0);
        reflectionSupport.getClass();
        properties[1] = editStickerApi;
        delegates = properties;
    }

    /**
     * Always returns false, whatever the snapshot and edit data are.
     */
    @Override
    public final boolean applyChanges(EditSnapshot editSnapshot, NormalEditData normalEditData) {
        return false;
    }

    /**
     * Resolves the service through its delegate on each call, passing the property reference at
     * index 1.
     */
    public final EditStickerApi getEditStickerApi() {
        PropertyRef<Object> property = delegates[1];
        return (EditStickerApi) this.editStickerApi$delegate.getValue(this, property);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Support depends only on whether the track is a lyric track; the slot is not examined.
     */
    @Override
    public final boolean isSlotSupported(NLETrack nLETrack, NLETrackSlot nLETrackSlot) {
        return TimelineQueriesKt.isLyricTrack(nLETrack);
    }

    @Override
    public final boolean isTrackSupported(NLETrack nLETrack) {
        return TimelineQueriesKt.isLyricTrack(nLETrack);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public final TaskType getTaskType() {
        return this.taskType;
    }

    /**
     * Both delegates come from the same container, and the first one is requested for
     * LyricStickerStore.
     */
    public LyricStickerTask(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.editorProStickerApi$delegate = ServiceProvider.provideService(diContainer, LyricStickerStore.class, null);
        this.editStickerApi$delegate = ServiceProvider.provideService(diContainer, EditStickerApi.class, null);
    }

    /**
     * Returns Unit at once and does no work.
     */
    @Override
    public final Object onSyncDataAsync(AudioEditState audioEditState, EditSnapshot editSnapshot, CoroutineContinuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Runs OnSyncDataSuspend for this task on the IO dispatcher and passes the given continuation
     * along. The audio state and the snapshot are not used.
     */
    @Override
    public final Object prepareSync(AudioEditState audioEditState, EditSnapshot editSnapshot, SyncDataWithTimeLogContinuation syncDataWithTimeLogContinuation) {
        DispatcherSource dispatcherSource = DispatcherRegistry.INSTANCE;
        return CoroutineLauncherKt.runWithContext(syncDataWithTimeLogContinuation, IoDispatcher.INSTANCE, new OnSyncDataSuspend(this, null));
    }

    /**
     * Delegates to TaskDataSyncKt with this task and passes the flag z through unchanged.
     */
    @Override
    public final Object syncWithTimeLog(AudioEditState audioEditState, EditSnapshot editSnapshot, boolean z, DispatchSyncTaskDataContinuation dispatchSyncTaskDataContinuation) {
        return TaskDataSyncKt.syncTaskWithTimeLog(this, audioEditState, editSnapshot, z, dispatchSyncTaskDataContinuation);
    }
}

/*
 * A sync task that pushes an edited timeline copy back into the publish edit model for the normal
 * edit page. applyChanges finds a preview overlay through the caption editor's host scene and
 * updates the subtitle music change checker with the audio flags. It then lets EditPageHelper sync
 * the model. The task reports itself disabled, supports no track or slot, and its async hooks
 * return Unit without doing any work.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;

public final class NormalEditPageTask implements DataSyncTask, DiContainerOwner {
    /**
     * Holds one property reference, at index 0, which is used to read editProAdapterApi$delegate.
     */
    public static final PropertyRef<Object>[] delegates;
    public final DiContainer diContainer;
    public final EditPageHelper helper;
    public final TaskType taskType = TaskType.NORMAL_EDIT_PAGE_RENDER;
    public final PropertyDelegate editProAdapterApi$delegate;

    static {
        PropertyRef[] properties = new PropertyRef[1];
        PropertyRefImpl editProAdapterApi = new PropertyRefImpl(NormalEditPageTask.class, "editProAdapterApi",
                "getEditProAdapterApi()Lcom/ss/android/ugc/gamora/editorpro/adapters/EditorProAdapterApiComponent;", 0);
        ReflectionHolder.factory.getClass();
        properties[0] = editProAdapterApi;
        delegates = properties;
    }

    /**
     * Always returns false, even after the model has been synced.
     */
    @Override
    public final boolean applyChanges(EditSnapshot editSnapshot, NormalEditData normalEditData) {
        boolean handled = false;
        NLEModel copy = editSnapshot.copy;
        VideoPublishEditModel videoPublishEditModel = editSnapshot.videoPublishEditModel;
        PreviewOverlay previewOverlay = null;
        // The overlay stays null unless the host scene exists and a container is found for it.
        EditStickerScene host = ((CaptionEditorView) this.editProAdapterApi$delegate.getValue(this, delegates[0])).getHost();
        if (host != null) {
            DiContainer objectContainer = AlsContainerLookupKt.findObjectContainerForScene(host);
            if (objectContainer != null) {
                previewOverlay = (PreviewOverlay) objectContainer.resolve(null, PreviewOverlay.class);
            }
        }
        boolean hasChangedAudio = normalEditData.hasChangedAudio;
        boolean hasEditedAudio = EditorProModeChecker.hasEditedAudio(videoPublishEditModel);
        // When the model shows edited audio but the edit data reports no change, the checker's
        // getData is called with the model, and its result is not kept.
        if (hasEditedAudio && !hasChangedAudio) {
            PublishEditState subtitleMusicChangeChecker = videoPublishEditModel.getSubtitleMusicChangeChecker();
            if (subtitleMusicChangeChecker != null) {
                subtitleMusicChangeChecker.getData(videoPublishEditModel);
            }
        }
        // The checker is read again so that the audio-change flag is set whether or not the step
        // above ran.
        PublishEditState subtitleMusicChangeChecker2 = videoPublishEditModel.getSubtitleMusicChangeChecker();
        if (subtitleMusicChangeChecker2 != null) {
            subtitleMusicChangeChecker2.setHasAudioChangeInEditorPro(hasChangedAudio);
        }
        // Receives the snapshot's timeline copy, both audio flags and an overlay that may be null.
        this.helper.syncEditModel(copy, videoPublishEditModel, hasChangedAudio, hasEditedAudio, previewOverlay);
        return handled;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * No track or slot is supported, and isEnabled is false as well.
     */
    @Override
    public final boolean isTrackSupported(NLETrack nLETrack) {
        return false;
    }

    @Override
    public final boolean isSlotSupported(NLETrack nLETrack, NLETrackSlot nLETrackSlot) {
        return false;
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

    @Override
    public final Object onSyncDataAsync(AudioEditState audioEditState, EditSnapshot editSnapshot, CoroutineContinuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object prepareSync(AudioEditState audioEditState, EditSnapshot editSnapshot, SyncDataWithTimeLogContinuation syncDataWithTimeLogContinuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object syncWithTimeLog(AudioEditState audioEditState, EditSnapshot editSnapshot, boolean z, DispatchSyncTaskDataContinuation dispatchSyncTaskDataContinuation) {
        return TaskDataSyncKt.syncTaskWithTimeLog(this, audioEditState, editSnapshot, z, dispatchSyncTaskDataContinuation);
    }

    /**
     * The helper and the caption editor delegate share the container passed in.
     */
    public NormalEditPageTask(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.helper = new EditPageHelper(diContainer);
        this.editProAdapterApi$delegate = ServiceProvider.provide(diContainer, CaptionEditorView.class, null);
    }
}

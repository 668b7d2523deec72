/*
 * Edit sync task that reapplies the model's audio effect through the preview's audio controller.
 * All three sync phases route to applySync. It walks from the publish model to the effect
 * parameter, the preview and the controller, and stops silently at the first null. The preview is
 * looked up lazily through the DI container rather than held as a direct reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectParam;

public final class AudioEffectEditTask implements EditSyncTask, DiContainerOwner {

    /**
     * Property metadata passed to the delegate's getValue; index 0 describes the preview API.
     */
    public static final KProperty<Object>[] delegatedProperties = {
            new PropertyReference(AudioEffectEditTask.class, "editPreviewApi", "getEditPreviewApi()Lcom/ss/android/ugc/gamora/editor/preview/TiktokEditPreviewApi;", 0)
    };

    public final DiContainer diContainer;

    public final ServiceDelegate editPreviewApiDelegate;

    public AudioEffectEditTask(DiContainer diContainer2) {
        this.diContainer = diContainer2;

        // Nullable delegate: resolving it may yield null, which applySync treats as nothing to do.
        editPreviewApiDelegate = DiProvider.delegateOfNullable(diContainer2, EditPreviewApi.class, null);
    }

    @Override
    public final void prepareSync(SyncContext rendererContext) {
        // Preparing and rendering do the same work, so the effect is applied again on each phase
        // call.
        applySync(rendererContext);
    }

    @Override
    public final void renderFromSync(SyncContext rendererContext) {
        applySync(rendererContext);
    }

    @Override
    public final void applySync(SyncContext rendererContext) {
        VideoPublishEditModelKt videoPublishEditModel = rendererContext.publishModel;
        if (videoPublishEditModel == null) {
            return;
        }

        AudioEffectParam veAudioEffectParam = videoPublishEditModel.getVeAudioEffectParam();
        if (veAudioEffectParam == null) {
            return;
        }

        // Resolved on every call and cast to the edit view type, which exposes the audio
        // controller.
        VideoPublishEditView videoPublishEdit = (VideoPublishEditView) editPreviewApiDelegate.getValue(this, delegatedProperties[0]);
        if (videoPublishEdit == null) {
            return;
        }

        AudioEffectController audioEffectController = videoPublishEdit.getAudioEffectController();
        if (audioEffectController != null) {
            // A missing controller skips the effect without error.
            audioEffectController.applyAudioEffect(veAudioEffectParam);
        }
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

}

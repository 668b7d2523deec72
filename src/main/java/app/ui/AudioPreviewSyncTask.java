/*
 * Refreshes the audio preview side of the editor from the current edit state, and prepareSync and
 * onSyncRender both run the same render pass. Services are looked up lazily from the DI container
 * through delegates keyed by the DELEGATED_PROPERTIES entries. render reads the preview draft's
 * duration and pushes it into the effect API. It then sets range, progress and refresh on the
 * adapter API and asks the crop config to apply its crop. A missing optional service only skips
 * its own step.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;

public final class AudioPreviewSyncTask implements DiContainerOwner, EditSyncTask {
    /**
     * Entries by position: 0 effect API, 1 adapter API, 2 preview API, 3 audio edit API; each
     * getValue call below passes the entry for its delegate.
     */
    public static final KProperty<Object>[] DELEGATED_PROPERTIES = new KProperty[]{
            new PropertyReference(AudioPreviewSyncTask.class, "editEffectApi",
                    "getEditEffectApi()Lcom/ss/android/ugc/aweme/shortvideo/edit/effect/EditEffectApi;", 0),
            new PropertyReference(AudioPreviewSyncTask.class, "editAdapterApi",
                    "getEditAdapterApi()Lcom/ss/android/ugc/gamora/editor/adapter/EditAdapterApi;", 0),
            new PropertyReference(AudioPreviewSyncTask.class, "editPreviewApi",
                    "getEditPreviewApi()Lcom/ss/android/ugc/gamora/editor/preview/TiktokEditPreviewApi;", 0),
            new PropertyReference(AudioPreviewSyncTask.class, "audioEditApi",
                    "getAudioEditApi()Lcom/ss/android/ugc/aweme/shortvideo/edit/audioedit/common/AudioEditApi;", 0)};
    public final ServiceDelegate audioEditApiDelegate;
    public final DiContainer diContainer;
    public final RequiredServiceDelegate editAdapterApiDelegate;
    public final ServiceDelegate editEffectApiDelegate;
    public final ServiceDelegate editPreviewApiDelegate;

    public AudioPreviewSyncTask(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.editEffectApiDelegate = DiProvider.serviceDelegate(diContainer, EditEffectApi.class, null);
        // A required delegate: getAdapterApi dereferences its value with no null check, unlike the
        // results of the optional service delegates.
        this.editAdapterApiDelegate = DiProvider.requiredServiceDelegate(diContainer, EditorComponentsHolder.class, null);
        this.editPreviewApiDelegate = DiProvider.serviceDelegate(diContainer, VideoPublishEditView.class, null);
        this.audioEditApiDelegate = DiProvider.serviceDelegate(diContainer, AutoCropConfig.class, null);
    }

    @Override
    public final void prepareSync(EditModelHolder editModelHolder) {
        render(editModelHolder);
    }

    @Override
    public final void onSyncRender(EditModelHolder editModelHolder) {
        render(editModelHolder);
    }

    @Override
    public final void render(EditModelHolder editModelHolder) {
        // The pass needs a publish model, an NLE model and a diff state; if any of them is null,
        // nothing is touched.
        VideoPublishEditModel videoPublishEditModel = editModelHolder.publishEditModel;
        if (videoPublishEditModel != null) {
            NLEModel nleModel = editModelHolder.getNleModel();
            if (nleModel != null) {
                DiffState diffState = editModelHolder.diffState;
                if (diffState != null) {
                    LiveData<PreviewState> liveData;
                    PreviewState previewState;
                    int duration;
                    boolean changedAudio = diffState.changedAudio;
                    // Duration falls back to 0 when the preview API, its draft LiveData or the
                    // draft's current value is missing.
                    EditPreviewApi editPreviewApi = (EditPreviewApi) this.editPreviewApiDelegate.getValue(this, DELEGATED_PROPERTIES[2]);
                    if (editPreviewApi == null) {
                        liveData = null;
                    } else {
                        liveData = editPreviewApi.getDraftLiveData();
                    }
                    if (liveData == null) {
                        previewState = null;
                    } else {
                        previewState = liveData.getValue();
                    }
                    if (previewState == null) {
                        duration = 0;
                    } else {
                        duration = previewState.getDuration();
                    }
                    // Position and duration receive the same value, so with no draft both become
                    // 0; the effect API is reset and re-enabled between the two setters.
                    EditEffectApi editEffectApi = (EditEffectApi) this.editEffectApiDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
                    if (editEffectApi != null) {
                        editEffectApi.setPosition(duration);
                        editEffectApi.resetState();
                        editEffectApi.setEnabled(true);
                        editEffectApi.setDuration(duration);
                    }
                    EditPreviewApi previewApi = (EditPreviewApi) this.editPreviewApiDelegate.getValue(this, DELEGATED_PROPERTIES[2]);
                    if (previewApi != null) {
                        EditPreview editPreview = previewApi.getEditPreview();
                        // trackPreview gates both the adapter updates and the crop, while
                        // editPreview only gates the adapter updates.
                        EditPreview trackPreview = previewApi.getEditPreview();
                        if (trackPreview != null) {
                            int trackCount = trackPreview.getTrackCount();
                            if (editPreview != null) {
                                EditAdapterApi adapterApi = getAdapterApi();
                                if (adapterApi != null) {
                                    // The range pair is (track count, duration); for example, 3
                                    // tracks and a duration of 15000 give (3, 15000).
                                    adapterApi.setRange(new Pair<>(Integer.valueOf(trackCount), Integer.valueOf(duration)));
                                }
                                // Progress is only moved when the diff reports changed audio; its
                                // second argument is true exactly when stickers cannot be synced
                                // for this model pair.
                                if (changedAudio) {
                                    boolean canSync = StickerSlotUtils.canSyncSticker(videoPublishEditModel, nleModel);
                                    adapterApi = getAdapterApi();
                                    if (adapterApi != null) {
                                        adapterApi.setProgress(duration, !canSync);
                                    }
                                }
                                // The adapter is looked up again before each call rather than
                                // reused, so each step sees the LiveData's current value.
                                adapterApi = getAdapterApi();
                                if (adapterApi != null) {
                                    adapterApi.refresh();
                                }
                            }
                            // The crop runs whenever a track preview exists, even if editPreview
                            // is null.
                            AutoCropConfig autoCropConfig = (AutoCropConfig) this.audioEditApiDelegate.getValue(this, DELEGATED_PROPERTIES[3]);
                            if (autoCropConfig != null) {
                                autoCropConfig.applyCrop();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Casts the current value of the components holder's sticker LiveData; this is null when that
     * LiveData holds no value, which is why every caller checks the result.
     */
    public final EditStickerApi getAdapterApi() {
        return (EditStickerApi) ((EditorComponentsHolder) this.editAdapterApiDelegate.getValue(this, DELEGATED_PROPERTIES[1])).getStickerLiveData().getValue();
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }
}

/*
 * Builds publish-edit snapshots from each sync of the editor model. The constructor records the
 * source video length and photo count and obtains two delegated APIs from the DI container. Each
 * sync then checks whether the session can switch to multi-photo mode and stores a
 * PublishEditSnapshot in lastSnapshot. For sessions not created from a template, it also launches
 * a PublishMobSaveTask on the IO dispatcher.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync;

public final class PhotoEditProcessor implements CurrentItemReset, ApiOwner {
    /**
     * Index 0 describes editProAdapterApi and index 1 describes editPreviewApi; the getValue calls
     * in sync pass these same indices.
     */
    public static final DelegateProperty<Object>[] $$delegatedProperties;
    public static final EditorProCompanion Companion;
    public final boolean autoSave;
    public final PropertyDelegate3 editPreviewApi$delegate;
    public final PropertyDelegate3 editProAdapterApi$delegate;
    public final DiContainer eps$delegate;
    /**
     * Replaced on every sync that carries a diffState, and null until the first such sync.
     */
    public PublishEditSnapshot lastSnapshot;
    public final EditSessionInfo sessionInfo;
    /**
     * Both counts stay 0 when the constructor gets no edit data.
     */
    public int srcPhotoNumber;
    public int srcVideoDuration;

    static {
        DelegateProperty[] properties = new DelegateProperty[2];
        properties[0] = new DelegatePropertyRef(PhotoEditProcessor.class, "editProAdapterApi", "getEditProAdapterApi()Lcom/ss/android/ugc/gamora/editorpro/adapters/EditorProAdapterApiComponent;", 0);
        properties[1] = new DelegatePropertyRef(PhotoEditProcessor.class, "editPreviewApi", "getEditPreviewApi()Lcom/ss/android/ugc/gamora/editor/preview/TiktokEditPreviewApi;", 0);
        $$delegatedProperties = properties;
        Companion = new EditorProCompanion();
    }

    public PhotoEditProcessor(DiContainer eps, VideoPublishEditModel editPublishData, boolean autoSave, EditSessionInfo editSessionInfo) {
        this.eps$delegate = eps;
        this.autoSave = autoSave;
        this.sessionInfo = editSessionInfo;
        // Both delegates are obtained from the same container that is passed in as eps.
        this.editProAdapterApi$delegate = DiProvider.require(eps, CaptionEditorView.class, null);
        this.editPreviewApi$delegate = DiProvider.require(eps, VideoPublishEditView.class, null);

        if (editPublishData != null) {
            this.srcVideoDuration = editPublishData.getVideoLength();
            MultiEditVideoRecordData data = editPublishData.getCurMultiEditVideoRecordData();
            // Prefers the segment count of the current multi-edit record; without one, it counts
            // the pip resource paths of the editor-pro model, e.g. 3 paths give 3.
            if (data != null && data.segmentDataList != null) {
                this.srcPhotoNumber = data.segmentDataList.size();
            } else {
                this.srcPhotoNumber = editPublishData.getEditorProModel().getPipResourcePaths().size();
            }
        }
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.eps$delegate;
    }

    @Override
    public final void sync(CompatibilityContext input) {
        VideoPublishEditModel editModel = input.model;
        // Without an edit model or an NLE model, sync does nothing and lastSnapshot keeps its old
        // value.
        if (editModel == null) return;
        NLEModel nleModel = input.getNleModel();
        if (nleModel == null) return;

        // Stays null unless every multi-photo check below passes.
        String str = null;

        boolean oldModeEnabled = EditorProNleSync.isSpecialEditEnabled(editModel);
        EditStickerScene visionInfo = ((CaptionEditorView) this.editProAdapterApi$delegate.getValue(this, $$delegatedProperties[0])).getHost();

        if (oldModeEnabled && visionInfo != null) {
            EditPreviewApi2 photoImportTiming = (EditPreviewApi2) this.editPreviewApi$delegate.getValue(this, $$delegatedProperties[1]);
            LiveData<EditorState3> editorState;

            // Null when the preview API or its draft LiveData is missing, and passed on to the
            // transfer check as null.
            EditorState3 editorState3 = (photoImportTiming != null && (editorState = photoImportTiming.getDraftData()) != null)
                    ? editorState.getValue() : null;

            if (CanvasPhotoTransfer.isTransferableToImageMode(editModel, editorState3, visionInfo)) {
                str = "multi_photo";
            }
        }

        DiffState diffState = input.diffState;
        if (diffState != null) {
            boolean edited = diffState.userEdited;
            EditorContext2 nleDraft = input.nleDraft;
            NleSession session;
            NlePlayer player;
            // Uses the player duration, or 0 when the draft, session or player is missing; it is
            // divided by 1000 below, so 15000000 becomes 15000.
            long nleDuration = (nleDraft != null && (session = nleDraft.getSession()) != null &&
                    (player = session.getPlayer()) != null) ? player.getDuration() : 0L;

            this.lastSnapshot = new PublishEditSnapshot(
                    editModel, (int) (nleDuration / 1000),
                    this.srcVideoDuration, this.srcPhotoNumber,
                    edited, nleModel, str, this.autoSave);

            // Sessions created from a template get a snapshot but no save task.
            if (!EditorProNleSync.isFromCreateTemplate(editModel)) {
                boolean isAIPlayground = this.sessionInfo.isFromAIPlaygroundLoadingPage();
                CoroutineLauncher.launchDefault(
                        CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
                        null, null,
                        new PublishMobSaveTask(this, isAIPlayground, null), 3);
            }
        }
    }
}

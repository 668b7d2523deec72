/*
 * Handles leaving the photo or video editor. onMenuItemClick checks the edit model and several
 * flags in priority order, then returns to publish, exits, saves a draft or shows a confirmation
 * popup. Results reach other components as posts to one-shot events exposed through ClipState.
 * exitEditPage rebuilds the shared DraftStatics state in prepareEditSession, then posts either
 * return-to-edit or close. Popups go through two lazily created helpers, each built with this
 * controller.
 */
package app.ui

import android.view.View
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.im.sharepanel.api.util.IDMSendToFriendMenuActionHelper
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.tiktok.lite.R

class PublishEditController(
    override val diContainer: DiContainer
) : BaseComponent2(), ClipState, DiContainerOwner {

    /**
     * Edit page state resolved from the DI container; nearly every exit decision below reads it.
     */
    val editModel by provideEditPageContainerProvider(diContainer, VideoPublishEditModel::class.java, null)

    private val judge by provideEditPageContainerProvider(diContainer, ImageEditSceneActions::class.java, null)

    val editExitHelper by provideOptionalContainerProvider(diContainer, EditExitHelper::class.java, null)

    /**
     * Used only to reach the host activity, for its intent and for building dialogs.
     */
    val rootScene by provideEditPageContainerProvider(diContainer, BaseScene3::class.java, null)

    val editPreviewApi by provideOptionalContainerProvider(diContainer, PhotoModeView::class.java, null)

    val editAudioCopyrightDetectApi by provideOptionalContainerProvider(diContainer, ImageEditCallbacks::class.java, null)

    /**
     * Created on first use, so neither helper exists until an exit path or callback needs it.
     */
    private val popupHelper by lazyFactory2 { EditExitController(this) }
    private val exitPopupHelper by lazyFactory2 { DraftManager(this) }

    /**
     * Private mutable events paired with the read-only LiveEvent getters below; posting Unit only
     * signals that a step happened.
     */
    private val draftPopupEvent = MutableEvent<Unit>()
    private val saveDraftEvent = MutableEvent<Unit>()
    private val discardEvent = MutableEvent<Unit>()
    private val returnToEditEvent = MutableEvent<Unit>()
    private val closeEvent = MutableEvent<Unit>()
    private val dataRefreshEvent = MutableEvent<Unit>()

    /**
     * Rebuilds the process-wide DraftStatics from the current edit model, then posts a data
     * refresh; does nothing when EditSessionSetting is off. DraftStatics is reset and its
     * restorers replaced before segment ids are added and restorers run, so no state from an
     * earlier session is left behind.
     */
    private fun prepareEditSession() {
        if (!EditSessionSetting.isEnabled()) return

        editPreviewApi?.previewState()?.value?.duration

        // get sticker
        val stickers = mutableListOf<TextStickerData>()
        diContainer.get(EditorComponentsHolder::class.java, null).let {
            (it.getTextStateLiveData().currentValue() as StickerData?)?.getTextStickers()?.forEach {
                stickers.add(it)
            }
        }

        // One fresh ImageMusicRestorer is the only restorer registered, and it replaces whatever
        // the list held before.
        val musics = mutableListOf<ImageMusicRestorer>()
        val currentEditingMusic = ImageMusicRestorer()
        musics.add(currentEditingMusic)

        val source = editModel
        DraftStatics.reset()
        DraftStatics.creationId = source.creationId
        DraftStatics.isNeedAddInOutAnim = source.creativeModel.editModel.showFirstTimeAnim
        val steps = DraftStatics.restorers
        steps.clear()
        steps.addAll(musics)

        // A null multiEditVideoRecordData adds no ids, and segments without a createId are
        // skipped.
        val multiEditVideoRecordData = source.multiEditVideoRecordData
        val originalSegments = multiEditVideoRecordData?.originalSegments ?: emptyList()
        originalSegments.forEach {
            it.createId?.let {
                DraftStatics.segmentIds.add(it)
            }
        }

        // Restorers run after creationId, the animation flag and segment ids are set in
        // DraftStatics.
        steps.forEach {
            it.process(source)
        }
        dataRefreshEvent.post(Unit)
    }

    override val apiComponent: ComponentMarker
        get() = this

    /**
     * Exposes the private event as a read-only LiveEvent; the other get...Event properties below
     * do the same.
     */
    override val getDataRefreshEvent: LiveEvent<Unit> = dataRefreshEvent

    override fun onViewCreated() {}

    override fun showEditorPopup(text: String, mType: Int, left: () -> Unit, right: () -> Unit, dismiss: () -> Unit) {
        popupHelper.showPopup(text, mType, left, right, dismiss)
    }

    override val getDraftPopupLiveEvent: LiveEvent<Unit> = draftPopupEvent
    override val getSaveDraftEvent: LiveEvent<Unit> = saveDraftEvent
    override val getDiscardEvent: LiveEvent<Unit> = discardEvent
    override val getReturnToEditEvent: LiveEvent<Unit> = returnToEditEvent
    override val getCloseEvent: LiveEvent<Unit> = closeEvent

    /**
     * Does nothing when no popup has been shown yet.
     */
    override fun dismissCurrentPopup() {
        popupHelper.currentPopup?.dismiss()
    }

    override fun showConfirmDialog(
        text: String,
        checked: Boolean,
        secondaryText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        popupHelper.showConfirmPopup(text, checked, secondaryText, onConfirm, onCancel)
    }

    fun asApiComponent(): ClipState = this

    override fun handleExit() {
        exitEditPage()
    }

    /**
     * The first callback matches the keep-editing branch of showEditExitDialog: refresh, rebuild
     * the session, return to the editor. The second posts save-draft.
     */
    override fun addMoreMedia() {
        exitPopupHelper.pickMoreMedia(false, true, false, "editor_pro_add_more",
            { dataRefreshEvent.post(Unit); prepareEditSession(); returnToEditEvent.post(Unit) },
            { saveDraftEvent.post(Unit) })
    }

    override fun onEditorHidden() {}

    override fun hasUnsavedEdits(): Boolean = judge.hasEdited()

    /**
     * The flag is put on the activity intent before exitEditPage posts its events; with no intent
     * the flag is skipped, but the exit still runs.
     */
    fun returnToPublishPage() {
        rootScene.requireAppCompatActivity().intent?.apply {
            putExtra("extra_return_to_publish", true)
        }
        exitEditPage()
    }

    /**
     * Coming from the publish page's edit button goes straight back there; any other close opens
     * the draft popup.
     */
    override fun closeEditor() {
        if (editModel.fromPublishPageEditBtn) {
            popupHelper.returnToPublish()
            return
        }
        openDraftPopup()
    }

    override fun hasUnsavedEditsForExit(): Boolean = judge.hasEdited()

    override fun showSelectionDialog(title: String, contentLayout: Int, onAlbumPick: (String) -> Unit, onCameraPick: (VideoPublishEditModel) -> Unit, onCancel: () -> Unit) {
        popupHelper.showSelectionPopup(title, onAlbumPick, onCameraPick, onCancel)
    }

    /**
     * Back is intercepted only while popupHelper's current popup is showing.
     */
    override fun shouldInterceptBack(): Boolean = popupHelper.currentPopup?.isShowing() == true

    /**
     * fromDraftPopup is set before the event is posted, so it is already set when observers react.
     */
    fun openDraftPopup() {
        editModel.creativeModel.draftInfoModel.fromDraftPopup = true
        draftPopupEvent.post(Unit)
    }

    /**
     * Most exit paths end here: the draft session is rebuilt first, then EditExitUtils decides
     * between returning to the editor and closing the page.
     */
    override fun exitEditPage() {
        prepareEditSession()
        if (EditExitUtils.shouldReturnToEdit(editModel)) {
            returnToEditEvent.post(Unit)
        } else {
            closeEvent.post(Unit)
        }
    }

    override fun showPopupFromEdit(isSave: Boolean, text: String, popupDismiss: String) {
        popupHelper.showDraftSavePopup(isSave, "clickPopupFromEdit", "video_edit_page")
    }

    override fun onEditorReady() {}

    override fun onEditorShown() {}

    /**
     * The share-to-friend helper is marked inactive here and active again, with a refresh, in
     * onResume; both skip it when getHelper returns null.
     */
    override fun onPause() {
        super.onPause()
        IDMSendToFriendMenuActionHelper.Companion.getHelper()?.setPageActive(false)
    }

    override fun onResume() {
        super.onResume()
        IDMSendToFriendMenuActionHelper.Companion.getHelper()?.apply {
            setPageActive(true)
            refresh()
        }
    }

    /**
     * Checks run in priority order and the first matching case handles the click; every branch
     * returns true.
     */
    override fun onMenuItemClick(view: View): Boolean {
        // Popups will anchor to the clicked view; DraftManager gets it only when ExitPopupFlag is
        // on.
        popupHelper.anchorView = view
        if (ExitPopupFlag.isFlagEnabled()) {
            exitPopupHelper.anchorView = view
        }

        // Runs before any of the hasUnsavedEdits checks below.
        judge.checkEdits()

        // Entered from image publish preview: with text-to-image text and the preview exit config
        // on, edits get a discard dialog and no edits return straight to publish. Any other
        // preview case uses popupHelper.returnToPublish.
        if (editModel.creativeModel.imageEditModel.enterFromImagePublishPreview) {
            if (PublishEditHelper3.hasText2ImageText(editModel) && ImagePreviewExitConfig.isEnabled()) {
                if (hasUnsavedEditsForExit()) {
                    showDiscardDialog(view)
                } else {
                    returnToPublishPage()
                }
            } else {
                popupHelper.returnToPublish()
            }
            return true
        }

        if (PublishEligibility.shouldExitDirectly(editModel)) {
            exitEditPage()
            return true
        }

        // Photo editor not opened from a draft. With edits, a draft is saved directly unless the
        // studio exit dialog flag asks first. Without edits, a draft is saved when the
        // studio_editor_tab_auto_save_draft setting (default true) is on; otherwise the editor
        // exits.
        if (PublishEditHelper3.isPhotoEditorType(editModel) && !PublishEditHelper3.isDraft(editModel)) {
            if (hasUnsavedEdits()) {
                if (!StudioEditorExitDialogFlag.isStudioEditorTabShowExitEditDialogEnabled()) {
                    editModel.creativeModel.draftInfoModel.fromDraftPopup = true
                    saveDraftEvent.post(Unit)
                } else {
                    showEditExitDialog()
                }
            } else {
                if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_editor_tab_auto_save_draft", true, true)) {
                    editModel.creativeModel.draftInfoModel.fromDraftPopup = true
                    saveDraftEvent.post(Unit)
                } else {
                    exitEditPage()
                }
            }
            return true
        }

        // Only with ExitPopupFlag on and not from a draft. The dialog shows for supported models
        // when the boolean setting is on, for unsaved edits, or for camera photo album content.
        // Unedited content may get a draft exit policy.
        if (ExitPopupFlag.isFlagEnabled()) {
            if (!PublishEditHelper3.isDraft(editModel) &&
                ((BoolFlagHolder.setting.value as Boolean && ModelUtils.isSupported(editModel)) ||
                    hasUnsavedEdits() ||
                    PublishEditHelper3.isCameraPhotoAlbum(editModel))
            ) {
                showEditExitDialog()
                return true
            }
            if (!PublishEditHelper3.isDraft(editModel) && !hasUnsavedEdits()) {
                // Draft save mode 0 skips the policy step and exits directly.
                if (getDraftSaveMode() != 0 && v4.isNormalContent(editModel)) {
                    // A single original source uses AlbumVideoPolicy with at least one album video
                    // and AlbumEmptyPolicy at zero. An original template uses PhotoTemplatePolicy,
                    // and a special shoot mode uses SavePolicy. Anything else stays null and
                    // exits.
                    var policy: DraftExitPolicyType? = null
                    if (PublishEditHelper2.isSingleSourceOriginal(editModel)) {
                        val albumModel = editModel.creativeModel.albumModel
                        if (albumModel.videoCount > 0) {
                            policy = AlbumVideoPolicy
                        } else {
                            policy = AlbumEmptyPolicy
                        }
                    } else if (PublishEditHelper2.isOriginalTemplate(editModel)) {
                        policy = PhotoTemplatePolicy
                    } else if (PublishEditHelper2.isSpecialShootMode(editModel)) {
                        policy = SavePolicy
                    }
                    if (policy != null) {
                        // For an unedited single-source album with 3 videos, AlbumVideoPolicy is
                        // chosen; if shouldSkipExit returns true, the dialog shows instead of
                        // exiting.
                        if (shouldSkipExit(policy)) {
                            showEditExitDialog()
                            return true
                        }
                    }
                }
                exitEditPage()
                return true
            }
        }

        // Fallback. A reopened draft with edits gets a popup whose first callback returns to
        // editing and second exits, and an unedited draft exits at once. New content gets the
        // trash-bin popup with the callbacks in the opposite order: first exits, second returns to
        // editing.
        if (editModel.mIsFromDraft) {
            if (hasUnsavedEdits()) {
                popupHelper.showExitConfirmPopup(
                    R.raw.icon_x_mark_circle,
                    R.string.fnt,
                    { returnToEditEvent.post(Unit) }, { exitEditPage() })
            } else {
                exitEditPage()
            }
        } else {
            popupHelper.showExitConfirmPopup(
                R.raw.icon_trash_bin,
                R.string.fo1,
                { exitEditPage() }, { returnToEditEvent.post(Unit) })
        }
        return true
    }

    /**
     * When EditExitUtils says to return to edit, the draft variant is shown instead, whose first
     * option saves a draft.
     */
    private fun showEditExitDialog() {
        if (EditExitUtils.shouldReturnToEdit(editModel)) {
            showDraftExitDialog()
        } else {
            // The draft option shows only when isNormalContent, isStreaksPost and isTextCreation
            // are all false.
            val showDraftOption = !v4.isNormalContent(editModel) &&
                !PublishEditHelper3.isStreaksPost(editModel) &&
                !PublishEditHelper3.isTextCreation(editModel)
            exitPopupHelper.showExitPopup(
                { dataRefreshEvent.post(Unit); prepareEditSession(); returnToEditEvent.post(Unit) },
                { exitEditPage() },
                showDraftOption)
        }
    }

    /**
     * Same exit popup with the draft option off; its first callback posts save-draft rather than
     * returning to the editor.
     */
    private fun showDraftExitDialog() {
        exitPopupHelper.showExitPopup(
            { saveDraftEvent.post(Unit) },
            { exitEditPage() },
            false)
    }

    private fun showDiscardDialog(view: View) {
        val fragmentActivity = rootScene.requireFragmentActivity()
        val builder = AlertDialogBuilder2(fragmentActivity)
        builder.setTitle(R.string.g9t)
        // The negative button has no callback, so it only closes the dialog; the positive one
        // returns to the publish page.
        builder.setNegativeButton(R.string.g9u, null, false)
        builder.setPositiveButton(R.string.g9v, { _, _ -> returnToPublishPage() }, false)
        AlertDialogShower(builder).show()
    }

    companion object
}

/*
 * Handles the user leaving the video edit page, mainly through onBackPressed. It sorts the session
 * by where it came from: original, recordMode, duet, template, streaks, story, AI self, upload and
 * draft flags. For each case it exits at once, returns to the record page, or shows a discard/save
 * menu built through popupManager or menuPopup. When UnitedQuitFlag is off, handleQuitForMainPath
 * runs first and then handleQuitByOriginal; when it is on, the same order applies to
 * handleUnitedQuitForMainPath and handleUnitedQuitForDraft. Edit detection compares the live NLE
 * model and sticker JSON against the baselines mOriginalModel and originalStickerStr, which
 * onCreate captures, so those must exist before any back press. DraftStatics is global state
 * shared with the record page: saveEditorSnapshot and syncEditorState fill it, and several paths
 * clear it.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.als.LiveEvent
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoRecallWay
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.sharepanel.api.util.IDMSendToFriendMenuActionHelper
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.fromStoryAlbum
import com.ss.android.ugc.aweme.shortvideo.edit.fromStoryEntrance
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import java.util.concurrent.Callable

/**
 * EditExitComponent — 剪辑页退出拦截
 *
 * 负责用户点击返回键/退出按钮时的拦截与处理:
 * - 判断是否有未保存内容 → 弹框确认（放弃/保存草稿）
 * - 不同来源（拍摄/相册/模板/Story/AI Self）各有不同退出逻辑
 */
class EditExitComponent(
    override val diContainer: DiContainer,
) : BaseComponent(), ClipState, DiContainerOwner {

    /**
     * Baseline NLE model that hasNleChanged and hasTrackChanges compare against.
     * updateOriginalModel sets it from a deep clone, and handleUnitedQuitForDraft may replace it
     * once with DraftStatics.originDraftNode. Because it is lateinit, any comparison made before
     * the first assignment throws.
     */
    lateinit var mOriginalModel: NLENode
    lateinit var exitSession: ExitSession
    /**
     * JSON of every sticker at baseline time. It is null when UnitedQuitFlag is off, when there
     * are no stickers, or when serialization threw. hasEditedOpt compares a fresh serialization to
     * it with !=, so null against null counts as unchanged.
     */
    private var originalStickerStr: String? = null
    /**
     * Guards observeEditState so the text-state observer is registered at most once per component.
     */
    private var hasInitObserver = false

    val rootScene: TikTokSAARootGroupScene by inject(diContainer, TikTokSAARootGroupScene::class.java, null)
    val editModel: VideoPublishEditModel by inject(diContainer, VideoPublishEditModel::class.java, null)
    val editExitHelper: IEditExitHelper? by injectNull(diContainer, IEditExitHelper::class.java, null)
    val editPreviewApi: TiktokEditPreviewApi by inject(diContainer, TiktokEditPreviewApi::class.java, null)
    val editStickerApi: BaseEditStickerApi? by injectNull(diContainer, BaseEditStickerApi::class.java, null)
    private val editAdapterApi: EditAdapterApi by inject(diContainer, EditAdapterApi::class.java, null)
    private val memeSongStickerApi: MemeSongStickerApi? by injectNull(diContainer, MemeSongStickerApi::class.java, null)
    private val editPrePublishApi: EditPrePublishApi? by injectNull(diContainer, EditPrePublishApi::class.java, null)
    val editAutoSaveDraftApi: EditAutoSaveDraftApi? by injectNull(diContainer, EditAutoSaveDraftApi::class.java, null)
    private val mContext: HostActivity = diContainer.get(HostActivity::class.java, null)
    /**
     * Holds -1 while no count is known; updateStickerSnapshot overwrites it with the current
     * sticker count, and only a count above zero triggers serialization and observer setup.
     */
    private var hasInputStickerSize = -1
    val exitStrategy: EditorContext2 by lazy {
        EditorContext2(component = this, editModel = editModel)
    }
    val editAudioCopyrightDetectApi: EditAudioCopyrightDetectApi? by injectNull(diContainer, EditAudioCopyrightDetectApi::class.java, null)
    /**
     * Lazily built on first use from rootScene, mContext and editModel. It owns the tip popup, the
     * auto-save call, and the finishEdit/exitEditor/quit endpoints that most exit actions end in.
     */
    val popupManager: CreationUploader by lazy {
        CreationUploader(rootScene, mContext, editModel)
    }
    /**
     * Menu holder used by the united-quit handlers. Its anchorView is assigned in onBackPressed
     * only when UnitedQuitFlag is on, and its popup is only built when that anchor is set.
     */
    private val menuPopup: DraftManager by lazy {
        DraftManager(rootScene, mContext, editModel)
    }
    override val apiComponent: EditExitComponent = this
    /**
     * Each public event is a read-only LiveEvent view over a private MutableEvent. In this class
     * only mExitEvent is emitted: syncEditorState emits it once past its guards, and
     * saveEditorSnapshot emits it every time.
     */
    private val mPageEvent = MutableEvent<Unit>()
    override val pageEvent: LiveEvent<Unit> = mPageEvent
    private val mDraftSaveEvent = MutableEvent<Unit>()
    override val draftSaveEvent: LiveEvent<Unit> = mDraftSaveEvent
    override val confirmEvent: LiveEvent<Unit> = MutableEvent<Unit>()
    override val discardEvent: LiveEvent<Unit> = MutableEvent<Unit>()
    private val mCancelEvent = MutableEvent<Unit>()
    override val cancelEvent: LiveEvent<Unit> = mCancelEvent
    private val mExitEvent = MutableEvent<Unit>()
    override val exitEvent: LiveEvent<Unit> = mExitEvent
    val draftSaver: DraftSaver by lazy { DraftSaver() }

    companion object {
        const val DEFAULT_MAX_COUNT = 8
    }

    /**
     * Fallback back-press handler used when UnitedQuitFlag is off. It returns true when it handled
     * the press and false to leave it to onBackPressed's caller. Record-type sessions (original
     * not 0 or 2, AI live unused) branch on quick camera/photo mode and edit state. All other
     * sessions go to exitToLastPageOrDraft, with a confirm dialog first when hasEdited is true.
     */
    private fun handleQuitByOriginal(): Boolean {
        if (PublishEligibility.isSinglePhotoDirectPublish(editModel)) {
            quitToLastPage()
            return true
        }
        // original values 0 and 2, and any session that used AI live, skip this block and reach
        // the tail below, which always returns true.
        if (editModel.original != 0 && editModel.original != 2
            && !editModel.aiLivePhotoModel.hasUsedAILive()
        ) {
            if (!editModel.isFromQuickCamera() && !editModel.isShootPhotoMode()) {
                // Example: original 1, recordMode 0, nothing edited. A menu tip offers
                // quitToRecordPage and quitEdit, and its camera entry is visible only when
                // canAddClips is true and the model has no advanced edit.
                if (editModel.original == 1 && editModel.recordMode == 0 && !hasEdited()) {
                    val hasAdvancedEdit = AdvancedEditChecker.isAdvancedEdit(editPreviewApi.nleModel())
                    val popup = popupManager
                    val showCamera = MultiEditClipRules.canAddClips(editModel) && !hasAdvancedEdit
                    popup.showMenuTip(
                        R.string.fo3, R.raw.icon_camera,
                        { quitToRecordPage() },
                        { quitEdit() },
                        showCamera
                    )
                    return true
                }
                // Edited version of the same session. A clip-addable, non-advanced model gets the
                // blocking dialog that returns to recording; otherwise DraftStatics is cleared
                // before a simple confirm that also returns to recording.
                if (editModel.original == 1 && editModel.recordMode == 0 && hasEdited()) {
                    val hasAdvancedEdit = AdvancedEditChecker.isAdvancedEdit(editPreviewApi.nleModel())
                    if (MultiEditClipRules.canAddClips(editModel) && !hasAdvancedEdit) {
                        SpecialExitFlow.showRealBlockDialog(editModel, editPreviewApi.nleModel(), mContext) {
                            quitToRecordPage()
                        }
                        return true
                    }
                    DraftStatics.clear()
                    popupManager.showSimple(R.raw.icon_x_mark_circle, R.string.fnt) { quitToRecordPage() }
                    return true
                }
                // Any other record session outside quick camera and shoot-photo mode, for example
                // original 1 with recordMode 2, is not handled here.
                return false
            }
            if (hasEdited()) {
                popupManager.showSimple(R.raw.icon_x_mark_circle, R.string.fnt) { exitAndCleanDraft() }
                return true
            }
            // When the experiment lookup returns true, an unedited quick-camera or photo session
            // exits and cleans its draft with no prompt.
            if (ExperimentManager.getInstance()
                    .getBooleanValue(31744, "studio_remove_start_over_in_story_draft", true, false)
            ) {
                exitAndCleanDraft()
                return true
            }
            val popup = popupManager
            // The text depends on shoot-photo mode. The first menu action is an empty lambda, so
            // only the second option acts, and it calls exitAndCleanDraft.
            val textRes = if (editModel.isShootPhotoMode()) R.string.mmz else R.string.fo8
            popup.showMenuTip(textRes, R.raw.icon_arrow_turn_left, {}, { exitAndCleanDraft() }, false)
            return true
        }
        if (!hasEdited()) {
            exitToLastPageOrDraft()
            return true
        }
        popupManager.showSimple(R.raw.icon_x_mark_circle, R.string.fnt) { exitToLastPageOrDraft() }
        return true
    }

    /**
     * First-pass handler for non-draft sessions (or drafts from shoot or crash) when
     * UnitedQuitFlag is off. Templates always get a confirm that calls quitEdit, even without
     * edits. Duets, AI self ultra-fast, uploads, streaks and record sessions each get their own
     * exit action, and the confirm appears only if hasEdited is true. It returns false only for
     * record sessions it does not cover, which sends onBackPressed on to handleQuitByOriginal.
     */
    private fun handleQuitForMainPath(): Boolean {
        if (PublishEligibility.isSinglePhotoDirectPublish(editModel)) {
            quitToLastPage()
            return true
        }
        if (!editModel.isTemplateMv && !editModel.isTemplateCreation()) {
            if (editModel.isDuet) {
                popupManager.showSimple(R.raw.icon_x_mark_circle, R.string.fnt) { quitToRecordPage() }
                return true
            }
            if (editModel.creativeModel.aiSelfModel.isUltraFastModelCreation) {
                if (hasEdited()) {
                    popupManager.showSimple(R.raw.icon_trash_bin, R.string.fo1) { quitToAiSelfTab() }
                    return true
                }
                quitToAiSelfTab()
                return true
            }
            if (!editModel.isStreaksPost() && !editModel.isStreaksAlbumPost()) {
                if (editModel.isUploadSinglePictureOrVideo()) {
                    if (hasEdited()) {
                        popupManager.showSimple(R.raw.icon_trash_bin, R.string.fo1) { quitEdit() }
                        return true
                    }
                    quitEdit()
                    return true
                }
                if (!editModel.isFromQuickCamera() && !editModel.isShootPhotoMode()) {
                    // && binds tighter than ||, so this reads (original is neither 1 nor 2) or
                    // recordMode is not 0. Example: original 2 with recordMode 0 continues;
                    // original 3 with any mode returns false.
                    if (editModel.original != 1 && editModel.original != 2 || editModel.recordMode != 0) {
                        return false
                    }
                    if (hasEdited()) {
                        popupManager.showSimple(R.raw.icon_x_mark_circle, R.string.fnt) { quitToRecordPage() }
                        return true
                    }
                    quitToRecordPage()
                    return true
                }
                if (hasEdited()) {
                    popupManager.showSimple(R.raw.icon_trash_bin, R.string.fo1) { quitToRecordPage() }
                    return true
                }
                quitToRecordPage()
                return true
            }
            // Streaks posts, album or not, exit through hideHintAndDiscard, which hides the
            // sticker UI before quitEdit.
            if (hasEdited()) {
                popupManager.showSimple(R.raw.icon_trash_bin, R.string.fo1) { hideHintAndDiscard() }
                return true
            }
            hideHintAndDiscard()
            return true
        }
        popupManager.showSimple(R.raw.icon_trash_bin, R.string.fo1) { quitEdit() }
        return true
    }

    /**
     * Registered once from updateStickerSnapshot and only when UnitedQuitFlag is on. Every
     * text-state emission re-takes the sticker baseline from the current sticker model, so changes
     * seen through that state move originalStickerStr along with them.
     */
    private fun observeEditState() {
        if (UnitedQuitFlag.isEnabled()) {
            editAdapterApi.textStateLiveData().observe(this) { updateStickerSnapshot() }
        }
    }

    /**
     * Seeds DraftStatics from the current editor when DraftRecordFlag is on and no recorders exist
     * yet. When saveEditorSnapshot has already filled the recorders, this returns early and keeps
     * that fuller snapshot. It uses a single BgmTrackController recorder and emits the exit event
     * even when the NLE model is null.
     */
    private fun syncEditorState() {
        if (!DraftRecordFlag.isEnabled()) {
            return
        }
        if (DraftStatics.recorders.isNotEmpty()) {
            return
        }
        // Duration falls back to 0 when the editor has no state yet.
        val duration = editPreviewApi.editorState().value?.duration ?: 0

        val nleModel = editPreviewApi.nleModel()
        if (nleModel != null) {
            val oldStickers = ArrayList<TextStickerData>()
            diContainer.get(EditAdapterApi::class.java, null).textStateLiveData().value
                ?.textStickers?.let { oldStickers.addAll(it) }
            DraftStatics.initFromModel(
                arrayListOf<DraftRecorder>(BgmTrackController()),
                editModel,
                nleModel,
                oldStickers,
                duration
            )
        }
        mExitEvent.onEvent(Unit)
    }

    /**
     * Back-press handler for the united path, reached for draft sessions or when the main-path
     * handler returns false. The order of checks matters. AutoCut mocks, in-progress AI live and
     * loading AIGC generations are handled before single-photo publishing. The baseline swap comes
     * next, and the original-based branches run last. hasEditing is computed before the swap, so a
     * swapped baseline only affects later calls.
     */
    private fun handleUnitedQuitForDraft(): Boolean {
        ToolsLog.info(EditLogTag.EDIT, "EditExitComponent", "unitedQuitEditForDraftToEdit")
        if (AutoCutChecks.isAutoCutPostMock(editModel.creativeModel)) {
            ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "isMaePostMockRoute")
            val newStyle = DraftDialogStyleFlag.isEnabled()
            menuPopup.showDiscardDialog({ quitEdit() }, { exitAndCleanDraft() }, false, newStyle)
            return true
        }
        val hasEditing = hasEditedOpt()
        // With the setting on, a session that used AI live goes to auto-save progress instead of a
        // discard choice, either when its draft status is LOADING or when it has edits.
        if (AiLiveExitSetting.value && editModel.aiLivePhotoModel.hasUsedAILive()
            && (editModel.aiLivePhotoModel.statusFromDraft == UsageStatus.LOADING || hasEditing)
        ) {
            menuPopup.showAutoSaveProgress()
            return true
        }
        // Both conditions must hold, though possibly on different generations: at least one
        // generation reports in progress and at least one has LOADING status. This UsageStatus is
        // the common model's type, not the AI live one imported at the top.
        if (getAigcGenerations(editModel.creativeModel).any { it.isInProgress() }
            && getAigcGenerations(editModel.creativeModel).any {
                it.status == com.ss.android.ugc.aweme.creative.model.common.UsageStatus.LOADING
            }
        ) {
            menuPopup.showAutoSaveProgress()
            return true
        }
        if (PublishEligibility.isSinglePhotoDirectPublish(editModel)) {
            ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "isSinglePhotoDirectPublish")
            quitToLastPage()
            return true
        }
        // The draft baseline is consumed at most once. It applies only when
        // DraftStatics.relyCreationId equals this creationId and a node is stored. All three
        // fields are then nulled, so a later back press keeps the swapped baseline. On a mismatch,
        // the fields stay as they are.
        if (editModel.original == 1 && editModel.recordMode == 0) {
            // 取出原始草稿的基线（仅一次）
            val creationId = editModel.creationId
            val originals: Pair<NLENode?, String?> =
                if (DraftStatics.relyCreationId == creationId && DraftStatics.originDraftNode != null) {
                    val node = DraftStatics.originDraftNode
                    val stickerJson = DraftStatics.originStickerId
                    DraftStatics.originDraftNode = null
                    DraftStatics.originStickerId = null
                    DraftStatics.relyCreationId = null
                    Pair(node, stickerJson)
                } else {
                    Pair(null, null)
                }
            val model = originals.first
            val stickerJson = originals.second
            if (model != null) {
                mOriginalModel = model
                originalStickerStr = stickerJson
                ToolsLog.warn(
                    EditLogTag.EDIT, "EditExitComponent",
                    "update baseline by original draft, ${editModel.creationId}"
                )
            }
        }
        if (editModel.original != 0 && editModel.original != 2
            && !editModel.aiLivePhotoModel.hasUsedAILive()
        ) {
            // Photo-mode and long-press sessions not entered from story use auto-save. Example:
            // isFromCrash true and isDraftNotRestored false triggers auto-save even with no edits.
            // An uncrashed, unedited session exits directly.
            if (AutoSaveExitFlag.isEnabled()
                && (editModel.isShootPhotoMode() || editModel.isFromLongPressPhotoMode())
                && !editModel.fromStoryEntrance()
            ) {
                if (!hasEditing && (!editModel.isFromCrash || editModel.isDraftNotRestored())) {
                    exitToLastPageOrDraft()
                    return true
                }
                menuPopup.showAutoSaveProgress()
                return true
            }
            // Precedence gives (not quick camera and not shoot photo) or long-press photo mode, so
            // long-press sessions enter here even if they are also shoot-photo sessions.
            if (!editModel.isFromQuickCamera() && !editModel.isShootPhotoMode()
                || editModel.isFromLongPressPhotoMode()
            ) {
                // AIGC-effect sessions skip this block, and so do countdown-effect sessions unless
                // the killswitch setting is true; both fall to the AIGC branch below.
                if (!editModel.creativeModel.aigcMetadataModel.isAigcEffect
                    && (!editModel.creativeModel.aigcOfflineModel.isAttachCountdownEffect
                        || SettingsManager.getInstance()
                        .getBooleanValue("aigc_countdown_draft_exit_killswitch", false))
                ) {
                    if (editModel.isFromLongPressPhotoMode()) {
                        ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "isFromLongPressPhotoMode")
                        if (hasEditing) {
                            val newStyle = DraftDialogStyleFlag.isEnabled()
                            menuPopup.showDiscardDialog({ quitEdit() }, { exitAndCleanDraft() }, false, newStyle)
                            return true
                        }
                        exitToLastPageOrDraft()
                        return true
                    }
                    if (editModel.original == 1 && editModel.recordMode == 0) {
                        val hasAdvancedEdit = AdvancedEditChecker.isAdvancedEdit(editPreviewApi.nleModel())
                        if (AutoSaveExitFlag.isEnabled()) {
                            if (hasAdvancedEdit) {
                                if (!hasEditing && (!editModel.isFromCrash || editModel.isDraftNotRestored())) {
                                    exitToLastPageOrDraft()
                                    return true
                                }
                                menuPopup.showAutoSaveProgress()
                            } else {
                                // With auto-save on and no advanced edit, the draft entry acts
                                // when there are edits, when a crash draft was restored, or when
                                // the draft came from an effect.
                                val showDraftEntry = hasEditing
                                    || editModel.isFromCrash && !editModel.isDraftNotRestored()
                                    || editModel.isDraftFromEffect()
                                val menu = menuPopup
                                val goToCamera: () -> Unit = { quitToRecordPage() }
                                // The menu is rebuilt from scratch on every press. Any visible
                                // popup is dismissed, and both lists are cleared. menuItemKeys
                                // must stay in the same order as menuItems, since each key is
                                // added right after its item.
                                if (menu.popup?.isShowing == true) {
                                    menu.popup?.dismiss()
                                }
                                menu.menuItems.clear()
                                menu.menuItemKeys.clear()
                                menu.menuItems.add(
                                    ExitMenuItem(
                                        menu.context.getString(R.string.rbp),
                                        {
                                            // This item always dismisses the popup, but it opens
                                            // auto-save progress only when showDraftEntry is true.
                                            menu.popup?.dismiss()
                                            if (showDraftEntry) menu.showAutoSaveProgress()
                                        },
                                        R.raw.icon_arrow_to_left,
                                        style = 1
                                    )
                                )
                                menu.menuItemKeys.add(ExitMenuUtils.reportKeyOf(R.string.rbp))
                                menu.menuItems.add(
                                    ExitMenuItem(
                                        menu.context.getString(R.string.fo3),
                                        {
                                            menu.popup?.dismiss()
                                            goToCamera()
                                        },
                                        R.raw.icon_camera
                                    )
                                )
                                menu.menuItemKeys.add(ExitMenuUtils.reportKeyOf(R.string.fo3))
                                // A popup is built only when an anchor view is set and the scene
                                // yields a context; otherwise menu.popup becomes null. The press
                                // is reported as handled in both cases.
                                val anchor = menu.anchorView
                                val context = if (anchor != null) SceneUtils.getContext(menu.scene) else null
                                val popup = if (anchor != null && context != null) {
                                    val builder = ExitMenuPopupBuilder(context)
                                    builder.setItemGroups(listOf(menu.menuItems))
                                    builder.dismissOnItemClick = true
                                    val config = builder.config
                                    config.anchorView = anchor
                                    config.focusable = true
                                    config.showArrow = false
                                    config.gravity = PopupGravity.BOTTOM
                                    config.onShowListener = menu.onShowListener
                                    config.onDismissListener = menu.onDismissListener
                                    builder.build()
                                } else {
                                    null
                                }
                                menu.popup = popup
                                if (popup != null) {
                                    popup.show()
                                    return true
                                }
                            }
                            return true
                        }
                        // Edited record session with auto-save off. The menu offers discard
                        // (quitEdit), save draft (auto-save progress) and, when the model has no
                        // advanced edit, a third item for returning to the camera.
                        if (hasEditing) {
                            ToolsLog.debug(
                                EditLogTag.EDIT, "EditExitComponent",
                                "editModel.original == RECORD && editModel.recordMode == RECORD_MODE_NORMAL && hasEdited()"
                            )
                            val menu = menuPopup
                            val canGoToCamera = !hasAdvancedEdit
                            val goToCamera: () -> Unit = { quitToRecordPage() }
                            val discard: () -> Unit = { quitEdit() }
                            if (menu.popup?.isShowing == true) {
                                menu.popup?.dismiss()
                            }
                            menu.menuItems.clear()
                            menu.menuItemKeys.clear()
                            menu.menuItems.add(
                                ExitMenuItem(
                                    menu.context.getString(R.string.rbj),
                                    {
                                        menu.popup?.dismiss()
                                        discard()
                                    },
                                    R.raw.icon_trash_bin,
                                    style = 1
                                )
                            )
                            menu.menuItemKeys.add(ExitMenuUtils.reportKeyOf(R.string.rbj))
                            menu.menuItems.add(
                                ExitMenuItem(
                                    menu.context.getString(R.string.rbl),
                                    {
                                        menu.popup?.dismiss()
                                        menu.showAutoSaveProgress()
                                    },
                                    R.raw.icon_draft
                                )
                            )
                            menu.menuItemKeys.add(ExitMenuUtils.reportKeyOf(R.string.rbl))
                            if (canGoToCamera) {
                                menu.menuItems.add(
                                    ExitMenuItem(
                                        menu.context.getString(R.string.fo3),
                                        {
                                            menu.popup?.dismiss()
                                            goToCamera()
                                        },
                                        R.raw.icon_camera
                                    )
                                )
                                menu.menuItemKeys.add(ExitMenuUtils.reportKeyOf(R.string.fo3))
                            }
                            val anchor = menu.anchorView
                            val context = if (anchor != null) SceneUtils.getContext(menu.scene) else null
                            val popup = if (anchor != null && context != null) {
                                val builder = ExitMenuPopupBuilder(context)
                                builder.setItemGroups(listOf(menu.menuItems))
                                builder.dismissOnItemClick = true
                                val config = builder.config
                                config.anchorView = anchor
                                config.focusable = true
                                config.showArrow = false
                                config.gravity = PopupGravity.BOTTOM
                                config.onShowListener = menu.onShowListener
                                config.onDismissListener = menu.onDismissListener
                                builder.build()
                            } else {
                                null
                            }
                            menu.popup = popup
                            popup?.show()
                            return true
                        }
                        // Unedited record session with auto-save off. Two items are listed. The
                        // camera item is always shown, but its action runs only when canGoToCamera
                        // is true; otherwise it just dismisses.
                        val menu = menuPopup
                        val canGoToCamera = !hasAdvancedEdit
                        val goToCamera: () -> Unit = { quitToRecordPage() }
                        val discard: () -> Unit = { quitEdit() }
                        if (menu.popup?.isShowing == true) {
                            menu.popup?.dismiss()
                        }
                        menu.menuItems.clear()
                        menu.menuItemKeys.clear()
                        menu.menuItems.add(
                            ExitMenuItem(
                                menu.context.getString(R.string.rbo),
                                {
                                    menu.popup?.dismiss()
                                    discard()
                                },
                                R.raw.icon_trash_bin,
                                style = 1
                            )
                        )
                        menu.menuItemKeys.add(ExitMenuUtils.reportKeyOf(R.string.rbo))
                        menu.menuItems.add(
                            ExitMenuItem(
                                menu.context.getString(R.string.rbk),
                                {
                                    menu.popup?.dismiss()
                                    if (canGoToCamera) goToCamera()
                                },
                                R.raw.icon_camera
                            )
                        )
                        menu.menuItemKeys.add(ExitMenuUtils.reportKeyOf(R.string.rbk))
                        val anchor = menu.anchorView
                        val context = if (anchor != null) SceneUtils.getContext(menu.scene) else null
                        val popup = if (anchor != null && context != null) {
                            val builder = ExitMenuPopupBuilder(context)
                            builder.setItemGroups(listOf(menu.menuItems))
                            builder.dismissOnItemClick = true
                            val config = builder.config
                            config.anchorView = anchor
                            config.focusable = true
                            config.showArrow = false
                            config.gravity = PopupGravity.BOTTOM
                            config.onShowListener = menu.onShowListener
                            config.onDismissListener = menu.onDismissListener
                            builder.build()
                        } else {
                            null
                        }
                        menu.popup = popup
                        popup?.show()
                        return true
                    }
                    // Record sessions with an original other than 1 or a non-zero recordMode,
                    // outside long-press mode, are left to the caller.
                    return false
                }
                // AIGC branch. With auto-save on and AI live unused, it behaves like the
                // photo-mode case. Otherwise edits bring up a discard dialog whose second action
                // is exitAndCleanDraft, and no edits exit directly.
                ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "isAigcEffect")
                if (AutoSaveExitFlag.isEnabled() && !editModel.aiLivePhotoModel.hasUsedAILive()) {
                    if (!hasEditing && (!editModel.isFromCrash || editModel.isDraftNotRestored())) {
                        exitToLastPageOrDraft()
                        return true
                    }
                    menuPopup.showAutoSaveProgress()
                    return true
                }
                if (hasEditing) {
                    val newStyle = DraftDialogStyleFlag.isEnabled()
                    menuPopup.showDiscardDialog({ quitEdit() }, { exitAndCleanDraft() }, false, newStyle)
                } else {
                    exitToLastPageOrDraft()
                }
                return true
            }
            // Quick-camera or shoot-photo sessions outside long-press mode. When edited without
            // auto-save, the discard dialog's second action is an empty lambda, and its third
            // argument is true, unlike the other discard calls.
            ToolsLog.debug(
                EditLogTag.EDIT, "EditExitComponent",
                "editModel.isFromQuickCamera() || editModel.isShootPhotoMode()  ${editModel.isFromQuickCamera()} ${editModel.isShootPhotoMode()}"
            )
            if (AutoSaveExitFlag.isEnabled() && !editModel.aiLivePhotoModel.hasUsedAILive()) {
                if (!hasEditing && (!editModel.isFromCrash || editModel.isDraftNotRestored())) {
                    exitToLastPageOrDraft()
                    return true
                }
                menuPopup.showAutoSaveProgress()
                return true
            }
            if (hasEditing) {
                val newStyle = DraftDialogStyleFlag.isEnabled()
                menuPopup.showDiscardDialog({ quitEdit() }, {}, true, newStyle)
                return true
            }
            ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "exitToLastPageOrDraft")
            exitToLastPageOrDraft()
            return true
        }
        // Tail for original 0 or 2, or any AI live session. With auto-save on, it exits when
        // unedited and uncrashed, and otherwise saves. With auto-save off, edits bring up a
        // discard dialog that always uses the new style.
        ToolsLog.debug(
            EditLogTag.EDIT, "EditExitComponent",
            "${editModel.original}   editModel.original == UPLOAD || editModel.original == RECORD_UPLOAD || editModel.aiLivePhotoModel.hasUsedAILive()"
        )
        if (AutoSaveExitFlag.isEnabled()) {
            if (!hasEditing && (!editModel.isFromCrash || editModel.isDraftNotRestored())) {
                exitToLastPageOrDraft()
            } else {
                menuPopup.showAutoSaveProgress()
            }
            return true
        }
        if (!hasEditing) {
            ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "hasEdit = false")
            exitToLastPageOrDraft()
            return true
        }
        menuPopup.showDiscardDialog({ quitEdit() }, { exitAndCleanDraft() }, false, true)
        return true
    }

    /**
     * Copies the share context's app name into the creative model, with null stored as an empty
     * string. Without a share context, the field is left untouched.
     */
    private fun syncSdkSourceApp() {
        val shareContext = MusicServiceHolder.getBridgeService().getShareContext(editModel)
        if (shareContext != null) {
            editModel.creativeModel.editModel.sdkSourceApp = shareContext.mAppName ?: ""
        }
    }

    /**
     * United-path handler for sessions not from draft. Branch order: single-photo publish, AIGC
     * effects (which always confirm), duet, clip editor, AI self, story, upload, record, photo
     * mode, streaks, then templates. It returns false only for record sessions whose original or
     * recordMode are outside 1/2 and 0.
     */
    private fun handleUnitedQuitForMainPath(): Boolean {
        ToolsLog.info(EditLogTag.EDIT, "EditExitComponent", "unitedQuitEditFroMainPath")
        // Saving is offered only outside story, streaks and photo-mode posts. When no edit service
        // exists, the default is to allow it.
        val canSaveDraft = if (!editModel.fromStoryEntrance() && !editModel.isStreaksPost()
            && !editModel.isPhotoModePost()
        ) {
            val service = DraftServiceProvider.getEditService()
            service == null || service.canSaveDraft(editModel.creativeModel)
        } else {
            false
        }
        if (PublishEligibility.isSinglePhotoDirectPublish(editModel)) {
            ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "isSinglePhotoDirectPublish")
            quitToLastPage()
            return true
        }
        val discardRes = if (DiscardTextFlag.isEnabled()) R.string.fo2 else R.string.rbo
        if (editModel.creativeModel.aigcMetadataModel.isAigcEffect) {
            ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "isAigcEffect")
            menuPopup.showDiscardAndSaveDialog(R.string.rbo, { quitEdit() }, { exitAndCleanDraft() }, true, canSaveDraft)
            return true
        }
        if (editModel.creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerated) {
            ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "isOfflineAIGCEffect")
            menuPopup.showDiscardAndSaveDialog(R.string.rbo, { quitEdit() }, { exitAndCleanDraft() }, true, canSaveDraft)
            return true
        }
        val hasEditing = hasEditedOpt()
        if (editModel.isDuet) {
            // AlwaysShowExitDialogSetting forces the duet dialog even with no edits; otherwise the
            // dialog depends on hasEditing.
            val showDialog = if (AlwaysShowExitDialogSetting.value) true else hasEditing
            ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "isDuet showDiscardAndSave")
            if (showDialog) {
                menuPopup.showDiscardAndSaveDialog(discardRes, { quitToRecordPage() }, { exitAndCleanDraft() }, true, canSaveDraft)
                return true
            }
            quitToRecordPage()
            return true
        }
        if (!editModel.isTemplateMv && !editModel.isTemplateCreation()) {
            if (editModel.isFromClipEditor() && !editModel.isFromDraft()) {
                if (hasEditing) {
                    menuPopup.showDraftDialog(true, false, true, "clickPopupFromEdit", { quitEdit() }, { exitAndCleanDraft() })
                    return true
                }
                quitEdit()
                return true
            }
            if (editModel.creativeModel.aiSelfModel.isUltraFastModelCreation) {
                ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "isAISelfUltraFastCreation showDiscardAndSave")
                if (hasEditing) {
                    menuPopup.showDiscardAndSaveDialog(R.string.rbo, { quitToAiSelfTab() }, { exitAndCleanDraft() }, true, canSaveDraft)
                    return true
                }
                quitToAiSelfTab()
                return true
            }
            if (!editModel.isStreaksPost() && !editModel.isStreaksAlbumPost()) {
                // Story sessions with no edits and a non-zero mode. A single upload picks
                // AlbumVideo when videoCount is above 0, else AlbumPhoto; for example, videoCount
                // 0 gives AlbumPhoto. A template picks Template, and quick camera picks
                // QuickCamera. Any other source returns to recording at once, and the per-type
                // config decides whether a dialog is shown.
                if (StoryExitDialogConfig.getMode() != 0 && editModel.fromStoryEntrance() && !hasEditing) {
                    val albumModel = editModel.creativeModel.albumModel
                    val exitType: StoryExitType?
                    if (editModel.isUploadSinglePictureOrVideo()) {
                        exitType = if (albumModel.videoCount > 0) {
                            StoryExitType.AlbumVideo
                        } else {
                            StoryExitType.AlbumPhoto
                        }
                    } else if (editModel.isTemplateCreation()) {
                        exitType = StoryExitType.Template
                    } else {
                        if (!editModel.isFromQuickCamera()) {
                            quitToRecordPage()
                            return true
                        }
                        exitType = StoryExitType.QuickCamera
                    }
                    if (exitType != null && StoryExitDialogConfig.isEnabledFor(exitType)) {
                        menuPopup.showDiscardAndSaveDialog(R.string.rbo, { quitToRecordPage() }, { exitAndCleanDraft() }, true, canSaveDraft)
                        return true
                    }
                    quitToRecordPage()
                    return true
                }
                if (editModel.isUploadSinglePictureOrVideo()) {
                    ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "uploadSinglePictureOrVideo showDiscardAndSave")
                    // Precedence gives (setting on and multi-image) or edited or photo-mode post
                    // or entered from the image secondary page. Story-album uploads skip the
                    // dialog even when this holds.
                    if (ImageExitDialogSetting.value && ExitMenuUtils.isMultiImage(editModel) || hasEditing
                        || editModel.isPhotoModePost()
                        || editModel.creativeModel.imageEditModel.enterFromImageSecondaryPage
                    ) {
                        if (editModel.fromStoryAlbum()) {
                            quitEdit()
                            return true
                        }
                        menuPopup.showDiscardAndSaveDialog(discardRes, { quitEdit() }, { exitAndCleanDraft() }, true, canSaveDraft)
                        return true
                    }
                    quitEdit()
                    return true
                }
                // True for sessions that are neither shoot-photo nor long-press, and for any story
                // session regardless of mode.
                if (!editModel.isShootPhotoMode() && !editModel.isFromLongPressPhotoMode()
                    || editModel.fromStoryEntrance()
                ) {
                    if (editModel.isFromQuickCamera() && editModel.fromStoryEntrance()) {
                        ToolsLog.debug(
                            EditLogTag.EDIT, "EditExitComponent",
                            "editModel.isFromQuickCamera() && editModel.fromStoryEntrance()"
                        )
                        if (hasEditing) {
                            val newStyle = DraftDialogStyleFlag.isEnabled()
                            menuPopup.showDiscardAndSaveDialog(R.string.rbo, { quitToRecordPage() }, { exitAndCleanDraft() }, newStyle, canSaveDraft)
                            return true
                        }
                        quitToRecordPage()
                        return true
                    }
                    if (editModel.original != 1 && editModel.original != 2 || editModel.recordMode != 0) {
                        return false
                    }
                    ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "editModel.original == RECORD")
                    // Unless the dialog is forced, an untouched record session clears DraftStatics
                    // before returning, so no earlier snapshot survives.
                    if (!AlwaysShowExitDialogSetting.value && !hasEditing) {
                        DraftStatics.clear()
                        quitToRecordPage()
                        return true
                    }
                    menuPopup.showDiscardAndSaveDialog(discardRes, { quitToRecordPage() }, { exitAndCleanDraft() }, true, canSaveDraft)
                    return true
                }
                ToolsLog.debug(
                    EditLogTag.EDIT, "EditExitComponent",
                    "editModel.isShootPhotoMode() || editModel.isFromLongPressPhotoMode()"
                )
                val newStyle = DraftDialogStyleFlag.isEnabled()
                menuPopup.showDiscardAndSaveDialog(discardRes, { quitToRecordPage() }, { exitAndCleanDraft() }, newStyle, canSaveDraft)
                return true
            }
            ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "isStreaksPost showDiscardAndSave")
            if (hasEditing) {
                menuPopup.showStreaksDiscardDialog(
                    false, DraftDialogStyleFlag.isEnabled(), R.string.rbo,
                    { hideHintAndDiscard() }, { exitAndCleanDraft() }, canSaveDraft
                )
                return true
            }
            hideHintAndDiscard()
            return true
        }
        ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "isTemplateMv showDiscardAndSave")
        if (hasEditing) {
            menuPopup.showDiscardAndSaveDialog(discardRes, { quitEdit() }, { exitAndCleanDraft() }, true, canSaveDraft)
            return true
        }
        quitEdit()
        return true
    }

    /**
     * Compares the untrimmed current model with the baseline. The editor state must be an
     * NleEditorState, or the cast throws. With no state at all, it reports no change. hasEdited
     * uses this, so mOriginalModel has to be assigned first.
     */
    private fun hasNleChanged(): Boolean {
        val state = editPreviewApi.editorState().value
        if (state != null) {
            val editorState = state as NleEditorState
            return !mOriginalModel.unorderEquals(editorState.currentModel())
        }
        return false
    }

    /**
     * Trims a deep clone of the current model the same way updateOriginalModel's united branch
     * trims the baseline, so both sides are compared on equal terms. Text-sticker tracks, disabled
     * tracks and tracks with no slots are removed. Tracks are collected first and removed
     * afterwards, so the list is not changed while it is being filtered.
     */
    private fun hasTrackChanges(): Boolean {
        val nleModel = editPreviewApi.nleModel()
        if (nleModel != null) {
            val deepNleModel = NLEModel.dynamicCast(nleModel.deepClone())
            if (deepNleModel != null) {
                // 只比较启用且有片段的非文字贴纸轨道
                val tracks = deepNleModel.tracks
                if (tracks != null) {
                    val filterTrackList = tracks.filter { track ->
                        TrackUtils.isTextStickerTrack(track) || !track.enable || track.slots.isEmpty()
                    }
                    for (track in filterTrackList) {
                        deepNleModel.removeTrack(track)
                    }
                }

                // For each main-track slot, the main segment is resolved to NLESegmentVideo
                // through a reflective static call, and its timeClipLock is read and written back.
                // When resolution yields null, the lock defaults to true and nothing is written.
                // getMethod throws NoSuchMethodException if the named method is absent.
                val mainTrack = deepNleModel.mainTrack
                if (mainTrack != null) {
                    for (slot in mainTrack.slots) {
                        val videoSegment = NLESegmentVideo::class.java
                            .getMethod("LJJIIZ", NLENode::class.java)
                            .invoke(null, slot.mainSegment) as NLESegmentVideo?
                        val timeClipLock = videoSegment?.timeClipLock ?: true

                        val videoSegment2 = NLESegmentVideo::class.java
                            .getMethod("LJJIIZ", NLENode::class.java)
                            .invoke(null, slot.mainSegment) as NLESegmentVideo?
                        videoSegment2?.timeClipLock = timeClipLock
                    }
                }
            }
            return !mOriginalModel.unorderEquals(deepNleModel)
        }
        return false
    }

    private fun isSpecialPostEdit(): Boolean {
        return editModel.isSpecialPost() && !editModel.isFromDraft()
    }

    /**
     * Returns false only when all of these hold: no exit helper or the helper reports no stickers,
     * the NLE model is unchanged, there is no auto-save draft, and this is not a special post
     * opened outside drafts. Example: unchanged model with an auto-save draft gives true. The log
     * line runs hasNleChanged once more before the check.
     */
    override fun hasEdited(): Boolean {
        val helper = editExitHelper
        ToolsLog.print(
            EditLogTag.EDIT,
            "EditExitComponent -> hasEdited() -> hasStickers = ${helper?.hasStickers() ?: false}, nleHasEdited() = ${hasNleChanged()}"
        )
        val exitHelper = editExitHelper
        if ((exitHelper == null || !exitHelper.hasStickers()) && !hasNleChanged()) {
            val autoSaveApi = editAutoSaveDraftApi
            if ((autoSaveApi == null || !autoSaveApi.hasAutoSaveDraft()) && !isSpecialPostEdit()) {
                return false
            }
        }
        return true
    }

    /**
     * Edit check used by the united path. Trimmed track changes, or a text edit session whose
     * original text differs from its current text, give true immediately. An auto-save draft or a
     * special post also gives true. Otherwise only the sticker JSON decides. Example: baseline
     * null and two stickers now gives non-null JSON, so the result is true.
     */
    override fun hasEditedOpt(): Boolean {
        val root = rootScene
        val stickerController = if (root is VideoEditContainerScene) {
            root.editStickerScene?.stickerController()
        } else {
            null
        }
        val textStickerScene = stickerController as? TextStickerEditorScene
        val session = textStickerScene?.textEditSession
        // textChanged stays null when the root scene has no text sticker editor session. A null
        // originalText counts as unchanged.
        val textChanged: Boolean? = if (session != null) {
            val originalText = session.originalText
            originalText != null && originalText != session.editTextStr
        } else {
            null
        }
        if (!hasTrackChanges() && textChanged != true) {
            val autoSaveApi = editAutoSaveDraftApi
            if ((autoSaveApi == null || !autoSaveApi.hasAutoSaveDraft()) && !isSpecialPostEdit()) {
                val stickers = StickerChecks.getAllStickers(editModel.creativeModel.stickerModel)
                var stickerJson: String? = null
                if (stickers.isNotEmpty()) {
                    // If serialization throws, stickerJson stays null, so a null baseline then
                    // reads as no change.
                    try {
                        stickerJson = GsonProtectorUtils.toJson(GsonHolder.getGson(), stickers)
                    } catch (e: RuntimeException) {
                        // 序列化失败时按无贴纸处理
                    }
                }
                if (stickerJson != originalStickerStr) {
                    ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "sticker changed")
                    return true
                }
                ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "hasEditedOpt: no edit")
                return false
            }
        }
        ToolsLog.debug(EditLogTag.EDIT, "EditExitComponent", "NLE hasEditedOpt or dp edit: true")
        return true
    }

    override fun autoSaveBeforeExit(
        source: String,
        mode: Int,
        onStart: Function0<Unit>,
        onSuccess: Function0<Unit>,
        onFailure: Function0<Unit>
    ) {
        popupManager.autoSaveBeforeExit(source, mode, onStart, onSuccess, onFailure)
    }

    override fun dismissCurrentTip() {
        popupManager.tip?.dismiss()
    }

    override fun showPrompt(
        title: String, isCustom: Boolean,
        context: String, onYes: Function0<Unit>, canceListener: Function0<Unit>
    ) {
        popupManager.showPromptInternal(title, isCustom, context, onYes, canceListener)
    }

    /**
     * Records stay time, starts auto-save, then leaves through popupManager.quit.
     */
    fun quitToAiSelfTab() {
        CreativeToolStayTimeMonitor.onQuitEditPage("quit_to_ai_self_tab", rootScene.isLastScene())
        editAutoSaveDraftApi?.start()
        popupManager.quit()
    }

    override fun onQuitRequested() {
        quitEdit()
    }

    /**
     * Reports stay time, then sets the scene result before finishing the root scene.
     */
    fun quitToLastPage() {
        CreativeToolStayTimeMonitor.onQuitEditPage("quit_to_last_page", rootScene.isLastScene())
        rootScene.setResult()
        rootScene.finish()
    }

    /**
     * Auto-save is started before the optional cleanup of useless drafts. The cleanup receives a
     * copy of creativeInfo built from its creationId, version and sessionId. finishEdit(false)
     * ends the page.
     */
    override fun exitAndCleanDraft() {
        editAutoSaveDraftApi?.start()
        if (CleanUselessDraftsFlag.isEnabled()) {
            val cleanUselessDraftsProvider =
                CreativeServices.getInstance().getDraftBoxService().cleanUselessDraftsProvider
            val creativeInfo = editModel.creativeInfo
            cleanUselessDraftsProvider.clean(
                creativeInfo.copy(creativeInfo.creationId, creativeInfo.version, creativeInfo.sessionId)
            )
        }
        popupManager.finishEdit(false)
    }

    override fun isTipVisible(): Boolean {
        return popupManager.tip?.isShowing() == true
    }

    fun hideHintAndDiscard() {
        editStickerApi?.hide()
        quitEdit()
    }

    /**
     * When the record service disables the draft record, this shows a toast and returns without
     * leaving. Otherwise it reports stay time, runs syncEditorState, saves the draft record,
     * resets the editor and starts auto-save. syncEditorState reads editPreviewApi's model and
     * duration, so it runs before resetEditor.
     */
    fun quitToRecordPage() {
        if (CreativeServices.getInstance().getRecordService().shouldDisable10MinDraftRecord(editModel)) {
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.c50)
            builder.isTuxToastLegacy(true)
            ToastHelper.show(mContext, 1047, builder)
            return
        }
        CreativeToolStayTimeMonitor.onQuitEditPage("quit_to_record_page", false)

        syncEditorState()

        DraftRecordUtils.saveDraftRecord(editModel)

        editPreviewApi.resetEditor()

        editAutoSaveDraftApi?.start()
    }

    /**
     * Fills DraftStatics with a full snapshot for the record page. It clears DraftStatics, stores
     * creationId and the first-time animation flag, and installs six recorders in a fixed order,
     * with the BGM recorder chosen by DraftRecordFlag. It then collects original segment create
     * IDs and lets each recorder record the whole model. Each track then updates every recorder
     * whose trackType matches it. With a null model none of this runs, but the exit event still
     * fires.
     */
    fun saveEditorSnapshot() {
        val duration = editPreviewApi.editorState().value?.duration ?: 0
        memeSongStickerApi?.onQuitToRecord()
        val nleModel = editPreviewApi.nleModel()
        if (nleModel != null) {
            val oldStickers = ArrayList<TextStickerData>()
            // Text stickers are copied before clearEditing is called on the same state, so the
            // recorders get the pre-clear list.
            diContainer.get(EditAdapterApi::class.java, null).textStateLiveData().value
                ?.textStickers?.let { oldStickers.addAll(it) }
            diContainer.get(EditAdapterApi::class.java, null).textStateLiveData().value?.clearEditing()

            val model = editModel
            DraftStatics.clear()
            DraftStatics.creationId = model.creationId
            DraftStatics.showFirstTimeAnim = model.creativeModel.editModel.showFirstTimeAnim
            val recorders = DraftStatics.recorders
            recorders.clear()
            recorders.add(VideoTrackRecorder())
            recorders.add(AudioTrackRecorder())
            recorders.add(StickerTrackRecorder())
            if (DraftRecordFlag.isEnabled()) {
                recorders.add(BgmTrackController())
            } else {
                recorders.add(LegacyBgmTrackController())
            }
            recorders.add(EffectTrackRecorder())
            recorders.add(FilterTrackRecorder())
            model.multiEditVideoRecordData?.originalSegments?.let { originalSegments ->
                for (extension in originalSegments) {
                    val createId = extension.createId
                    if (createId != null) {
                        DraftStatics.segmentCreateIds.add(createId)
                    }
                }
            }
            for (recorder in DraftStatics.recorders) {
                recorder.record(model, nleModel, oldStickers, duration)
            }
            for (track in nleModel.tracks) {
                val matched = DraftStatics.recorders.filter { recorder ->
                    TrackTypeResolver.resolve(track) == recorder.trackType()
                }
                for (recorder in matched) {
                    recorder.updateTrack(track, model)
                }
            }
            val root = rootScene
            if (root is VideoEditContainerScene) {
                root.editStickerScene?.stickerController()?.saveState()
            }
        }
        mExitEvent.onEvent(Unit)
    }

    /**
     * Unless the session came from the publish page edit button or the image publish preview, this
     * shows a non-cancellable loading dialog and auto-saves with mode 26. Success and failure take
     * the same path: dismiss the dialog, then finishEdit if edited, else exitEditor. hasEdited is
     * read before saving, so the save cannot change that choice.
     */
    override fun exitWithAutoSave() {
        val popup = popupManager
        val hasEdited = hasEdited()
        if (!popup.editModel.fromPublishPageEditBtn
            && !popup.editModel.creativeModel.imageEditModel.enterFromImagePublishPreview
        ) {
            val activity = popup.activity
            val builder = CreativeLoadingDialogBuilder()
            builder.showProgress(false)
            builder.backCanCancel(false)
            builder.loadingMessage(popup.activity.getString(R.string.rik))
            val dialog = CreativeDialogFactory.createLoadingDialog(activity, 1121, builder)
            val wrapper = dialog as CreativeDialogWrapper
            popup.autoSaveBeforeExit(
                "click_exit_edit_page_auto_save", 26,
                { wrapper.show() },
                {
                    wrapper.dismiss()
                    if (hasEdited) popup.finishEdit(false) else popup.exitEditor()
                },
                {
                    wrapper.dismiss()
                    if (hasEdited) popup.finishEdit(false) else popup.exitEditor()
                }
            )
            return
        }
        popup.returnToPublishPage()
    }

    override fun showEditDialog(
        title: String,
        doneRes: Int,
        onDone: Function1<in String, Unit>,
        onDiscard: Function1<in VideoPublishEditModel, Unit>,
        onCancel: Function0<Unit>
    ) {
        popupManager.showEditDialog(title, onDone, onDiscard, onCancel)
    }

    /**
     * Syncs DraftStatics and starts auto-save before leaving. For uploaded videos, the cache
     * delete runs on a background task unless skipped by setting, and feature extraction is
     * cancelled when its flag is on. exitEditor runs last.
     */
    override fun quitEdit() {
        syncEditorState()
        editAutoSaveDraftApi?.start()
        if (UploadVideoCleanupFlag.isEnabled() && editModel.isUploadVideo) {
            val popup = popupManager
            val creativeInfo = popup.editModel.creativeInfo
            if (!SkipUploadCleanupSetting.value) {
                TaskRunner.runInBackground(Callable { UploadVideoCache.delete(creativeInfo) })
            }
        }
        if (MixEditingFeatureFlag.isEnabled() && editModel.isUploadVideo) {
            ServiceManager.get().getService(IMixEditingFeatureExtractionService::class.java).cancelExtraction()
        }
        popupManager.exitEditor()
    }

    /**
     * For sessions not from draft that are neither uploads nor templates, only quick-camera or
     * shoot-photo sessions save a draft record and reset the editor, and nothing else is closed.
     * Uploads and templates clean the upload cache and exit the editor. Drafts go back to the last
     * page when uncrashed and prompted, from push or inbox, or editable; otherwise they finish.
     */
    override fun onEditPageClose() {
        editPrePublishApi?.reportLog("quit edit page!")
        if (!editModel.isFromDraft()) {
            if (!editModel.isUploadSinglePictureOrVideo() && !editModel.isTemplateCreation()) {
                if (editModel.isFromQuickCamera() || editModel.isShootPhotoMode()) {
                    DraftRecordUtils.saveDraftRecord(editModel)
                    editPreviewApi.resetEditor()
                }
                return
            }
            if (UploadVideoCleanupFlag.isEnabled() && editModel.isUploadVideo) {
                val popup = popupManager
                val creativeInfo = popup.editModel.creativeInfo
                if (!SkipUploadCleanupSetting.value) {
                    TaskRunner.runInBackground(Callable { UploadVideoCache.delete(creativeInfo) })
                }
            }
            popupManager.exitEditor()
            return
        }
        if (!editModel.isFromCrash) {
            if (editModel.isPostDraftPrompt || editModel.aiLivePhotoModel.isFromPushOrInbox()) {
                quitToLastPage()
                return
            }
            val service = DraftServiceProvider.getDraftService()
            if (service != null && service.isDraftEditable(editModel.creativeModel)) {
                quitToLastPage()
                return
            }
        }
        popupManager.finishEdit(false)
    }

    override fun showAddMoreDraftDialog() {
        val menu = menuPopup
        menu.showDraftDialog(
            false, true, false, "editor_pro_add_more",
            { menu.showAutoSaveProgress() },
            { menu.popup?.dismiss() }
        )
    }

    /**
     * Back-press entry point; true means the press was consumed. The checks run in order:
     * publish-preview return, QR-scan entry, the helper's pending back action, then original 1
     * with recordMode 1. A pending helper action is handled, yet false is returned. The anchor
     * views are set before any popup is built. An empty canvas returns to recording, and a saved
     * draft shows the draft dialog.
     */
    override fun onBackPressed(view: View?): Boolean {
        editPrePublishApi?.reportLog("quit edit page!")
        if (editModel.creativeModel.imageEditModel.enterFromImagePublishPreview) {
            popupManager.returnToPublishPage()
            return true
        }
        if (TextUtils.equals(editModel.enterFrom, "effect_qr_scan")) {
            quitToLastPage()
            return true
        }

        val exitHelper = editExitHelper
        if (exitHelper != null && exitHelper.hasPendingBackAction()) {
            exitHelper.handleBackAction()
            return false
        }

        if (editModel.original == 1 && editModel.recordMode == 1) {
            return false
        }

        popupManager.anchorView = view
        if (UnitedQuitFlag.isEnabled()) {
            menuPopup.anchorView = view
        }

        // 画布无内容，直接回拍摄页
        if (CanvasChecker.isCanvasEmpty(editModel.canvasVideoData)) {
            quitToRecordPage()
            return true
        }

        val editService = DraftServiceProvider.getEditService()
        if (editService != null && editService.isDraftSaved(editModel.creativeModel)) {
            val menu = menuPopup
            menu.showDraftDialog(
                false, true, true, "clickPopupFromEdit",
                { menu.showAutoSaveProgress() },
                {}
            )
            return true
        }

        // Main-path handling runs for non-draft sessions, and for drafts from shoot or crash.
        // Example: a draft with draftFromShoot false and isFromCrash false skips straight to the
        // draft handlers below.
        if (!editModel.isFromDraft()
            || editModel.isFromDraft() && (editModel.draftFromShoot || editModel.isFromCrash)
        ) {
            // Without the united flag, a clip-addable model with no advanced edit snapshots the
            // editor before returning to recording. That fills DraftStatics.recorders, so the
            // syncEditorState inside quitToRecordPage then returns early. Other models clear
            // DraftStatics.
            if (!UnitedQuitFlag.isEnabled()) {
                val hasAdvancedEdit = AdvancedEditChecker.isAdvancedEdit(editPreviewApi.nleModel())
                if (MultiEditClipRules.canAddClips(editModel) && !hasAdvancedEdit) {
                    if (hasEdited()) {
                        SpecialExitFlow.showRealBlockDialog(editModel, editPreviewApi.nleModel(), mContext) {
                            saveEditorSnapshot()
                            quitToRecordPage()
                        }
                        return true
                    }
                    saveEditorSnapshot()
                    quitToRecordPage()
                    return true
                }
                DraftStatics.clear()
            }
            if (UnitedQuitFlag.isEnabled()) {
                if (!editModel.isFromDraft() && handleUnitedQuitForMainPath()) {
                    return true
                }
            } else if (handleQuitForMainPath()) {
                return true
            }
        }

        if (UnitedQuitFlag.isEnabled()) {
            return handleUnitedQuitForDraft()
        }

        return handleQuitByOriginal()
    }

    /**
     * Registers this component as the text model before the baselines are taken. The NLE baseline
     * comes before the sticker snapshot, and onDestroy unregisters it by passing null.
     */
    override fun onCreate() {
        super.onCreate()
        editAdapterApi.setTextModel(this)
        updateOriginalModel()
        updateStickerSnapshot()
        syncSdkSourceApp()
    }

    override fun onDestroy() {
        super.onDestroy()
        editAdapterApi.setTextModel(null)
    }

    /**
     * Hides the send-to-friend menu helper while paused; onResume shows it again and refreshes it.
     */
    override fun onPause() {
        super.onPause()
        val helper = IDMSendToFriendMenuActionHelper.get()
        helper?.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        val helper = IDMSendToFriendMenuActionHelper.get()
        if (helper != null) {
            helper.setVisible(true)
            helper.refresh()
        }
    }

    /**
     * A crashed session never counts as a draft entry here. Prompted, push/inbox or offline-AIGC
     * sessions always count; anything else counts only if the draft service says the draft is
     * editable. Draft entries, and crashed sessions under the united flag, start auto-save and go
     * back. All others call exitAndCleanDraft.
     */
    fun exitToLastPageOrDraft() {
        if (editModel.isStreaksPost() || editModel.isStreaksAlbumPost()) {
            editStickerApi?.hide()
        }
        // 是否从草稿进入编辑页
        val isFromDraftDp = if (!editModel.isFromCrash) {
            if (!editModel.isPostDraftPrompt && !editModel.aiLivePhotoModel.isFromPushOrInbox()
                && !editModel.creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerated
            ) {
                val service = DraftServiceProvider.getDraftService()
                service != null && service.isDraftEditable(editModel.creativeModel)
            } else {
                true
            }
        } else {
            false
        }
        // && binds before ||, so this reads (united flag and crash) or draft entry.
        if (UnitedQuitFlag.isEnabled() && editModel.isFromCrash || isFromDraftDp) {
            editAutoSaveDraftApi?.start()
            val aiLivePhotoModel = editModel.aiLivePhotoModel
            // Going back is deferred until the scene is ready when the recall way is OUT_APP_PUSH,
            // or when an offline AIGC effect was generated while its exit flag is off. Otherwise
            // it happens immediately.
            if (aiLivePhotoModel.mobParam.recallWay !in arrayOf(AILivePhotoRecallWay.OUT_APP_PUSH)
                && (!editModel.creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerated
                    || OfflineAigcExitFlag.isEnabled())
            ) {
                quitToLastPage()
                return
            }
            SceneContextHelper.runOnSceneReady(rootScene.requireSceneContext()) { quitToLastPage() }
            return
        }
        exitAndCleanDraft()
    }

    /**
     * Sets the sticker baseline: null when the flag is off, when there are no stickers, or when
     * serialization throws; JSON otherwise. The first time stickers exist, it also starts the
     * text-state observer.
     */
    override fun updateStickerSnapshot() {
        originalStickerStr = if (UnitedQuitFlag.isEnabled()) {
            hasInputStickerSize = -1
            val stickers = StickerChecks.getAllStickers(editModel.creativeModel.stickerModel)
            hasInputStickerSize = stickers.size
            if (hasInputStickerSize > 0 && !hasInitObserver) {
                hasInitObserver = true
                observeEditState()
            }
            if (hasInputStickerSize > 0) {
                ToolsLog.info(EditLogTag.EDIT, "EditExitComponent", "updateStickerModel")
                try {
                    GsonProtectorUtils.toJson(GsonHolder.getGson(), stickers)
                } catch (tr: RuntimeException) {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Leaves the baseline untouched when there is no editor state or model. Under UnitedQuitFlag,
     * the clone is trimmed exactly as in hasTrackChanges so the two compare equal when nothing
     * changed. Without the flag, the full clone is kept, which is what hasNleChanged compares
     * against.
     */
    override fun updateOriginalModel() {
        ToolsLog.info(EditLogTag.EDIT, "EditExitComponent", "updateOriginalModel")

        editPreviewApi.editorState().value?.nleModel()?.deepClone()?.let {

            val deepNleModel = if (UnitedQuitFlag.isEnabled()) {
                val clonedNleModel = NLEModel.dynamicCast(it)
                // 只保留启用且有片段的非文字贴纸轨道
                val tracks = clonedNleModel.tracks
                if (tracks != null) {
                    val filterTrackList = tracks.filter { track ->
                        TrackUtils.isTextStickerTrack(track) || !track.enable || track.slots.isEmpty()
                    }
                    for (track in filterTrackList) {
                        clonedNleModel.removeTrack(track)
                    }
                }

                val mainTrack = clonedNleModel.mainTrack
                if (mainTrack != null) {
                    for (slot in mainTrack.slots) {
                        val videoSegment = NLESegmentVideo::class.java
                            .getMethod("LJJIIZ", NLENode::class.java)
                            .invoke(null, slot.mainSegment) as NLESegmentVideo?
                        val timeClipLock = videoSegment?.timeClipLock ?: true

                        val videoSegment2 = NLESegmentVideo::class.java
                            .getMethod("LJJIIZ", NLENode::class.java)
                            .invoke(null, slot.mainSegment) as NLESegmentVideo?
                        videoSegment2?.timeClipLock = timeClipLock
                    }
                }

                clonedNleModel
            } else {
                NLEModel.dynamicCast(it)
            }

            mOriginalModel = deepNleModel
        }
    }

    override fun showSaveDialog(
        isDraft: Boolean,
        originTitle: String,
        syncPubParamsByIntro: String,
    ) {
        popupManager.showSaveDialog(isDraft, originTitle, syncPubParamsByIntro)
    }
}

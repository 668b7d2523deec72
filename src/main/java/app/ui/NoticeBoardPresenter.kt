/*
 * Drives a notice-board canvas editor. It holds an NLEEditor, a player session and the current
 * DraftItem2, and turns draft loads, sticker gestures and saves into editor track changes and host
 * callbacks. restoreDraft caches a type-2 copy, rebuilds the editor from stored model data or from
 * sticker tracks, then calls onResult. onResult lays down a background image track and records the
 * editor node UUID in the draft. Slot edits from applyStickerEdit and performStickerAction go
 * through saveEditorState, which refreshes that UUID and the template state and clears changed.
 * saveDraftAsync either runs a threaded pipeline or a save task, optionally behind a confirm
 * dialog, and onSaveReady forwards the outcome to the dialog callback.
 */
package app.ui

import Y.AfS116S0300000_19
import Y.AkS204S0300000_26
import Y.AkS26S0500000_26
import Y.AkS330S0200000_26

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Build
import android.view.MotionEvent

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.EditEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeBoardNLESwing
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardEditorSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.tiktok.lite.R

import java.io.File

import kotlin.jvm.internal.AwS237S0300000_26
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS588S0100000_26
import kotlin.jvm.internal.Ref

/**
 * 公告板编辑器的 presenter：管理 NLE 编辑器、当前草稿、贴纸与模板列表。
 */
class NoticeBoardPresenter(val host: NoticeboardEditorView) : CoverTransformHost {

    /**
     * Every editor call below uses a safe call, so track edits do nothing while this is null.
     */
    var editor: NLEEditor? = null
    var playerSession: PlayerSession3? = null
    var previewListener: CanvasPreviewListener? = null
    var currentDraft: DraftItem2? = null
    /**
     * onResult sets this to its isUpdate argument, and saveEditorState resets it to false.
     */
    var changed: Boolean = false
    var showDialogParams: ShowDialogParams? = null
    /**
     * Set only when restoreDraft receives DraftSource.DEFAULT. Outside playbook editing,
     * shouldShowTemplate requires it.
     */
    var isTabInited: Boolean = false
    /**
     * Re-entry guard for saveDraftAsync, set before either save path starts.
     */
    var isListLoading: Boolean = false
    var draftInfo: NoticeboardData = NoticeboardData(2, 0L, "")

    /**
     * Filled by refreshQuickTemplates. refreshTemplateState searches it for the draft's node id.
     */
    var templates: List<TemplateQuickSelectInfo> = ArrayList()

    /**
     * NLE setup runs at most once per process through a shared flag. The flag stores the result of
     * initNleWithRetry, so a failed init is attempted again by the next presenter.
     */
    init {
        if (!StickerConfigHolder3.nleInitialized) {
            StickerConfigHolder3.nleInitialized = MultiCanvasUtils.initNleWithRetry(2, false)
        }
    }

    val coverStickers: MutableList<DraftItem> = ArrayList()

    /**
     * Builds a background from the image named by name. It center-crops the image to the current
     * surface size, saves the result as WebP and adds it as an image canvas track. It then stamps
     * the draft with the editor's node UUID or the given templateId. Returns at once when the host
     * has no surface.
     */
    override fun onResult(name: String, templateId: String?, notify: Boolean, isUpdate: Boolean) {
        val surfaceView = host.getSurfaceView() ?: return
        val iHostMultiCanvas = ServiceLocator26.getService(IHostMultiCanvas::class.java)
        // The whole bg_image cache directory is removed first, so only the file written below
        // remains there.
        val filePath = iHostMultiCanvas.getCacheFile(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(File.separator).append("bg_image")), false)
        if (filePath.exists()) {
            MultiCanvasUtils.deleteRecursively(filePath)
        }
        val width = ViewSizeUtils4.getWidth(surfaceView)
        val height = ViewSizeUtils4.getHeight(surfaceView)
        val loadCenterCropBitmap = MultiCanvasUtils.loadCenterCropBitmap(width, height, name)
        val width2 = ViewSizeUtils4.getWidth(surfaceView)
        val height2 = ViewSizeUtils4.getHeight(surfaceView)
        // A millisecond timestamp makes each saved background path distinct. WEBP_LOSSLESS exists
        // only from API 30, so older devices fall back to WEBP.
        val finalPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(File.separator).append("bg_image").append(File.separator).append(System.currentTimeMillis()).append(".webp"))
        val cropAndSaveBitmap = MultiCanvasUtils.cropAndSaveBitmap(
            loadCenterCropBitmap, width2, height2, finalPath,
            if (Build.VERSION.SDK_INT >= 30) Bitmap.CompressFormat.WEBP_LOSSLESS else Bitmap.CompressFormat.WEBP
        )
        MultiCanvasUtils.addImageCanvasTrack(editor, cropAndSaveBitmap)
        val nLEEditor = editor
        if (nLEEditor != null) {
            nLEEditor.LIZJ()
            nLEEditor.LJ()
            // If the editor, branch, node or UUID is null anywhere along the chain, the draft gets
            // an empty nodeUuid.
            currentDraft?.let { draft ->
                val editor = editor
                val nleBranch = editor?.LJII()
                val nleNode = nleBranch?.LIZ()
                val uuid = nleNode?.getUUID()
                draft.nodeUuid = if (uuid == null) "" else uuid
            }
            // An explicit templateId overrides the UUID just read; restoreDraft passes the stored
            // nodeUuid here.
            if (templateId != null) {
                currentDraft?.nodeUuid = templateId
            }
            // Updates skip the template lookup. changed ends up true only for updates, which in
            // the shown callers means default-source restores.
            if (!isUpdate) {
                refreshTemplateState()
            }
            changed = isUpdate
        }
        currentDraft?.name = name

        // restoreDraft passes notify=false for history and cache restores, so those emit no edit
        // event here.
        if (!notify) return
        notifyEditEvent()
    }

    /**
     * Creates a fresh draft item and places its first text item as a sticker at the canvas center
     * (0.5, 0.5). It appends that item to the current draft. It returns the first slot of the
     * first sticker track in the editor, which is that new slot only when no earlier sticker track
     * exists.
     */
    fun addDefaultSticker(): NLETrackSlot? {
        val item = DraftItem2Factory.create()
        val textItem = item.items.getOrNull(0)
        val slot = MultiCanvasUtils.addStickerTrack(textItem, editor, 0.5f, 0.5f, false, 0f, 1f, -1)
        if (item.items.getOrNull(0) != null && slot != null) {
            slot.getUUID()
        }
        item.items.getOrNull(0)?.let { first ->
            currentDraft?.items?.add(first)
        }
        return editor?.LJIIIIZZ()?.getTracks()?.firstOrNull { it.LJIIIIZZ() == TrackType.STICKER }?.LJIILLIIL()?.getOrNull(0)
    }

    /**
     * Loads a draft into the editor and tells the host afterwards, even when copyWithType(2)
     * yields null.
     */
    fun restoreDraft(source: DraftSource, draft: DraftItem2) {
        if (source == DraftSource.DEFAULT) isTabInited = true
        // The type-2 copy is cached and persisted before it becomes currentDraft.
        val copy = draft.copyWithType(2)
        if (copy != null) {
            DraftCacheManager.getInstance().saveDraft(copy)
            DraftCacheManager.getInstance().persist()
        }
        currentDraft = copy
        if (copy != null) {
            when (source) {
                // Stored model data is loaded straight into the editor. onResult runs with
                // notify=false and isUpdate=false. The stored nodeUuid is written back afterwards
                // so it is the value that remains.
                DraftSource.HISTORY, DraftSource.CACHE -> {
                    editor?.LJIIL(copy.nleModelData)
                    val nodeUuid = copy.nodeUuid
                    onResult(copy.name, nodeUuid, false, false)
                    editor?.LIZJ()
                    currentDraft?.nodeUuid = nodeUuid
                }
                // Each stored text item becomes a centered sticker track. onResult then runs with
                // notify and isUpdate true, so changed becomes true and an edit event may fire.
                DraftSource.DEFAULT -> {
                    for (item in copy.items) {
                        val slot = MultiCanvasUtils.addStickerTrack(item, editor, 0.5f, 0.5f, false, 0f, 1f, -1)
                        slot?.getUUID()
                    }
                    onResult(copy.name, null, true, true)
                }
            }
        }
        host.onDraftApplied()
    }

    /**
     * Only drafts at version 5, 4 or 2 send EditEvent to the dialog's data channel, and the
     * version then drops to 1. For example, version 4 sends once; the next call sees 1 and stays
     * silent.
     */
    fun notifyEditEvent() {
        currentDraft?.let { draft ->
            if (draft.draftVersion == 5 || draft.draftVersion == 4 || draft.draftVersion == 2) {
                showDialogParams?.dataChannel?.bG2(EditEvent::class.java)
                draft.draftVersion = 1
            }
        }
    }

    /**
     * Calls LIZJ on the passed editor but reads the node UUID from the editor field. All shown
     * callers pass that same field. Afterwards the template state is rechecked and changed is
     * cleared.
     */
    fun saveEditorState(nle: NLEEditor) {
        nle.LIZJ()
        currentDraft?.let { draft ->
            val editor = editor
            val nleBranch = editor?.LJII()
            val nleNode = nleBranch?.LIZ()
            val uuid = nleNode?.getUUID()
            draft.nodeUuid = if (uuid == null) "" else uuid
        }
        refreshTemplateState()
        changed = false
    }

    /**
     * Among enabled stickers whose rotated bounds contain the touch, picks the one with the
     * largest transformZ. For hits at z 1 and 3 it returns the z 3 one. On equal z the earlier
     * list entry is kept, and null is returned when nothing is hit.
     */
    fun findTouchedSticker(ev: MotionEvent): TextStickerViewModel? {
        var maxStickerView: TextStickerViewModel? = null
        for (vm in host.getTrackItems()) {
            if (vm.slot.getEnable()) {
                val stickerView: RotatableLayout = vm.stickerView
                stickerView.getDetectiveView()
                if (MultiCanvasUtils.isTouchInRotatedView(ev, stickerView)) {
                    if (maxStickerView == null) {
                        maxStickerView = vm
                    } else if (vm.slot.getTransformZ() > maxStickerView.slot.getTransformZ()) {
                        maxStickerView = vm
                    }
                }
            }
        }
        return maxStickerView
    }

    /**
     * Collects only the first slot of each sticker track. The result is empty when editor is null.
     */
    fun getAllStickerSlots(): List<NLETrackSlot> {
        val ret = mutableListOf<NLETrackSlot>()
        editor?.LJIIIIZZ()?.getTracks()?.forEach { it ->
            if (it.LJIIIIZZ() == TrackType.STICKER) {
                it.LJIILLIIL().getOrNull(0)?.let { s -> ret.add(s) }
            }
        }
        return ret
    }

    /**
     * Makes up to retry+1 capture attempts with no delay between them. retry=2 tries three times,
     * and a negative retry returns null without capturing.
     */
    fun captureBitmap(retry: Int): Bitmap? {
        if (retry < 0) return null
        val surfaceView = host.getSurfaceView()
        val bitmap = if (surfaceView != null) MultiCanvasUtils.captureSurfaceView(surfaceView) else null
        if (MultiCanvasUtils.isValidBitmap(bitmap)) return bitmap
        return captureBitmap(retry - 1)
    }

    /**
     * Maps a slot's bounding box to preview pixels. Each bound edge plus the slot translation goes
     * through CoordinateConverter and is scaled by the surface size. An empty RectF comes back
     * when the session, state controller, bounding box or surface is missing.
     */
    fun getStickerRect(slot: NLETrackSlot): RectF {
        val session = playerSession
        val surfaceView = host.getSurfaceView()
        if (session == null) return RectF()
        // With the swing setting on, playback is seeked to its own current position with the
        // swing-sync flag and resumed before the bounds are read.
        if (MultiGuestNoticeBoardNLESwing.isEnable()) {
            session.getPlaybackController()?.let { tier ->
                tier.seek(tier.getCurrentPosition(), SeekFlag.EDITOR_SEEK_FLAG_LAST_UpdateSwingSync)
                tier.play()
            }
        }
        val stateController = session.getStateController()
        val bound = stateController?.getInfoBoundingBox(slot.getUUID(), false)
        if (bound == null || surfaceView == null) return RectF()
        // Under the same setting, bottom and top are replaced with the negated values of LIZ() and
        // LIZLLL() before conversion.
        if (MultiGuestNoticeBoardNLESwing.isEnable()) {
            val bottom = -bound.LIZ()
            NLEMediaJniJNI.NLERectF_bottom_set(bound.LIZ, bound, bottom)
            val top = -bound.LIZLLL()
            NLEMediaJniJNI.NLERectF_top_set(bound.LIZ, bound, top)
        }
        val previewWidth = ViewSizeUtils4.getWidth(surfaceView)
        val previewHeight = ViewSizeUtils4.getHeight(surfaceView)
        var rect2 = RectF(
            CoordinateConverter.toViewX(bound.LIZIZ() + slot.getTransformX()) * previewWidth.toFloat(),
            CoordinateConverter.toViewY(bound.LIZLLL() + slot.getTransformY()) * previewHeight.toFloat(),
            CoordinateConverter.toViewX(bound.LIZJ() + slot.getTransformX()) * previewWidth.toFloat(),
            CoordinateConverter.toViewY(bound.LIZ() + slot.getTransformY()) * previewHeight.toFloat()
        )
        // In RTL layouts, slots without sticker text are mirrored horizontally. For width 1000,
        // left 100 and right 300 become left 700 and right 900.
        if (RtlUtils.isRtl(LiveInteractServices.getInstance().context()) && !MultiCanvasUtils.hasStickerText(slot)) {
            val tmpRect = RectF(rect2)
            rect2 = RectF(
                previewWidth.toFloat() - tmpRect.right, rect2.top,
                previewWidth.toFloat() - tmpRect.left, rect2.bottom
            )
        }
        return rect2
    }

    /**
     * False for any draft other than currentDraft. Also false when the draft has a template id and
     * its nodeUuid equals that template's media node id.
     */
    fun isCurrentDraft(draft: DraftItem2): Boolean {
        if (draft != currentDraft) return false
        val id = draft.noticeboardTemplateId
        if (id != null) {
            val nodeUuid = draft.nodeUuid
            if (nodeUuid == NoticeboardTemplateManager.getMediaNodeId(id)) {
                return false
            }
        }
        return true
    }

    /**
     * Always false while templates are disabled. In playbook editing it is true when the draft has
     * no template id or its node differs from the template's. Otherwise the tab must be
     * initialized and the draft must pass isCurrentDraft.
     */
    fun shouldShowTemplate(draft: DraftItem2): Boolean {
        if (!MultiguestNoticeboardV2Setting.templateEnable()) return false
        if (showDialogParams?.previewType == PreviewType.PLAYBOOK_EDIT) {
            val id = draft.noticeboardTemplateId ?: return true
            return draft.nodeUuid != NoticeboardTemplateManager.getMediaNodeId(id)
        }
        return isTabInited && isCurrentDraft(draft)
    }

    /**
     * Returns silently when there is no draft, templates are off, or the node id is empty.
     * Otherwise the host is told when no quick-select template carries that media node id.
     */
    fun refreshTemplateState() {
        val nodeId = currentDraft?.nodeUuid ?: return
        if (!MultiguestNoticeboardV2Setting.templateEnable()) return
        if (StringUtils13.isNonEmpty(nodeId)) {
            val found = templates.any { nodeId == it.template.mediaNodeId }
            if (!found) {
                host.onTemplateNotFound()
            }
        }
    }

    /**
     * Playing enables auto-play and locks the frame rate at 60. Stopping disables auto-play and
     * calls unlockFrameRate(-1).
     */
    fun setPlaying(play: Boolean) {
        if (play) {
            playerSession?.getPlaybackController()?.setAutoPlay(true)
            playerSession?.getSpeedController()?.lockFrameRate(60, true)
        } else {
            playerSession?.getPlaybackController()?.setAutoPlay(false)
            playerSession?.getSpeedController()?.unlockFrameRate(-1)
        }
    }

    /**
     * Saves the given draft, or currentDraft when null. With templates enabled and a current
     * draft, it runs the pipeline below and returns. Otherwise it runs saveTask, possibly behind a
     * confirm dialog.
     */
    fun saveDraftAsync(draft: DraftItem2?) {
        if (isListLoading) return
        isListLoading = true
        if (NoticeboardTemplateManager.isTemplateEnabled()) {
            val checkedDraft = draft ?: currentDraft
            if (checkedDraft != null && isCurrentDraft(checkedDraft)) {
                val value = StickerConfigHolder3.resources.value
                val showDialogParams = showDialogParams
                val draftItemSaved = draft ?: currentDraft
                val bitmapGetter = CurrentSurfaceBitmapGetter(this)
                val bitmapUpdater = DraftBitmapUpdater(this)
                val saveCallback = DraftSaveCallback(this)
                val uploadCoverCallback = AwS588S0100000_26(this, 869)
                if (draftItemSaved != null) {
                    val context = host.getContext()
                    // The draft's items are rebuilt from the host's track view models in their
                    // current order, so the saved draft mirrors the canvas.
                    draftItemSaved.items.clear()
                    host.getTrackItems().forEach { vm ->
                        draftItemSaved.items.add(vm.textItem)
                        SLogger.info("starling_template", "viewModelList text: ${vm.textItem.text}")
                    }
                    // Only non-empty sticker texts are passed to the pipeline steps.
                    val textList = ArrayList(draftItemSaved.items.filter { draftItem -> draftItem.text.isNotEmpty() }.map { it.text })
                    SLogger.info("starling_template", "get starlingKeyList, draftItemSaved.textList = ${draftItemSaved.items}")
                    val copyViewList = mutableListOf<TextStickerViewModel>()
                    // 由后续各步骤共享和回写的中间结果
                    val starlingModelList = Ref.ObjectRef<MutableList<Any>>()
                    starlingModelList.element = ArrayList()
                    val starlingCoverImagePath = Ref.ObjectRef<Any?>()
                    val quantity = Ref.IntRef().apply { element = 2 }
                    // The first step runs on the io scheduler. Each later flatMap or map feeds the
                    // next, and the shared Ref holders carry values between them. Success and
                    // error handlers run on the main scheduler, and the subscription is stored in
                    // dialogState.
                    val stream = StreamFactory.fromCallable(DraftCallable(bitmapGetter, draftItemSaved, 3))
                        .subscribeOn(WorkSchedulers.io())
                        .flatMap(AkS204S0300000_26(context, value, textList, 2))
                        .map(DraftTextMatcherCallback(value, context, copyViewList, starlingModelList))
                        .flatMap(AkS26S0500000_26(value, context, host, bitmapUpdater, saveCallback, 1))
                        .flatMap(AkS330S0200000_26(context, value, 5))
                        .flatMap(AkS204S0300000_26(starlingCoverImagePath, value, context, 4))
                        .flatMap(
                            StarlingDraftTask(
                                value, context, showDialogParams, draftItemSaved, quantity,
                                textList, starlingModelList, copyViewList
                            )
                        )
                        .observeOn(MainScheduler2.main())
                        .doOnNext(
                            NoticeboardDraftObserver(
                                value, context, uploadCoverCallback, quantity,
                                starlingModelList, host, showDialogParams, starlingCoverImagePath
                            )
                        )
                        .doOnError(AfS116S0300000_19(value, context, host, 0))
                    value.dialogState = StreamSubscriber(stream).subscribe()
                }
                return
            }
        }
        // Non-template path: with no draft at all, the loading flag is cleared and nothing is
        // saved.
        val draftItemSaved = draft ?: currentDraft ?: run {
            isListLoading = false
            return
        }
        val saveTask = AwS420S0200000_26(this, draftItemSaved, 155)
        // A draft that is not already one of the user's own templates, saved while the
        // own-template count is at or above the maximum, opens a confirm dialog first. For
        // example, with a maximum of 10 and 10 owned, the dialog appears and saveTask is passed to
        // it rather than run here.
        if (shouldShowTemplate(draftItemSaved)) {
            val id = draftItemSaved.noticeboardTemplateId
            if ((id == null || !NoticeboardTemplateManager.isOwnTemplate(id)) &&
                NoticeboardTemplateManager.ownTemplates.size >= NoticeboardTemplateManager.maxOwnTemplateCount) {
                NoticeboardTemplateManager.showConfirmDialog(host.getContext(), AwS553S0100000_26(saveTask, 971), AwS553S0100000_26(this, 972))
                return
            }
        }
        saveTask.invoke()
    }

    /**
     * Builds the apply result and hands it to the dialog's click callback, then reports it. The
     * host always receives SaveAction.SAVE, even when showDialogParams is null.
     */
    fun onSaveReady(record: CloudDraftRecord?, draft: DraftItem2, isOk: Boolean, sceneId: Long?) {
        val showDialogParams = showDialogParams
        if (showDialogParams != null) {
            SLogger.info("NoticeBoardDialogPresenter", "onSaveReady")
            // Ordinal is 2 when the template id is null, at most 0, or the nodeUuid is non-empty;
            // otherwise it is 1. Template id 7 with an empty nodeUuid gives 1.
            val ordinal = if (draft.noticeboardTemplateId == null || draft.noticeboardTemplateId!! <= 0 || draft.nodeUuid.isNotEmpty()) 2 else 1
            val data = showDialogParams.clickCallback
            val imagePath = draft.contentImagePath
            val nodeUuid = draft.nodeUuid
            val sceneType = MultiCanvasUtils.mapSceneType(showDialogParams.previewType)
            val backgroundType = if (draft.isVisible) BackgroundType.COLOR else BackgroundType.PHOTO
            val slotId = draft.trackSlotId
            val previewType = showDialogParams.previewType
            val summary = draft.summary()
            var tmplId = 0L
            // sceneId takes priority over the draft's template id, and 0 is used when both are
            // null.
            if (sceneId != null) {
                tmplId = sceneId.toLong()
            } else {
                val id = draft.noticeboardTemplateId
                if (id != null) tmplId = id.toLong()
            }
            data(imagePath, nodeUuid, sceneType, backgroundType, slotId, record, previewType, summary, NoticeboardData(ordinal, tmplId, draft.nodeUuid))
            // A null template id is reported as the text "null", since Kotlin's toString on a null
            // receiver returns that.
            val tmp = draft.noticeboardTemplateId.toString()
            val slotId2 = draft.trackSlotId
            NoticeBoardReporter.reportApply(
                MultiCanvasUtils.mapSceneType(showDialogParams.previewType),
                if (draft.isVisible) BackgroundType.COLOR else BackgroundType.PHOTO,
                slotId2.isNotEmpty(), isOk, tmp, draft.draftTag, "in_spots"
            )
        }
        host.onAction(SaveAction.SAVE)
    }

    /**
     * Applies DELETE or COPY to a sticker, saves the editor state and may emit an edit event.
     * Early returns skip both the save and the event.
     */
    fun performStickerAction(action: NoticeBoardActionType, viewModel: TextStickerViewModel, callback: ((NLETrackSlot) -> Unit)?) {
        when (action) {
            NoticeBoardActionType.DELETE -> {
                // The track to delete is the sticker track whose first slot is this view model's
                // slot. If none matches, the method returns with no change.
                val track = editor?.LJIIIIZZ()?.getTracks()?.firstOrNull { track ->
                    track.LJIIIIZZ() == TrackType.STICKER &&
                            track.LJIILLIIL().isNotEmpty() &&
                            track.LJIILLIIL()[0] == viewModel.slot
                } ?: return
                editor?.LJIIIIZZ()?.removeTrack(track)
                editor?.let { saveEditorState(it) }
            }
            NoticeBoardActionType.COPY -> {
                // Copying is refused with a formatted toast once the host already shows the
                // configured limit of stickers.
                val limit = MultiGuestNoticeboardEditorSetting.getTextStickerCountLimited()
                if (host.getTrackItems().size >= limit) {
                    ToastUtils.show(DisplayUtils3.getStringFormatted(R.string.w7e, limit))
                    return
                }
                val copiedSlot = MultiCanvasUtils.cloneSlotToNewTrack(editor, viewModel.slot)
                val currentSurfaceView = host.getSurfaceView()
                val height = currentSurfaceView?.height ?: 0
                // The clone is shifted down by a fixed pixel offset: the view-space Y fraction
                // times the surface height, plus the offset, divided by the height. With height
                // 1000, Y 0.5 and an offset of 48 px, the new Y is 0.548.
                val oldY = CoordinateConverter.toViewY(copiedSlot.getTransformY())
                val slotY = height.toFloat()
                val offsetPx = DpConverter2.toDp(16)
                val pixelY = DimensionUtils2.toPx(offsetPx)
                copiedSlot.setTransformY(CoordinateConverter.toSlotY((oldY * slotY + pixelY) / slotY))
                editor?.let { saveEditorState(it) }
                // The callback receives the cloned slot only after the editor state has been
                // saved.
                callback?.invoke(copiedSlot)
            }
        }
        notifyEditEvent()
    }

    /**
     * Drafts of type 1 or 3 whose content image exists and is non-empty get a type-2 copy cached
     * with needsRefresh=false. The block then runs synchronously with the original draft. All
     * other drafts are handed to a lambda posted to the main thread.
     */
    fun loadDraftFile(draft: DraftItem2, block: (DraftItem2) -> Unit) {
        val type = draft.type
        val exists = if (type == 1 || type == 3) {
            LocalFile(draft.contentImagePath).exists() && LocalFile(draft.contentImagePath).length() > 0
        } else false

        if (exists) {
            val draftItem2 = draft.copyWithType(2)
            if (draftItem2 != null) {
                draftItem2.needsRefresh = false
                DraftCacheManager.getInstance().saveDraft(draftItem2)
                DraftCacheManager.getInstance().persist()
            }
            block(draft)
        } else {
            val entityStreamLambda = AwS237S0300000_26(this, draft, block, 85)
            MainThreadUtils.runOnMainThread(AwS420S0200000_26(this, entityStreamLambda, 156))
        }
    }

    /**
     * Rebuilds the quick-select list with at most templateQuickSelectMaxCount entries. Own
     * templates take priority, and public ones fill the remaining places in front of them. Own
     * entries get flag 0 and public ones flag 1. With a max of 5 and 2 own templates, the list is
     * 3 public then 2 own, flagged 1,1,1,0,0. With 7 own, it holds 5 own and no public.
     */
    fun refreshQuickTemplates() {
        val quickSelectCount = MultiGuestNoticeboardEditorSetting.templateQuickSelectMaxCount
        val ownTemplates = NoticeboardTemplateManager.ownTemplates.take(quickSelectCount)
        val minCount = Math.min(quickSelectCount, NoticeboardTemplateManager.ownTemplates.size)
        val publicTemplates = NoticeboardTemplateManager.publicTemplates
        val items = publicTemplates.take(quickSelectCount - minCount) + ownTemplates
        templates = items.mapIndexed { index, noticeboardTemplate ->
            TemplateQuickSelectInfo(if (index >= items.size - ownTemplates.size) 0 else 1, noticeboardTemplate)
        }
        host.onTemplatesUpdated()
    }

    /**
     * Writes gesture or text changes into the slot. View-space positions go through
     * CoordinateConverter into slot space, and null parameters leave their property untouched. POS
     * sets position, rotation and scale. TRANSFORM, SCALE and ROTATE each set only their own part.
     */
    fun applyStickerEdit(params: UpdateTextParams) {
        val slot = params.textViewModel.slot
        when (params.type) {
            ActionKind3.POS -> {
                params.transformX?.let { slot.setTransformX(CoordinateConverter.toSlotX(it)) }
                params.transformY?.let { slot.setTransformY(CoordinateConverter.toSlotY(it)) }
                params.rotation?.let { slot.setRotation(it) }
                params.scale?.let { slot.setScale(it) }
            }
            ActionKind3.TRANSFORM -> {
                params.transformX?.let { slot.setTransformX(CoordinateConverter.toSlotX(it)) }
                params.transformY?.let { slot.setTransformY(CoordinateConverter.toSlotY(it)) }
            }
            ActionKind3.SCALE -> {
                params.scale?.let { slot.setScale(it) }
            }
            ActionKind3.ROTATE -> {
                params.rotation?.let { slot.setRotation(it) }
            }
            // Text kinds update the segment only when LJIIIIZZ yields a text sticker for the
            // slot's segment; otherwise nothing changes for these kinds.
            ActionKind3.TEXT, ActionKind3.TEXT_COLOR, ActionKind3.TEXT_STYLE -> {
                NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())?.let { sticker ->
                    MultiCanvasUtils.updateStickerText(params.textViewModel.textItem, sticker, editor)
                }
            }
            // DEFAULT_TEXT updates the text and also moves the slot.
            ActionKind3.DEFAULT_TEXT -> {
                NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())?.let { sticker ->
                    MultiCanvasUtils.updateStickerText(params.textViewModel.textItem, sticker, editor)
                }
                params.transformX?.let { slot.setTransformX(CoordinateConverter.toSlotX(it)) }
                params.transformY?.let { slot.setTransformY(CoordinateConverter.toSlotY(it)) }
            }
        }
        // When doNotSave returns true, only LIZJ runs: no UUID refresh, no template check and no
        // edit event. When it is null or false, the full save and edit event follow.
        if (params.doNotSave?.invoke() == true) {
            editor?.LIZJ()
        } else {
            editor?.let { saveEditorState(it) }
            notifyEditEvent()
        }
    }
}

package app.ui

import android.view.MotionEvent
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.gamora.editorpro.tts.EditorProTTSHelper
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS130S0400000_8
import kotlin.jvm.internal.AwS254S0300000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.text.a0

class EditorProTextStickerPresenter(
    private val hostActivity: HostActivity,
    private val sceneHost: SceneHost6,
    private val di: DiContainer,
    textStickerEditorApi: EffectTask2,
    private val touchEventTracker: TextEventTracker,
    private val reorderTask: ReorderTask?,
    private val textStickerEditor: TextStickerEditor2?
) : AbstractStickerListener<StickerModel>(TextStickerModel::class.java), DiContainerOwner {
    override fun getDiContainer(): DiContainer = di

    private val editorProStickerEngineApi: StickerEngineApi? by DiProvider.optional(di, StickerEngineApi::class.java, null)
    private val editPreviewApi: EditPreviewApi2 by DiProvider.require(di, EditPreviewApi2::class.java, null)
    private val previewApi: PreviewPanelApi? by DiProvider.optional(di, PreviewPanelApi::class.java, null)
    private val trackApi: TimelineEditor2? by DiProvider.optional(di, TimelineEditor2::class.java, null)
    private val epPanelApi: BottomPanelState? by DiProvider.optional(di, BottomPanelState::class.java, null)
    private val bottomBarApi: EditorProHolder? by DiProvider.optional(di, EditorProHolder::class.java, null)

    private val textStickerApi: TextStickerEditorApi = textStickerEditorApi

    private var captionStickerEditModel: TextStickerModel? = null
    private var originSlot: NLETrackSlot? = null

    private var isDraging = false
    private var isRotating = false
    private var isScaling = false

    private var operatingSticker: Int = -1

    private var locking = false
    private var touchedTextUUID: String? = null

    private val playerListener = AFwS182S0000000_8.`get$arr$`(453)

    override fun getEngineHandler(): StickerType4 = StickerType4.TEXT

    override fun onStickerAdded(sticker: StickerModel) {
        val sticker2 = sticker as TextStickerModel
        if (textStickerEditor?.canEdit(sticker2) == true) {
            addOrEditTextSticker(this, sticker2, null, OperationType2.ADD_TEXT, CommitMode.COMMIT, false)
        }
    }

    override fun onStickerSelected(sticker: StickerModel) {
        val sticker2 = sticker as TextStickerModel
        sticker2.uuid?.let { uuid ->
            if (this.touchedTextUUID == uuid && isHostPaused().not() && isHostDestroyed().not()) {
                val isExistLayer = getEditorSession()?.let { editorSession ->
                    BouncePanelUtils.getPanelState(editorSession, epPanelApi)?.takeIf {
                        it.show && it.panelName == "free_layer_panel"
                    }
                } != null

                if (isExistLayer.not()) {
                    getEditorSession()?.let { editorSession ->
                        editorSession.getSelectedSlot()?.let {
                            VideoEditPageUtils.logClickTextEntrance(
                                getOrCreateEditModel(),
                                "click_text",
                                1,
                                null,
                                sticker2.ttsModel?.ttsVoiceModel != null,
                                null,
                                null,
                                null,
                                !(sticker2.captionModel == null),
                                sticker2.isVERenderSticker()
                            )
                            textStickerApi.removeSlot(it)
                        }
                    }
                }
            }
        }
    }

    override fun onStickerTapped(sticker: StickerModel) {
        val stickerModel = sticker as TextStickerModel
        if (!StickerUtils.isSystemText(stickerModel) && stickerModel.uuid != null && !this.locking && isHostPaused().not() && isHostDestroyed().not()) {
            VideoEditPageUtils.logClickTextEntrance(
                getOrCreateEditModel(),
                "click_text",
                1,
                null,
                stickerModel.ttsModel?.ttsVoiceModel != null,
                null,
                null,
                null,
                !(stickerModel.captionModel == null),
                stickerModel.isVERenderSticker()
            )
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onStickerMoveStarted(sticker: StickerModel) {
        val stickerModel = sticker as TextStickerModel
        this.isDraging = true
        this.operatingSticker = stickerModel.id

        getEditorSession()?.player?.pause(false)
        getEditorSession()?.player?.let { player ->
            player.addPlayerListener(playerListener)
        }
    }

    override fun onStickerMoveEnded(sticker: StickerModel) {
        if (this.isDraging || this.isScaling || this.isRotating) {
            STViewUtilsKt.onGestureChanged(sticker as TextStickerModel)
        }
    }

    override fun onStickerPreEdit(sticker: StickerModel) {
        val stickerModel = sticker as TextStickerModel
        if (hasEditableModel()) {
            previewApi?.setControlsVisible(false)
            hostActivity.findViewById<View>(R.id.g02)?.let { ViewUtils5.setVisibility(4, it) }
        }

        captionStickerEditModel = stickerModel.copy(
            stickerModel.baseStickerModel,
            stickerModel.uuid,
            stickerModel.richContent,
            stickerModel.textStr,
            stickerModel.textStrWithLineBreak,
            stickerModel.mode,
            stickerModel.color,
            stickerModel.align,
            stickerModel.lineSpacingExtra,
            stickerModel.fontModel,
            stickerModel.editable,
            stickerModel.clickable,
            stickerModel.enableGesture,
            stickerModel.visible,
            stickerModel.enable,
            stickerModel.ttsModel,
            stickerModel.textStickerInfo,
            stickerModel.captionModel,
            stickerModel.guideType,
            stickerModel.mobModel,
            stickerModel.hint,
            stickerModel.words,
            stickerModel.filterTag,
            stickerModel.filterSelected,
            stickerModel.cacheWords,
            stickerModel.clipStart,
            stickerModel.clipEnd,
            stickerModel.sourceType,
            stickerModel.textMotionModel,
            stickerModel.textTemplateModel,
            stickerModel.isManualEdited,
            stickerModel.mentionList,
            stickerModel.hashtagList,
            stickerModel.isDMTextSticker,
            stickerModel.wasGuide,
            stickerModel.captionTemplateModel,
            stickerModel.textStyle,
            stickerModel.textEventTracking,
            stickerModel.editViewUIState,
            stickerModel.businessSource,
            stickerModel.streakTextStyleModel,
            stickerModel.autoLineBreak,
            stickerModel.forceEffectRender,
            stickerModel.canvasWHFixed,
            stickerModel.autoAdaptCanvas,
            stickerModel.autoAdaptDpi,
            stickerModel.fixedFontSize,
            stickerModel.compatModel,
        )

        originSlot = getEditorSession()?.getSelectedSlot()
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onStickerRotateStarted(sticker: StickerModel) {
        val stickerModel = sticker as TextStickerModel
        this.isRotating = true
        this.operatingSticker = stickerModel.id

        getEditorSession()?.player?.pause(false)
        getEditorSession()?.player?.let { player ->
            player.addPlayerListener(playerListener)
        }
    }

    override fun onStickerRotateEnded(sticker: StickerModel) {
        if (this.isDraging || this.isScaling || this.isRotating) {
            STViewUtilsKt.onGestureChanged(sticker as TextStickerModel)
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onStickerScaleStarted(sticker: StickerModel) {
        val stickerModel = sticker as TextStickerModel
        this.isScaling = true
        this.operatingSticker = stickerModel.id

        getEditorSession()?.player?.pause(false)
        getEditorSession()?.player?.let { player ->
            player.addPlayerListener(playerListener)
        }
    }

    override fun onStickerScaleEnded(sticker: StickerModel) {
        if (this.isDraging || this.isScaling || this.isRotating) {
            STViewUtilsKt.onGestureChanged(sticker as TextStickerModel)
        }
    }

    override fun onStickerTransformed(sticker: StickerModel) {
        val stickerModel = sticker as TextStickerModel
        val stickerData = StickerDataConverter.toStickerData(stickerModel)

        val centerX = (stickerData.getX() / editPreviewApi.getPreviewWidth()) - 0.5f
        val centerY = (stickerData.getY() / editPreviewApi.getPreviewHeight()) - 0.5f

        VideoEditPageUtils.logEditText(
            getOrCreateEditModel(),
            stickerData,
            centerX,
            centerY,
            1
        )
        if (this.isDraging || this.isRotating || this.isScaling) {
            if (stickerModel.baseStickerModel.id == this.operatingSticker) {
                this.operatingSticker = -1

                STViewUtilsKt.onGestureFinished(stickerModel)

                this.isRotating = false
                this.isDraging = false
                this.isScaling = false

                getEditorSession()?.let {
                    it.player?.removePlayerListener(playerListener)
                }

                MainThreadRunner.postOnMainThread(delayTime = 0) {
                    editorProStickerEngineApi?.addOrUpdateTextTask(stickerModel)
                }
            }
        }
    }

    override fun onStickerRemoved(sticker: StickerModel, hasCleared: Boolean) {
        val stickerModel = sticker as TextStickerModel
        touchEventTracker.reportTextEditSummary(stickerModel)
        if (hasEditableModel()) {
            hostActivity.findViewById<View>(R.id.g02)?.let { ViewUtils5.setVisibility(0, it) }
        }

        val editModel = captionStickerEditModel
        val slotRef = originSlot
        originSlot = null
        captionStickerEditModel = null
        MainThreadRunner.postOnMainThread(delayTime = 0) {
            removeTextSticker(stickerModel, editModel, slotRef)
        }
    }

    override fun onStickerTouched(sticker: StickerModel, event: MotionEvent?) {
        if (event?.actionMasked == 0) {
            this.locking = this.isEditPanelShowing()

            val slot = getEditorSession()?.getSelectedSlot()
            touchedTextUUID = slot?.getUUID()
        }
    }

    fun isEditPanelShowing(): Boolean =
        textStickerEditor?.observeState()?.value == VisibilityState5.VISIBLE

    private val editorSessionLazy: Lazy<Any?> = lazy(AwS535S0100000_8(this, 1147))

    fun isHostDestroyed(): Boolean = TextStickerConverter.hasTextStickerScene(sceneHost)

    fun isHostPaused(): Boolean = TextStickerConverter.hasCaptionScene(sceneHost)

    fun hasEditableModel(): Boolean {
        if (!isHostPaused()) {
            if (!isHostDestroyed()) {
                val editPublishModel = EditModelProvider.getInstanceOrNull()?.editModel
                return !PublishEditUtils2.isReadOnly(editPublishModel)
            }
        }
        return false
    }

    @Suppress("DEPRECATION")
    fun removeTextSticker(
        editTextSticker: TextStickerModel,
        oldTextStickerModel: TextStickerModel?,
        originTimelineSlot: NLETrackSlot?
    ) {
        // Remove slot *****************************************************************************
        getEditorSession()?.let { editorSession ->
            val editerModel = EditorUtils.getNleModel(editorSession).apply {
                setExtra("use_text_in_editor_pro", "true")
            }
            for (nleTrack in editerModel.getTracks()) {
                for (nleTrackSlot in nleTrack.LJIILLIIL()) {
                    if (nleTrackSlot.getUUID() == editTextSticker.uuid) {
                        nleTrack.LJIL(nleTrackSlot)
                    }
                }
            }
            if (originTimelineSlot != null) {
                TextStickerHelper2.removeTtsAudio(originTimelineSlot, getEditorSession())
            }
            getEditorSession()?.let {
                EditorUtils.commit(it, false)
            }
            if (oldTextStickerModel != null) {
                if (oldTextStickerModel.isNotEmptyModel() && this.isHostPaused().not() && this.isHostDestroyed().not()) {
                    val deleteMsg = ActionMsg(OperationType2.DELETE.nameId)
                    getEditorSession()?.let { editorSession ->
                        EditorUtils.commitDone(editorSession, GsonUtils5.toJson(deleteMsg))
                    }
                }
            }
            if (!this.isEditPanelShowing() && !isHostPaused()) {
                trackApi?.addTrack(null, false, false)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun handleCommitType(editAction: String?, commitMode: CommitMode?) {
        when (commitMode) {
            CommitMode.DONE -> {
                getEditorSession()?.let { editorSession ->
                    EditorUtils.commitDone(editorSession, editAction)
                }
            }

            CommitMode.COMMIT -> {
                getEditorSession()?.let {
                    EditorUtils.commit(it, false)
                }
            }

            CommitMode.NONE, null -> {}
        }
    }

    fun getEditorSession(): EditorContext2? =
        editorSessionLazy.value as EditorContext2?

    fun getStickerPanelApi(): StickerEngineApi? =
        editorProStickerEngineApi

    fun applyStyleToOverlappingStickers(sticker: TextStickerModel, canUpdatePosition: Boolean) {
        if (sticker.captionModel != null) {
            val editorSession = getStickerPanelApi()?.findStickers(StickerType4.TEXT)
                ?.filterIsInstance<TextStickerModel>()
                ?.filter { StickerUtils.isCaptionSticker(it) && it.uuid != sticker.uuid }
                ?: return
            val editorModel = getEditorSession()?.let { session ->
                EditorUtils.getNleModel(session)
            } ?: return
            val context = this.hostActivity
            val editSticker = ArrayList<TextStickerModel>()
            for (targetSlot in TextStickerSlotUtils.getTextSlots(editorModel)) {
                val oldTextStickerModel = editorSession.firstOrNull { it.uuid == targetSlot.getUUID() } ?: continue
                var newTextStickerModel = oldTextStickerModel.copy(
                    oldTextStickerModel.baseStickerModel.copy(
                        translateY = sticker.baseStickerModel.translateY,
                        translateX = sticker.baseStickerModel.translateX,
                        rotation = sticker.baseStickerModel.rotation,
                        scale = sticker.baseStickerModel.scale,
                        alpha = sticker.baseStickerModel.alpha,
                    ),
                    uuid = oldTextStickerModel.uuid,
                    richContent = oldTextStickerModel.richContent,
                    textStr = oldTextStickerModel.textStr,
                    textStrWithLineBreak = oldTextStickerModel.textStrWithLineBreak,
                    mode = oldTextStickerModel.mode,
                    color = oldTextStickerModel.color,
                    align = oldTextStickerModel.align,
                    lineSpacingExtra = oldTextStickerModel.lineSpacingExtra,
                    fontModel = oldTextStickerModel.fontModel,
                    editable = oldTextStickerModel.editable,
                    clickable = oldTextStickerModel.clickable,
                    enableGesture = oldTextStickerModel.enableGesture,
                    visible = oldTextStickerModel.visible,
                    enable = true,
                    ttsModel = oldTextStickerModel.ttsModel,
                    textStickerInfo = oldTextStickerModel.textStickerInfo,
                    captionModel = oldTextStickerModel.captionModel,
                    guideType = oldTextStickerModel.guideType,
                    mobModel = oldTextStickerModel.mobModel,
                    hint = oldTextStickerModel.hint,
                    words = oldTextStickerModel.words,
                    filterTag = oldTextStickerModel.filterTag,
                    filterSelected = oldTextStickerModel.filterSelected,
                    cacheWords = oldTextStickerModel.cacheWords,
                    clipStart = oldTextStickerModel.clipStart,
                    clipEnd = oldTextStickerModel.clipEnd,
                    sourceType = oldTextStickerModel.sourceType,
                    textMotionModel = oldTextStickerModel.textMotionModel,
                    textTemplateModel = oldTextStickerModel.textTemplateModel,
                    isManualEdited = oldTextStickerModel.isManualEdited,
                    mentionList = oldTextStickerModel.mentionList,
                    hashtagList = oldTextStickerModel.hashtagList,
                    isDMTextSticker = oldTextStickerModel.isDMTextSticker,
                    wasGuide = oldTextStickerModel.wasGuide,
                    captionTemplateModel = oldTextStickerModel.captionTemplateModel,
                    textStyle = oldTextStickerModel.textStyle,
                    textEventTracking = oldTextStickerModel.textEventTracking,
                    editViewUIState = oldTextStickerModel.editViewUIState,
                    businessSource = oldTextStickerModel.businessSource,
                    streakTextStyleModel = oldTextStickerModel.streakTextStyleModel,
                    autoLineBreak = oldTextStickerModel.autoLineBreak,
                    forceEffectRender = oldTextStickerModel.forceEffectRender,
                    canvasWHFixed = oldTextStickerModel.canvasWHFixed,
                    autoAdaptCanvas = oldTextStickerModel.autoAdaptCanvas,
                    autoAdaptDpi = oldTextStickerModel.autoAdaptDpi,
                    fixedFontSize = oldTextStickerModel.fixedFontSize,
                    compatModel = oldTextStickerModel.compatModel,
                )
                if (canUpdatePosition) {
                    val styledTextStickerModel = newTextStickerModel.copy(
                        baseStickerModel = newTextStickerModel.baseStickerModel.copy(
                            visible = sticker.isVERenderSticker(),
                        ),
                        fontModel = sticker.fontModel.copy(),
                        textMotionModel = sticker.textMotionModel.copy(),
                        mode = sticker.mode,
                        align = sticker.align,
                        color = sticker.color,
                        textStyle = sticker.textStyle?.copy(),
                        captionTemplateModel = sticker.captionTemplateModel.copy(),
                        mentionList = sticker.mentionList,
                        visible = sticker.isVERenderSticker(),
                    )
                    newTextStickerModel = styledTextStickerModel.copy(
                        textStrWithLineBreak = TextWrapUtils.wrap(
                            TextWrapUtils.measure(
                                StickerDataConverter.toStickerData(styledTextStickerModel),
                                context
                            )
                        ).getStickerStringArray().joinToString(
                            "\n",
                            transform = AFwS230S0000000_8.`get$arr$`(568)
                        )
                    )
                    targetSlot.setExtra(
                        "text_wrap_list",
                        ExtraJsonSerializer.serializeLines(TextWrapUtils.splitLines(newTextStickerModel.textStrWithLineBreak))
                    )
                }
                if (canUpdatePosition) {
                    if (!TextStickerUtilsKt.isTemplateText(newTextStickerModel)) {
                        StickerTextUtils.saveAdjustFlags(targetSlot, newTextStickerModel)
                    } else {
                        newTextStickerModel.mobModel.adjustTextStyleInEditorPro = "0"
                        newTextStickerModel.mobModel.adjustTextParagraph = "0"
                        newTextStickerModel.mobModel.adjustTextColorInEditorPro = "0"
                        newTextStickerModel.mobModel.adjustTextFontInEditorPro = "0"
                    }
                    targetSlot.setExtra("bg_mode", newTextStickerModel.mode.toString())
                    targetSlot.setExtra("align", newTextStickerModel.align.toString())
                    targetSlot.setExtra("color", newTextStickerModel.color.toString())
                    targetSlot.setExtra("font_size", newTextStickerModel.fontModel.fontSize.toString())
                    targetSlot.setExtra("font_type", newTextStickerModel.fontModel.fileName)
                    StickerTextUtils.saveStyleExtras(targetSlot, newTextStickerModel)
                    targetSlot.setExtra(
                        "text_sticker_data",
                        ExtraJsonSerializer.serializeStickerData(StickerDataConverter.toStickerData(newTextStickerModel))
                    )
                    targetSlot.setExtra(
                        "motion_enabled_on_last_use",
                        newTextStickerModel.textMotionModel.lastMotionEnabledState.let { if (it) "1" else "0" }
                    )
                }
                targetSlot.setExtra(
                    "ep_slot_add_order",
                    TimelineQueries.getMaxTextSlotOrder(editorModel).toString()
                )
                newTextStickerModel.baseStickerModel.let {
                    targetSlot.setScale(it.scale)
                    NLESegmentTextSticker.LJIIIIZZ(targetSlot.LJIJJLI()).let { nleSegmentTextSticker ->
                        if (nleSegmentTextSticker?.LJIIJ() == true) {
                            targetSlot.setTransformX(it.translateX.times(2).div(it.containerWidth))
                            targetSlot.setTransformY(it.translateY.times(-2f).div(it.containerHeight))
                            targetSlot.setRotation(it.rotation.unaryMinus().rem(360f))
                        } else {
                            targetSlot.setTransformX(it.translateX)
                            targetSlot.setTransformY(it.translateY)
                            targetSlot.setRotation(it.rotation)
                        }
                    }
                }
                editSticker.add(newTextStickerModel)
            }
            getStickerPanelApi()?.let {
                it.appendStickers(editSticker, CommitMode.COMMIT)
            }
            getStickerPanelApi()?.setStickerVisible(StickerType4.TEXT, true)
        }
    }

    companion object {
        fun getOrCreateEditModel(): VideoPublishEditModel =
            if (ViewModelRegistry.enabled) {
                EditModelProvider.getInstance().editModel
                    ?: VideoPublishEditModel()
            } else {
                VideoPublishEditModel()
            }

        fun addOrEditTextSticker(
            presenter: EditorProTextStickerPresenter,
            sticker: TextStickerModel,
            oldTextStickerModel: TextStickerModel?,
            handleTypes: OperationType2 = OperationType2.EDIT_TEXT,
            createTextHandle: CommitMode? = CommitMode.COMMIT,
            doCreaterTask: Boolean = true,
            recordNleIndex: Boolean = true,
        ) {
            presenter.getEditorSession()?.let { EditorUtils.getNleModel(it) }?.apply {
                val localOwnerTTS = this.setting?.LIZ() == true
                var resultLayer = -1
                this.setExtra("use_text_in_editor_pro", "true")
                val nleSlot = sticker.baseStickerModel
                var nleTrackSlot = NLETrackSlot()
                var movedNLEModelTrack: NLETimeSpaceNode? = null
                var isNewSlot = true
                if (StringParser.isNotEmpty(sticker.uuid)) {
                    for (nleTrack in this.getTracks()) {
                        for (nleTrackSlot2 in nleTrack.LJIILLIIL()) {
                            if (nleTrackSlot2.getUUID() == sticker.uuid) {
                                movedNLEModelTrack = nleTrack
                                nleTrackSlot = nleTrackSlot2
                                isNewSlot = false
                                break
                            }
                        }
                    }
                }
                nleTrackSlot.setExtra("text_slot_type", if (sticker.captionModel != null) "SUBTITLE" else (if (!StickerUtils.isAutoGenerated(sticker) || nleTrackSlot.getExtra("is_meme_audio") != "1" && nleTrackSlot.getExtra("is_ai_meme") != "1") "TEXT_STICKER" else "AI_CAPTION"))
                if (handleTypes == OperationType2.ADD_TEXT) {
                    nleTrackSlot.setExtra("is_editor_pro_add_text_used", "true")
                }
                nleTrackSlot.setExtra("is_editorpro_text", if (sticker.sourceType == TextSourceType.EDITOR_PRO) "1" else "0")
                if (!TextStickerUtilsKt.isTemplateText(sticker)) {
                    StickerTextUtils.saveAdjustFlags(nleTrackSlot, sticker)
                } else {
                    sticker.mobModel.adjustTextStyleInEditorPro = "0"
                    sticker.mobModel.adjustTextParagraph = "0"
                    sticker.mobModel.adjustTextColorInEditorPro = "0"
                    sticker.mobModel.adjustTextFontInEditorPro = "0"
                }
                nleTrackSlot.setExtra("bg_mode", sticker.mode.toString())
                nleTrackSlot.setExtra("align", sticker.align.toString())
                nleTrackSlot.setExtra("color", sticker.color.toString())
                nleTrackSlot.setExtra("font_size", sticker.fontModel.fontSize.toString())
                nleTrackSlot.setExtra("font_type", sticker.fontModel.fileName)
                nleTrackSlot.setExtra("text", sticker.textStr)
                nleTrackSlot.setExtra("lineSpacingExtra", sticker.lineSpacingExtra.toString())
                nleTrackSlot.setExtra("ep_text_capitalization_state", sticker.compatModel.capitalizationState.name)
                nleTrackSlot.setExtra("ep_text_show_punctuation", sticker.compatModel.showPunctuation.toString())
                StickerTextUtils.saveStyleExtras(nleTrackSlot, sticker)
                nleTrackSlot.setExtra("motion_enabled_on_last_use", if (sticker.textMotionModel.lastMotionEnabledState) "1" else "0")
                nleTrackSlot.setExtra("text_wrap_list", ExtraJsonSerializer.serializeLines(TextWrapUtils.splitLines(sticker.textStrWithLineBreak)))
                if (oldTextStickerModel?.textMotionModel != sticker.textMotionModel) {
                    nleTrackSlot.setExtra(if (sticker.captionModel != null) "use_caption_motion_in_ep" else "use_text_motion_in_ep", "1")
                }
                if (TextStickerUtilsKt.isTemplateText(sticker)) {
                    nleTrackSlot.setExtra("use_caption_motion_in_ep", "0")
                }
                nleTrackSlot.setExtra("text_sticker_data", ExtraJsonSerializer.serializeStickerData(StickerDataConverter.toStickerData(sticker)))
                nleTrackSlot.setExtra("ep_slot_add_order", TimelineQueries.getMaxTextSlotOrder(this).toString())
                if (!localOwnerTTS) {
                    val nleTrackSlotLayer = movedNLEModelTrack?.getLayer() ?: 0
                    val layer = nleTrackSlotLayer + 1
                    nleTrackSlot.setLayer(layer + 2000)
                }
                if (!sticker.isVERenderSticker()) {
                    if (nleTrackSlot.LJIJJLI() == null) {
                        nleTrackSlot.LJJIZ(NLESegmentTextSticker())
                    } else {
                        val nLESegment = NLESegmentTextSticker().deepCloneWithUUID(nleTrackSlot.LJIJJLI().getUUID())
                        if (nLESegment != null) {
                            nleTrackSlot.LJJIZ(NLESegmentTextSticker.LJIIIIZZ(nLESegment))
                        }
                    }
                    nleTrackSlot.setStartTime(nleSlot.startTime.toLong() * 1000)
                    nleTrackSlot.setEndTime(nleSlot.endTime.toLong() * 1000)
                    nleTrackSlot.setTransformX(nleSlot.translateX)
                    nleTrackSlot.setTransformY(nleSlot.translateY)
                    nleTrackSlot.setScale(nleSlot.scale)
                    TimelineQueries.setVisualScale(nleTrackSlot, nleSlot.alpha)
                    nleTrackSlot.setRotation(nleSlot.rotation)
                } else if (nleTrackSlot.LJIJJLI() == null) {
                    nleTrackSlot.LJJIZ(NLESegmentTextSticker().apply {
                        this.LJIILL()
                        this.LJIILLIIL(TextStickerUtilsKt.toEffectContent(sticker, ""))
                        this.LJIILJJIL(TextStickerUtilsKt.getEffectResource(sticker))
                    })
                }
                sticker.apply {
                    uuid = nleTrackSlot.getUUID()
                }
                if (sticker.captionModel != null) {
                    presenter.textStickerApi.getCaptionEditor()?.syncCaptions(
                        getOrCreateEditModel().creativeModel?.inlineCaptionModel?.selectLanguage.orEmpty(),
                        TextStickerSlotUtils.getTextStickerDataFromModel(presenter.textStickerApi),
                        null,
                        null
                    )
                }
                if (isNewSlot) {
                    val resultNLETrack = EditorProNleUtils.placeSlotOnTrack(this, nleTrackSlot, NleModelCheck.getInsertIndex(this), AwS534S0100000_7(this, 712), true)
                    if (!localOwnerTTS) {
                        val nleTrackSlotLayer = if (resultNLETrack != null) resultNLETrack.getLayer() else 0
                        resultLayer = nleTrackSlotLayer + 1
                        nleTrackSlot.setLayer(resultLayer + 2000)
                    }
                    val slotLayer = nleTrackSlot.getLayer()
                    presenter.getStickerPanelApi()?.insertSticker(
                        sticker.copy(
                            baseStickerModel = sticker.baseStickerModel.copy(
                                zIndex = slotLayer
                            ),
                            uuid = sticker.uuid,
                            richContent = sticker.richContent,
                            textStr = sticker.textStr,
                            textStrWithLineBreak = sticker.textStrWithLineBreak,
                            mode = sticker.mode,
                            color = sticker.color,
                            align = sticker.align,
                            lineSpacingExtra = sticker.lineSpacingExtra,
                            fontModel = sticker.fontModel,
                            editable = sticker.editable,
                            clickable = sticker.clickable,
                            enableGesture = sticker.enableGesture,
                            visible = sticker.visible,
                            enable = sticker.enable,
                            ttsModel = sticker.ttsModel,
                            textStickerInfo = sticker.textStickerInfo,
                            captionModel = sticker.captionModel,
                            guideType = sticker.guideType,
                            mobModel = sticker.mobModel,
                            hint = sticker.hint,
                            words = sticker.words,
                            filterTag = sticker.filterTag,
                            filterSelected = sticker.filterSelected,
                            cacheWords = sticker.cacheWords,
                            clipStart = sticker.clipStart,
                            clipEnd = sticker.clipEnd,
                            sourceType = sticker.sourceType,
                            textMotionModel = sticker.textMotionModel,
                            textTemplateModel = sticker.textTemplateModel,
                            isManualEdited = sticker.isManualEdited,
                            mentionList = sticker.mentionList,
                            hashtagList = sticker.hashtagList,
                            isDMTextSticker = sticker.isDMTextSticker,
                            wasGuide = sticker.wasGuide,
                            captionTemplateModel = sticker.captionTemplateModel,
                            textStyle = sticker.textStyle,
                            textEventTracking = sticker.textEventTracking,
                            editViewUIState = sticker.editViewUIState,
                            businessSource = sticker.businessSource,
                            streakTextStyleModel = sticker.streakTextStyleModel,
                            autoLineBreak = sticker.autoLineBreak,
                            forceEffectRender = sticker.forceEffectRender,
                            canvasWHFixed = sticker.canvasWHFixed,
                            autoAdaptCanvas = sticker.autoAdaptCanvas,
                            autoAdaptDpi = sticker.autoAdaptDpi,
                            fixedFontSize = sticker.fixedFontSize,
                            compatModel = sticker.compatModel
                        ), CommitMode.COMMIT
                    )
                }
                this.setExtra("is_apply_to_all", LastSelectedApplyToAllStore().isApplyToAll().toString())
                if (doCreaterTask) {
                    val handleFunc = AwS254S0300000_8(
                        createTextHandle,
                        presenter,
                        handleTypes,
                        24
                    )
                    presenter.getEditorSession()?.let { editorSession ->
                        val editPublishModel = getOrCreateEditModel()
                        val textSlotDisplayText = nleTrackSlot.getExtra("text")
                        if (nleTrackSlot.hasExtra("text_tts_id") && nleTrackSlot.hasExtra("ep_text_tts_content") && nleTrackSlot.getExtra("ep_text_tts_content") != textSlotDisplayText) {
                            val tts2SpeakerID = if (nleTrackSlot.hasExtra("ep_text_tts_speaker_id")) nleTrackSlot.getExtra("ep_text_tts_speaker_id") else ""
                            TextStickerHelper2.removeTtsAudio(nleTrackSlot, editorSession)
                            val ttsHelper = EditorProTTSHelper(presenter.hostActivity, presenter.sceneHost.lifecycle, editPublishModel, editorSession)
                            if (a0.LJJJ(tts2SpeakerID) && ConditionCheck.isSupported(editPublishModel)) {
                                ViewUtils5.ignoreResult(ttsHelper.prepare(AwS570S0100000_8(handleFunc, 909)))
                                CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.background), null, null, TTSDownloadCoroutine(ttsHelper, handleFunc, textSlotDisplayText, nleTrackSlot, null), 3)
                            } else {
                                ttsHelper.startTTS(false, textSlotDisplayText, nleTrackSlot, tts2SpeakerID, AwS570S0100000_8(handleFunc, 910))
                            }
                        } else {
                            if (presenter.reorderTask != null && presenter.reorderTask.observeEnabled()?.value == true) {
                                presenter.reorderTask.confirmTextChange(presenter.hostActivity, textSlotDisplayText, nleTrackSlot, false, AwS130S0400000_8(presenter, editorSession, editPublishModel, handleFunc, 9), AwS402S0200000_8(presenter, handleFunc, 126))
                            } else {
                                handleFunc.invoke()
                            }
                        }
                    }
                } else {
                    presenter.handleCommitType(GsonUtils5.toJson(ActionMsg(handleTypes.nameId)), createTextHandle)
                }
                if (presenter.getEditorSession()?.getSelectedSlot()?.getUUID() != nleTrackSlot.getUUID() && recordNleIndex) {
                    presenter.getEditorSession()?.getEventBus()?.post(SelectSlotEvent(nleTrackSlot), "select_slot_event", false)
                }
            }
        }
    }
}

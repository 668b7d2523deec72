package app.ui

import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.internal.AFwS182S0000000_8

class AigcToolbarItemHandler(
    host: SceneHost6,
    container: DiContainer,
    val generationChecker: AigcRepository?,
    val paramProvider: AigcPanelView?,
    val generationSubmitter: AigcPanelCallbacks?,
    val viewModel: TimelineEditor2?
) : ActionHandlerBase(host, container) {

    val bottomItemKeys: ArrayList<String> = ListUtils16.asArrayList(
        arrayOf(
            "bottom_item_root_ai_create",
            "bottom_item_create_ai_image",
            "bottom_item_create_ai_video",
            "bottom_item_edit_ai_image",
            "bottom_item_edit_ai_video",
            "bottom_item_edit_ai_create"
        )
    )

    val editModelLazy: DeferredValue2 = LazyFactory2.create(AFwS182S0000000_8.`get$arr$`(360))

    override fun isRootItem(item: BottomBarItem): Boolean {
        return TextUtils.equals(item.itemId, "bottom_item_root_ai_create")
    }

    override fun isBottomItem(item: BottomBarItem): Boolean {
        return item.itemId in bottomItemKeys
    }

    override fun handleItemClick(item: BottomBarItem, view: View, map: Map<String, String>) {
        if (!item.isEnabled) return
        when (item.itemId) {
            "bottom_item_root_ai_create" -> {
                getEditModel()?.let { model ->
                    EventTracker43.trackEventAll(
                        "click_ai_create_tab",
                        AigcEventReporter.buildParams(model, getEditorContext()).params
                    )
                    AigcEventReporter.sendOptionPageShow(
                        model,
                        getEditorContext(),
                        "ai_create",
                        false
                    )
                }
                viewModel?.observeCurrentSlot()?.let { lazyValue ->
                    val slot = lazyValue.value
                    if (slot != null && slot.selectedSlot != null) {
                        viewModel.addTrack(null, false, false)
                    }
                }
                getEditorContext()?.let { context ->
                    PanelLauncher.openPanel(
                        sceneHost,
                        context,
                        LyricEditorFragment::class.java,
                        AIGCGeneratePanel(
                            context,
                            getEditModel(),
                            null,
                            null,
                            null,
                            AiCreateEntry.DEFAULT,
                            false,
                            false,
                            false,
                            false
                        ),
                        16
                    )
                }
                AigcEventReporter2.reportEditorAiCreateClick(
                    getEditModel(),
                    AiCreateEntry.DEFAULT,
                    AiCreateType.DEFAULT,
                    getEditorContext()?.getMainTrack()?.let { TimelineQueries.isVisibleVideoTrack(it) }
                        ?: false
                )
            }

            "bottom_item_create_ai_image" -> {
                openGenerationPage(
                    CreationType.TEXT_TO_IMAGE_CREATION,
                    AiCreateEntry.DEFAULT,
                    null
                )
                AigcEventReporter2.reportEditorAiCreateClick(
                    getEditModel(),
                    AiCreateEntry.DEFAULT,
                    AiImageType.DEFAULT,
                    getEditorContext()?.getMainTrack()?.let { TimelineQueries.isVisibleVideoTrack(it) }
                        ?: false
                )
            }

            "bottom_item_create_ai_video" -> {
                openGenerationPage(
                    CreationType.TEXT_TO_VIDEO_CREATION,
                    AiCreateEntry.DEFAULT,
                    null
                )
                AigcEventReporter2.reportEditorAiCreateClick(
                    getEditModel(),
                    AiCreateEntry.DEFAULT,
                    AiVideoType.DEFAULT,
                    getEditorContext()?.getMainTrack()?.let { TimelineQueries.isVisibleVideoTrack(it) }
                        ?: false
                )
            }

            "bottom_item_edit_ai_image" -> {
                getEditModel()?.let { model ->
                    EventReporter12.reportEvent(
                        "modify_image",
                        model,
                        getEditorContext(),
                        null,
                        false,
                        false,
                        null,
                        null
                    )
                }
                val slot = getEditorContext()?.getSelectedSlot()
                val aigcId =
                    if (slot != null) AigcSlotHelper.getAigcId(slot) ?: "" else ""
                if (generationChecker != null && generationChecker.isRunning(aigcId)) {
                    reportToolbarOption(slot, "modify_image")
                    generationSubmitter?.onResourceReady(
                        CreationType.TEXT_TO_IMAGE_RESULT,
                        aigcId,
                        "edit_toolbar",
                        true
                    )
                    return
                }
                val param: AIGCGenerationParam? = when {
                    slot == null || ExcludedSlotChecker.isAiGenerating(slot) -> null
                    MagicEffectUtils.isMagicCategory(slot) && AigcEditorHelper.hasMediaItemForSlot(
                        getEditModel(),
                        slot
                    ) -> buildMagicI2IParam(ExcludedSlotChecker.isAiGenerated(slot))

                    else -> {
                        val effect = getEditorContext()?.getSelectedSlot()?.LJIJJLI()?.LIZIZ()
                        val effectId = effect?.LIZJ() ?: ""
                        val nodeId = getEditorContext()?.getSelectedSlot()?.getUUID() ?: ""
                        AIGCGenerationParam(null, null, effectId, null, false, false, null, null, null, null, 0, 0, null, null, nodeId, false, null, null, null, null, null, null, false, false, false, null, null, 0, 0)
                    }
                }
                openGenerationPage(
                    CreationType.TEXT_TO_IMAGE_CREATION,
                    EditToolbarEntry.DEFAULT,
                    param
                )
                AigcEventReporter2.reportEditorAiCreateClick(
                    getEditModel(),
                    EditToolbarEntry.DEFAULT,
                    AiImageType.DEFAULT,
                    getEditorContext()?.getMainTrack()?.let { TimelineQueries.isVisibleVideoTrack(it) }
                        ?: false
                )
            }

            "bottom_item_edit_ai_video" -> {
                val currentSlot = getEditorContext()?.getSelectedSlot()
                val slotId =
                    if (currentSlot != null) AigcSlotHelper.getAigcId(currentSlot) ?: "" else ""
                if (generationChecker != null && generationChecker.isCached(slotId)) {
                    val model = getEditModel()
                    model?.let {
                        EventReporter12.reportEvent(
                            "modify_video",
                            it,
                            getEditorContext(),
                            null,
                            false,
                            false,
                            null,
                            null
                        )
                    }
                    reportToolbarOption(currentSlot, "modify_video")
                    val isPending = generationChecker.isPending(slotId)
                    val editType = if (isPending) CreationType.AI_TRANSITION_RESULT else CreationType.TEXT_TO_VIDEO_RESULT
                    generationSubmitter?.onResourceReady(editType, slotId, "edit_toolbar", true)
                    return
                }
                getEditModel()?.let { model ->
                    EventReporter12.reportEvent(
                        "ai_video",
                        model,
                        getEditorContext(),
                        null,
                        false,
                        false,
                        null,
                        null
                    )
                }
                val param: AIGCGenerationParam? = when {
                    currentSlot == null || ExcludedSlotChecker.isAiGenerating(currentSlot) -> null
                    CombinedPrimaryGate.isSettingPositive() && MagicEffectUtils.isMagicCategory(currentSlot) && AigcEditorHelper.hasMediaItemForSlot(
                        getEditModel(),
                        currentSlot
                    ) -> buildMagicI2IParam(ExcludedSlotChecker.isAiGenerated(currentSlot))

                    else -> {
                        val effect = getEditorContext()?.getSelectedSlot()?.LJIJJLI()?.LIZIZ()
                        val effectId = effect?.LIZJ() ?: ""
                        val nodeId = getEditorContext()?.getSelectedSlot()?.getUUID() ?: ""
                        AIGCGenerationParam(null, null, effectId, null, false, false, null, null, null, null, 0, 0, null, null, nodeId, false, null, null, null, null, null, null, false, false, false, null, null, 0, 0)
                    }
                }
                openGenerationPage(
                    CreationType.TEXT_TO_VIDEO_CREATION,
                    EditToolbarEntry.DEFAULT,
                    param
                )
                AigcEventReporter2.reportEditorAiCreateClick(
                    getEditModel(),
                    EditToolbarEntry.DEFAULT,
                    AiVideoType.DEFAULT,
                    getEditorContext()?.getMainTrack()?.let { TimelineQueries.isVisibleVideoTrack(it) }
                        ?: false
                )
            }

            "bottom_item_edit_ai_create" -> {
                val slot = getEditorContext()?.getSelectedSlot()
                val effectId = slot?.let {
                    val originalSlot = it.LJJIFFI()
                    originalSlot?.LJIJJLI()?.LIZIZ()?.LIZJ() ?: it.LJIJJLI()?.LIZIZ()?.LIZJ()
                        ?: ""
                } ?: ""
                val nodeId = slot?.getUUID() ?: ""
                val param = AIGCGenerationParam(null, null, effectId, null, false, false, "", null, null, null, 0, 0, null, null, nodeId, false, null, null, null, null, null, null, false, false, false, null, null, 0, 0)
                openGenerationPage(null, EditToolbarEntry.DEFAULT, param)
                AigcEventReporter2.reportEditorAiCreateClick(
                    getEditModel(),
                    EditToolbarEntry.DEFAULT,
                    AiCreateType.DEFAULT,
                    getEditorContext()?.getMainTrack()?.let { TimelineQueries.isVisibleVideoTrack(it) }
                        ?: false
                )
            }
        }
    }

    /**
     * Build magic I2I generation parameters
     */
    fun buildMagicI2IParam(isAiGenerated: Boolean): AIGCGenerationParam? {
        val model = getEditModel() ?: return null
        val creativeModel = model.creativeModel ?: return null
        val slot = getEditorContext()?.getSelectedSlot() ?: return null
        val cacheUrl = ModelRefresher.getCacheUrl(slot)
        val info = if (!StringParser.isNotEmpty(cacheUrl)) null else {
            creativeModel.editorProAIGCInfoModel.magicI2IInfoModelMap[cacheUrl]
        }
        val imagePath = info?.filePath ?: return null
        if (!StringParser.isNotEmpty(imagePath)) return null
        val nodeId = getEditorContext()?.getSelectedSlot()?.getUUID() ?: ""
        return AIGCGenerationParam(null, null, imagePath, "clip", isAiGenerated, true, null, null, null, null, 0, 0, null, null, nodeId, false, null, null, null, null, null, null, false, false, false, null, null, 0, 0)
    }

    fun getEditModel(): VideoPublishEditModel? {
        return editModelLazy.value as VideoPublishEditModel?
    }

    /**
     * Report click_ai_create_option event
     */
    fun reportToolbarOption(slot: NLETrackSlot?, panelTarget: String) {
        val model = getEditModel() ?: return
        val cacheUrl = slot?.let { AigcSlotHelper.getAigcId(it) } ?: ""
        val hasCuttingHistory = AigcEditorHelper.getHistoryListWithDefaults(model, cacheUrl).isNotEmpty()
        val hasT2iHistory = AigcEditorHelper.getT2IHistoryList(model, cacheUrl).isNotEmpty()
        val editorContext = getEditorContext()
        val isPip = editorContext?.let {
            TimelineQueries.findTrackById(TrackTypeResolver.getTracks(it), slot?.getUUID())
                ?.let { track -> TimelineQueries.isVisibleVideoTrack(track) }
        } ?: false

        val clipValue = when {
            hasT2iHistory -> "image"
            hasCuttingHistory -> "video"
            slot != null && TimelineQueries.isImageMediaSlot(slot) -> "image"
            else -> "no_clip"
        }
        val isAiGen = if (slot != null) ExcludedSlotChecker.isAiGenerated(slot) || ExcludedSlotChecker.isAiGenerating(slot) else false
        val genStatus = when {
            slot == null -> null
            ExcludedSlotChecker.isAiGenerating(slot) -> "generating"
            ExcludedSlotChecker.isAiGenerated(slot) -> "generated"
            else -> null
        }
        val params = AigcEventReporter.buildParams(model, getEditorContext())
        params.putString("enter_source", "edit_toolbar")
        params.putString("tab_name", panelTarget)
        params.putString("clip_type", clipValue)
        params.putInt(if (isAiGen) 1 else 0, "is_ai_create_generated")
        params.putInt(if (isPip) 1 else 0, "is_from_pip")
        if (genStatus != null) params.putString("ai_create_generate_status", genStatus)
        EventTracker43.trackEventAll("click_ai_create_option", params.params)
    }

    fun openGenerationPage(
        creationType: CreationType?,
        mode: EditorMode,
        generationParam: AIGCGenerationParam?
    ) {
        getEditorContext()?.let { editorContext ->
            PanelLauncher.openPanel(
                sceneHost,
                editorContext,
                LyricEditorFragment::class.java,
                AIGCGeneratePanel(
                    editorContext,
                    getEditModel(),
                    creationType,
                    generationParam,
                    null,
                    mode,
                    false,
                    false,
                    false,
                    getEditorContext()?.getMainTrack()?.let { TimelineQueries.isVisibleVideoTrack(it) }
                        ?: false
                ),
                16
            )
        }
    }
}

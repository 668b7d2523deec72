/*
 * Bridges the editor's text stickers between a sticker engine, the NLE timeline model and caption
 * components, and serves them to other panels through TextStickerEditorApi and
 * EditorProTextSession. Edits made here go into the sticker engine first; the engine's own copy is
 * then passed to EditorProTextStickerPresenter so it can be written to the timeline. notifyChanged
 * runs the other way: it reads the sticker tracks of the current NLE model and adds, updates or
 * removes engine text stickers to match, guarded by the sync holder's syncing flag. Caption and
 * session calls go to captionApi or captionProvider, chosen by TemplateFlagGate for the current
 * edit model. notifyChanged does nothing until initialized is true.
 */
package app.ui

import android.content.Context
import android.text.TextPaint
import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import org.json.JSONObject

class EffectTask2(
    private val host: SceneHost6,
    private val diContainer: DiContainer
) : BasePanelPresenter(diContainer), TextStickerEditorApi, EditorProTextSession {
    /**
     * The same instance typed as TextStickerEditorApi; getApiComponentSelf and getApiComponent
     * both return it.
     */
    private val apiComponentSelf: TextStickerEditorApi = this
    val editPreviewApi by DiProvider.provide(diContainer, EditPreviewApi2::class.java, null)
    /**
     * These lookups resolve lazily and may yield null, so every use below goes through a safe call
     * and simply does nothing when a dependency is absent.
     */
    val editorProStickerEngineApi by DiProvider.provideLazy(diContainer, StickerEngineApi::class.java, null)
    private val captionApi by DiProvider.provideLazy(diContainer, PublishEditComponent::class.java, null)
    private val captionProvider by DiProvider.provideLazy(diContainer, PublishEditDelegate::class.java, null)
    private val epLoaderApi by DiProvider.provideLazy(diContainer, EditorProLoaderApi::class.java, null)
    private val previewApi by DiProvider.provideLazy(diContainer, PreviewPanelApi::class.java, null)
    private val consoleBar by DiProvider.provideLazy(diContainer, ConsoleBarApi::class.java, null)
    val bottomBarApi by DiProvider.provideLazy(diContainer, BottomBarApi::class.java, null)
    val textEditPanelApi by DiProvider.provideLazy(diContainer, TextStickerEditor2::class.java, null)
    val editorProVoiceClonePanelApi by DiProvider.provideLazy(diContainer, ReorderTask::class.java, null)
    val activity by DiProvider.provide(diContainer, FragmentActivity::class.java, null)
    /**
     * Each helper below is created on first access and receives this presenter.
     */
    private val eventTrackerLazy = lazy { TextEventTracker2(this, diContainer) }
    private val textStickerSyncLazy = lazy { EditorProTextStickerSync2(this) }
    private val textStickerHolderLazy = lazy { EditorProTextStickerPresenter(this) }
    private val effectHolderLazy = lazy { DraftSession2(this) }
    private val textStickerTrackHolderLazy = lazy { TextStickerConfig2(this) }
    // Set once the sticker selection observer has delivered its first state
    var initialized = false
    /**
     * Copied from the loader's session each time applyFontPairs runs.
     */
    private var effectMultiTrackMode = false
    /**
     * Last seen maxTargetEnd of the NLE model; null until clearSelection first records it, and
     * refreshed by notifyChanged.
     */
    private var lastMaxTargetEnd: Long? = null
    /**
     * Filled by resetTextEditor; getTextTracks returns an empty list until then.
     */
    private var textTracks: List<NLETrack>? = null
    /**
     * Destroyed in onDestroy when set.
     */
    private var stickerEngine: TextStickerPlayer? = null
    private var textWatcher: TextWatcher? = null
    fun getApiComponentSelf(): TextStickerEditorApi {
        return apiComponentSelf
    }
    fun getPanelHolder(): TextEventTracker {
        return eventTrackerLazy.value
    }
    private fun getTextStickerSync(): EditorProTextStickerSync2 {
        return textStickerSyncLazy.value
    }
    fun getTextStickerSyncHolder(): EditorProTextStickerPresenter {
        return textStickerHolderLazy.value
    }
    fun getEditorHolder(): DraftSession {
        return effectHolderLazy.value
    }
    fun getTextStickerConfig(): TextStickerConfig2 {
        return textStickerTrackHolderLazy.value
    }
    override fun getApiComponent(): ComponentMarker {
        return apiComponentSelf
    }
    override fun getDiContainer(): DiContainer {
        return diContainer
    }
    /**
     * Never returns null: when the registry is disabled or the provider has no model, a fresh
     * VideoPublishEditModel is used, so gate checks then see a default model.
     */
    fun getEditModel(): VideoPublishEditModel {
        return if (ViewModelRegistry.enabled) {
            EditModelProvider.getEditModelProvider().editModel ?: VideoPublishEditModel()
        } else {
            VideoPublishEditModel()
        }
    }
    override fun saveEdits() {
        editorProStickerEngineApi?.forEachSticker(StickerType4.TEXT, "edit_page_entrance") { }
    }
    /**
     * Blank ids return null without a search; otherwise the first uuid match among all text
     * stickers is returned, including ones getTextStickers would filter out as invalid.
     */
    override fun findStickerById(stickerId: String): TextStickerModel? {
        if (stickerId.isBlank()) {
            return null
        } else {
            return getAllTextStickers().find {
                it.uuid == stickerId
            }
        }
    }

    override fun getTextStickers(): List<TextStickerModel> {
        return getAllTextStickers().filter {
            it.isValidSticker()
        }
    }

    /**
     * Matches on StickerIdHelper's id of each engine text track's model; returns null when the
     * engine is absent or no track matches.
     */
    private fun findTextStickerById(stickerId: Int): TextStickerModel? {
        return editorProStickerEngineApi?.getTextTracks()?.map {
            it.stickerModel
        }?.find {
            StickerIdHelper.getStickerId(it) == stickerId
        }
    }

    /**
     * The sticker is committed to the engine first, then re-read by id so the presenter works on
     * the engine's copy. CommitMode.NONE is used because the engine already committed; if the
     * engine did not register the sticker, nothing is synced.
     */
    override fun addSticker(stickerModel: TextStickerModel, syncToNLE: Boolean) {
        editorProStickerEngineApi?.insertSticker(stickerModel, CommitMode.COMMIT)
        val textStickerById = findTextStickerById(stickerModel.baseStickerModel.id)
        if (textStickerById != null) {
            getTextStickerSyncHolder().addOrEditTextSticker(
                textStickerById, null,
                commitMode = CommitMode.NONE,
                syncToNLE = syncToNLE,
                fullSync = false,
            )
        }
    }

    override fun selectById(id: String) {
        val model = findStickerById(id)
        if (model != null) {
            // Selection is done by the model's numeric id after the uuid lookup, with a committed
            // change.
            editorProStickerEngineApi?.selectStickerAt(model.id, true, CommitMode.COMMIT)
        }
    }

    /**
     * Only marks the sticker removed inside the engine, addressed by its base id.
     */
    override fun removeSticker(stickerModel: TextStickerModel) {
        editorProStickerEngineApi?.updateStickerAt(stickerModel.baseStickerModel.id) {
            markRemoved()
        }
    }

    /**
     * Stickers the engine cannot find after appending are dropped by mapNotNull and are not
     * synced.
     */
    override fun setTextStickers(stickerModels: List<TextStickerModel>, syncToNLE: Boolean) {
        editorProStickerEngineApi?.appendStickers(stickerModels, CommitMode.COMMIT)
        val textStickerModels = stickerModels.mapNotNull { stickerModel ->
            findTextStickerById(StickerIdHelper.getStickerId(stickerModel))
        }
        for (textStickerModel in textStickerModels) {
            getTextStickerSyncHolder().addOrEditTextSticker(
                textStickerModel, null,
                commitMode = CommitMode.NONE,
                syncToNLE = syncToNLE,
                fullSync = false,
            )
        }
    }

    /**
     * An empty model is removed, using the holder's pendingSlot. Otherwise, when visible is true,
     * style is first spread to overlapping stickers; the sticker is then edited with
     * CommitMode.DONE whether or not visible is true.
     */
    override fun setStickerVisible(stickerModel: TextStickerModel, visible: Boolean) {
        val holder = getTextStickerSyncHolder()
        if (!stickerModel.isNotEmptyModel()) {
            holder.removeTextSticker(stickerModel, null, holder.pendingSlot)
        } else {
            if (visible) {
                holder.applyStyleToOverlappingStickers(stickerModel, true)
            }
            holder.addOrEditTextSticker(
                stickerModel, null,
                commitMode = CommitMode.DONE,
            )
        }
    }

    /**
     * Returns silently when there is no engine or no text track with this sticker's base id.
     */
    override fun refreshSticker(stickerModel: TextStickerModel, syncToNle: Boolean) {
        val stickerEngine = editorProStickerEngineApi ?: return
        val binding = stickerEngine.getTextTracks()?.find { it.stickerId == stickerModel.baseStickerModel.id } ?: return
        applyStickerCallback(binding, syncToNle)
    }

    /**
     * Syncs the stored apply-to-all choice from the NLE model's "is_apply_to_all" extra.
     * String?.toBoolean() yields true only for "true" (any case), so a null or other value counts
     * as false. The store is written only when its value differs.
     */
    override fun clearAll() {
        if (state?.nleModel?.hasExtra("is_apply_to_all") == true) {
            val isApplyToAll = state?.nleModel?.getExtra("is_apply_to_all").toBoolean()
            if (isApplyToAll != LastSelectedApplyToAllStore().isApplyToAll()) {
                LastSelectedApplyToAllStore().setApplyToAll(isApplyToAll)
            }
        }
    }

    override fun getTextConfig(): TextStickerView2 {
        return StickerHostAdapter(this)
    }

    /**
     * False when the engine is missing or the sticker is not a text sticker; otherwise compares
     * uuids with the selected node.
     */
    fun isSelectedSticker(stickerModelId: Int): Boolean {
        val stickerModel = editorProStickerEngineApi?.getStickerById(stickerModelId)
        if (stickerModel !is TextStickerModel) {
            return false
        }
        return stickerModel.uuid == state?.getSelectedNode()?.uuid
    }

    override fun applyFontPairs(fontPairs: ArrayList<Pair<String, String>>, syncToNLE: Boolean) {
        // Logs how many segments the current edit state has.
        ToolsLog.info(LogTag2.editor, "inline-captions", "EditorProTextNewComponent init size = ${getEditState()?.segments?.size}")
        epLoaderApi?.getEditorStateLiveData()?.value?.let {
            effectMultiTrackMode = it.session.getEffectMultiTrackMode()
        }
        // The selection observer is registered only while initialized is false; the multi-track
        // flag above is still refreshed on every call.
        if (initialized) {
            return
        }
        editorProStickerEngineApi?.getSelectionState()?.observe(this, RevealOnChangeObserver(this, syncToNLE))
    }

    /**
     * Logs a text-entrance click for every engine text track whose model uuid matches the slot,
     * then removes that slot.
     */
    override fun addSlot(slot: NLETrackSlot) {
        editorProStickerEngineApi?.getTextTracks()?.forEach {
            if (it.stickerModel.uuid == slot.uuid) {
                VideoEditPageUtils.logClickTextEntrance(
                    editModel = getEditModel(), enterFrom = "click_text",
                    sow = 1, hasCustomTts = it.stickerModel.ttsModel?.ttsVoiceModel != null,
                    isText = it.stickerModel.isValidSticker(),
                    isMultiStickerText  = it.stickerModel.isVERenderSticker
                )
            }
        }
        removeSlot(slot)
    }

    /**
     * The visible flag is passed as syncToNle, so the ready listener is set only when visible is
     * true and a matching track exists.
     */
    override fun setSlotVisible(slot: NLETrackSlot, visible: Boolean) {
        editorProStickerEngineApi?.getTextTracks()?.find {
            it.stickerModel.uuid == slot.uuid
        }?.let {
            applyStickerCallback(it, visible)
        }
    }

    /**
     * Marks the matching sticker removed while keeping the current selection, unlike
     * removeSticker.
     */
    override fun removeSlot(slot: NLETrackSlot) {
        editorProStickerEngineApi?.getTextTracks()?.find {
            it.stickerModel.uuid == slot.uuid
        }?.let {
            editorProStickerEngineApi?.updateStickerAt(it.stickerId) {
                markRemoved(clearCurrentSelection = false)
            }
        }
    }

    /**
     * The caller's paint is changed in place: its size becomes the font size converted from dp to
     * px and its typeface the one named by the model's file, and it stays that way after wrapping.
     */
    override fun formatFontText(
        text: String,
        textFontModel: TextFontModel,
        textPaint: TextPaint,
        context: Context
    ): String {
        textPaint.setTextSize(UnitUtils.dp2px(textFontModel.fontSize))
        textPaint.setTypeface(TextFontStyleManager.getTypefaceByName(textFontModel.fileName))
        return StickerTextUtils.wrapText(text, context, textPaint)
    }
    /**
     * The gate check on the edit model chooses which caption component receives the call; the same
     * choice is made in the session methods below.
     */
    override fun setSessionId(sessionId: String) {
        if (TemplateFlagGate.isEnabled(getEditModel())) {
            captionApi?.setSessionId(sessionId)
        }else {
            captionProvider?.setSessionId(sessionId)
        }
    }

    override fun getSelectedText(): String? {
        if (TemplateFlagGate.isEnabled(getEditModel())) {
            return captionApi?.getSessionId()
        } else {
            return captionProvider?.getSessionId()
        }
    }

    override fun setState(sessionState: AudioSession) {
        if (TemplateFlagGate.isEnabled(getEditModel())) {
            captionApi?.setState(sessionState)
        } else {
            captionProvider?.setState(sessionState)
        }
    }

    override fun getTextTracks(): List<NLETrack> {
        return textTracks ?: emptyList()
    }

    override fun setInputText(newText: String) {
        captionApi?.setTitle(newText)
    }

    /**
     * The first call only records maxTargetEnd. Later calls refresh when it changed: recorded
     * 5000, then 5000 does nothing, then 6000 calls notifyChanged and records 6000. If the model
     * is missing on the first call, the value stays null and the next call records again.
     */
    override fun clearSelection() {
        if (lastMaxTargetEnd == null) {
            lastMaxTargetEnd = state?.nleModel?.maxTargetEnd
            return
        }
        val maxTargetEnd = state?.nleModel?.maxTargetEnd
        if (maxTargetEnd != lastMaxTargetEnd) {
            notifyChanged()
        }
        lastMaxTargetEnd = maxTargetEnd
    }

    override fun resetTextEditor() {
        // Caches the NLE model's text tracks, or null when there is no model.
        textTracks = state?.nleModel?.let { TimelineQueries.getTextTracks(it) }
    }

    override fun getTextParams(): AudioSession? {
        if (TemplateFlagGate.isEnabled(getEditModel())) {
            return captionApi?.getPendingState()
        } else {
            return captionProvider?.getPendingState()
        }
    }

    override fun setTextParams(textSession: AudioSession) {
        if (TemplateFlagGate.isEnabled(getEditModel())) {
            captionApi?.setPendingState(textSession)
        } else {
            captionProvider?.setPendingState(textSession)
        }
    }

    override fun getEditState(): AudioSession? {
        if (TemplateFlagGate.isEnabled(getEditModel())) {
            return captionApi?.getState()
        } else {
            return captionProvider?.getState()
        }
    }

    fun getEditor(): NLEEditor? {
        // Returns null unless the editor holder is an NleVideoEditor with a player.
        return (getEditorHolder() as? NleVideoEditor)?.player?.editor
    }
    override fun getLastText(): String? {
        return captionApi?.getTitle()
    }

    /**
     * Each found sticker is cast to TextStickerModel; any other type would throw
     * ClassCastException. Without an engine the list is empty.
     */
    override fun getAllTextStickers(): List<TextStickerModel> {
        return editorProStickerEngineApi?.findStickers(StickerType4.TEXT)?.map {
            it as TextStickerModel
        } ?: emptyList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The base class is torn down before the engine.
        stickerEngine?.destroy()
    }

    override fun notifyChanged() {
        if (!initialized) {
            return
        }
        ToolsLog.info(LogTag2.editor, "jdoe", " refreshDataByNLEModel")
        // Recorded even when a sync is already running, so a later clearSelection with the same
        // value does not trigger again.
        lastMaxTargetEnd = state?.nleModel?.maxTargetEnd
        val holder = getTextStickerSync()
        // Reentrancy guard: the flag is set below before any sticker changes and cleared at the
        // end, so a notifyChanged reached from those changes returns here.
        if (holder.syncing) {
            return
        }
        // Returns without touching the flag when the sync holder's session has no NLE model.
        val nle = holder.session?.nleModel ?: return
        holder.syncing = true
        // When the holder has no host this is null: every valid slot is then treated as new and
        // nothing is deleted.
        val originStickers = holder.host?.findStickers(StickerType4.TEXT)?.filterIsInstance<TextStickerModel>()
        val updateStickers = mutableListOf<Pair<NLETrack, NLETrackSlot>>()
        val updateTriples = mutableListOf<ValueTriple<NLETrack, NLETrackSlot, TextStickerModel>>()
        val deleteStickers = mutableListOf<TextStickerModel>()
        val collectedUuids = mutableListOf<String>()

        // Valid slots on tracks whose LJIJ() is TrackType.STICKER are sorted by uuid: a uuid
        // already held by an engine text sticker goes to updateTriples, any other to
        // updateStickers.
        nle.tracks.filter {
            it.LJIJ() == TrackType.STICKER
        }.forEach { track ->
            track.LJIILLIIL().forEach { slot ->
                if (TimelineQueries.isSlotValid(slot)) {
                    collectedUuids.add(slot.uuid)
                    val originSlot = originStickers?.find {
                        it.uuid == slot.uuid
                    }
                    if (originSlot != null) {
                        updateTriples.add(ValueTriple(track, slot, originSlot))
                    } else {
                        updateStickers.add(track to slot)
                    }
                }
            }
        }
        // Engine text stickers whose uuid matched no valid slot are scheduled for removal.
        originStickers?.forEach {
            if (!collectedUuids.contains(it.uuid)) {
                deleteStickers.add(it)
            }
        }
        val setting = nle.setting
        // True only when the setting exists and its LIZ() returns true; it decides z order and
        // forced effect rendering below.
        val isCommit = setting?.LIZ() == true

        if (updateStickers.isNotEmpty()) {
            val newStickers = updateStickers.map { (track, slot) ->
                val mediaPath = TimelineQueries.getSafeStringExtra(slot, "font_type", null)
                // Missing extras fall back to bg_mode 1, align 2 and color -1.
                val bgMode = TimelineQueries.getSafeIntExtra(slot, "bg_mode", null) ?: 1
                val alignment = TimelineQueries.getSafeIntExtra(slot, "align", null) ?: 2
                val textColor = TimelineQueries.getSafeIntExtra(slot, "color", null) ?: -1
                val sourceText = TimelineQueries.getSafeStringExtra(slot, "text", null) ?: ""
                val fontSize = TimelineQueries.getSafeIntExtra(slot, "font_size", null)
                val clipRange = ClipRangeUtils.getClipRange(slot)
                val showPunctuation = TimelineQueries.getSafeBooleanExtra(slot, "ep_text_show_punctuation", true)
                val capName = TimelineQueries.getSafeStringExtra(slot, "ep_text_capitalization_state", null) ?: ""
                // A missing, empty or unknown name makes valueOf throw, which falls back to
                // CapitalizationState.NONE.
                val capState = runCatching {
                    CapitalizationState.valueOf(capName)
                }.getOrDefault(CapitalizationState.NONE)
                val startMs = clipRange.first
                val endMs = clipRange.second
                var fontInfo = TextFontStyleManager.findStyleData(mediaPath)
                val textStickerData = TimelineQueries.getSafeStringExtra(slot, "text_sticker_data", null)

                // Slots without text_sticker_data yield null and are dropped before setStickers.
                if (!textStickerData.isNullOrEmpty()) {
                    val sdkData = ExtraJsonSerializer.deserialize(textStickerData)
                    // The center passed is half the layout size, truncated: a 721 by 1280 layout
                    // gives (360, 640).
                    val newStickerModel = StickerDataConverter.convert(
                        sdkData, true,
                        (sdkData.layoutWidth / 2f).toInt() to (sdkData.layoutHeight / 2f).toInt()
                    )
                    // When no style is known for the slot's font type, a font is registered from
                    // the sticker's own font model, only if all six of its fields are non-empty;
                    // the lookup is then retried, falling back to the language manager's
                    // getStyleDataOrFirst.
                    if (fontInfo == null) {
                        newStickerModel.fontModel.let { textFontInfo ->
                            if (textFontInfo.fontId.isNotEmpty() && textFontInfo.fontResId.isNotEmpty() && textFontInfo.fontPanel.isNotEmpty() && textFontInfo.localPath.isNotEmpty() && textFontInfo.fileName.isNotEmpty() && textFontInfo.fontName.isNotEmpty()) {
                                val effect = Effect().apply {
                                    unzipPath = textFontInfo.localPath
                                    effectId = textFontInfo.fontId
                                    resourceId = textFontInfo.fontResId
                                    panel = textFontInfo.fontPanel
                                }
                                val extra = JSONObject()
                                extra.put("font_name", textFontInfo.fontName)
                                extra.put("font_file_name", textFontInfo.fileName)
                                // Booleans are stored as 1 or 0 in the effect extra.
                                extra.put("enable_bg_color", if (textFontInfo.enableBgColor) 1 else 0)
                                extra.put("enable_maskblur_light_color", if (textFontInfo.enableMaskBlurLightColor) 1 else 0)
                                extra.put("title", textFontInfo.fontTitle)
                                effect.extra = extra.toExtra()
                                TextFontStyleManager.getInstance(effect.panel).parseFontStyleData(effect)
                            }
                        }
                        fontInfo = TextFontStyleManager.findStyleData(mediaPath)
                            ?: TextFontStyleManager.getLanguageManager().getStyleDataOrFirst(mediaPath)
                    }

                    // Defaults to false when the segment or its flag is absent.
                    val flip = NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())?.LJIIJ() ?: false
                    // When flipped, the slot offsets are scaled by half the container size and Y
                    // and rotation change sign: transformX 0.5 with width 1080 gives 270,
                    // transformY 0.2 with height 1920 gives -192.
                    val centerX = if (flip) {
                        slot.transformX * newStickerModel.baseStickerModel.containerWidth / 2f
                    } else {
                        slot.transformX
                    }
                    val centerY = if (flip) {
                        -slot.transformY * newStickerModel.baseStickerModel.containerHeight / 2f
                    } else {
                        slot.transformY
                    }
                    val rotation = if (flip) -slot.rotation else slot.rotation

                    // Motion counts as enabled only when the extra is exactly 1; a missing value
                    // means false.
                    val motionEnable = TimelineQueries.getSafeIntExtra(
                        slot, "motion_enabled_on_last_use", null) == 1

                    // In the eligible template flow the converted motion model is kept; otherwise
                    // motion fields come from the font style, defaulting to empty ids and zero
                    // values.
                    val newTextMotionModel = if (EditModelProvider.getProviderOrNull()?.editModel?.let {
                            EditModelHelper.isEligibleTemplateFlow(it) } == true) {
                        newStickerModel.textMotionModel
                    } else {
                        newStickerModel.textMotionModel.copy(
                            motionId = fontInfo?.motionData?.motionId ?: "",
                            motionDuration = fontInfo?.motionData?.motionDuration ?: 0f,
                            motionType = fontInfo?.motionData?.motionType ?: 0,
                            motionEffectId = fontInfo?.motionData?.motionEffect?.effectId ?: "",
                            motionResourceId = fontInfo?.motionData?.motionEffect?.resource_id ?: "",
                            motionMode = EditorProTextStickerSync2.resolveMotionMode(slot, fontInfo, motionEnable),
                            motionEnabled = motionEnable,
                        )
                    }
                    val compatModel = newStickerModel.compatModel
                    // Positional copy: the argument order must follow the copy signature, and
                    // capState and showPunctuation are the only values not taken from compatModel.
                    val newTextStickerInfoModel = compatModel.copy(
                        compatModel.isFromPugcTemplate, compatModel.memeSoundMusicId,
                        compatModel.memeSoundBgmUuid, compatModel.oriTextStrWithBreak, compatModel.oriTextStr,
                        capState, showPunctuation, compatModel.mixStudioTextWidth, compatModel.isUsedPovTheme,
                        compatModel.selectPovText, compatModel.textHint, compatModel.hintColor,
                        compatModel.selectSlotIndex, compatModel.subTemplates,
                        compatModel.groupTemplatePreviewBoundWidth, compatModel.minFontSize,
                        compatModel.atomAnimations, compatModel.stickerAnimation,
                        compatModel.richContentDependRes, compatModel.anchor,
                    )

                    // A text style is kept only for modes 1 and -1.
                    val textStyleModel = when (newStickerModel.mode) {
                        1, -1 -> newStickerModel.textStyle
                        else -> null
                    }

                    if (isCommit) {
                        newStickerModel.forceEffectRender = true
                    }
                    val startTimeSec = TimelineQueries.toSeconds(slot.startTime)
                    val endTimeSec = TimelineQueries.toSeconds(slot.endTime)
                    // Uncommitted stickers stack by track: layer 3 gives 3 + 1 + 2000 = 2004.
                    val zIndex = if (isCommit) slot.transformZ else track.layer + 1 + 2000
                    val baseStickerModel = newStickerModel.baseStickerModel
                    // Positional copy that replaces z index, type, center, scale, rotation and
                    // start and end seconds, keeping every other base field.
                    val newBase = baseStickerModel.copy(
                        baseStickerModel.id, zIndex, StickerType4.TEXT,
                        baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX,
                        baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height,
                        baseStickerModel.containerLeft, baseStickerModel.containerTop,
                        baseStickerModel.containerWidth, baseStickerModel.containerHeight,
                        baseStickerModel.mediaWidth, baseStickerModel.mediaHeight,
                        baseStickerModel.isEmbed, baseStickerModel.compilePath,
                        baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo,
                        baseStickerModel.widthInVideo, baseStickerModel.heightInVideo,
                        centerX, centerY, slot.scale, rotation, startTimeSec, endTimeSec,
                        baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime,
                        baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha,
                        baseStickerModel.highlightState, baseStickerModel.stickerSource,
                        baseStickerModel.keyframes, baseStickerModel.enableNLEChange,
                    )
                    // Font fields come from the resolved style, empty when none was found; size
                    // defaults to 28 when the slot has no font_size.
                    val newFontModel = newStickerModel.fontModel.copy(
                        fontId = fontInfo?.fontEffect?.effectId ?: "",
                        fontResId = fontInfo?.fontEffect?.resourceId ?: "",
                        fontPanel = fontInfo?.fontEffect?.panel ?: "",
                        fontName = fontInfo?.fontName ?: "",
                        fontSize = fontSize ?: 28,
                        fileName = fontInfo?.fileName ?: "",
                        fontTitle = fontInfo?.title ?: "",
                    )
                    // The rebuilt model takes its uuid, text, background mode, color, alignment,
                    // font, clip range, motion, style and compat data from the slot-derived values
                    // above.
                    newStickerModel.copy(
                        newBase, slot.uuid, newStickerModel.richContent, sourceText,
                        newStickerModel.textStrWithLineBreak, bgMode, textColor, alignment,
                        newStickerModel.lineSpacingExtra, newFontModel, newStickerModel.editable,
                        newStickerModel.clickable, newStickerModel.enableGesture, newStickerModel.visible,
                        newStickerModel.enable, newStickerModel.ttsModel, newStickerModel.textStickerInfo,
                        newStickerModel.captionModel, newStickerModel.guideType, newStickerModel.mobModel,
                        newStickerModel.hint, newStickerModel.words, newStickerModel.filterTag,
                        newStickerModel.filterSelected, newStickerModel.cacheWords, startMs, endMs,
                        newStickerModel.sourceType, newTextMotionModel, newStickerModel.textTemplateModel,
                        newStickerModel.isManualEdited, newStickerModel.mentionList,
                        newStickerModel.hashtagList, newStickerModel.isDMTextSticker, newStickerModel.wasGuide,
                        newStickerModel.captionTemplateModel, textStyleModel,
                        newStickerModel.textEventTracking, newStickerModel.editViewUIState,
                        newStickerModel.businessSource, newStickerModel.streakTextStyleModel,
                        newStickerModel.autoLineBreak, newStickerModel.forceEffectRender,
                        newStickerModel.canvasWHFixed, newStickerModel.autoAdaptCanvas,
                        newStickerModel.autoAdaptDpi, newStickerModel.fixedFontSize, newTextStickerInfoModel,
                    )
                } else {
                    null
                }
            }
            // New stickers are committed to the engine in one call.
            holder.host?.setStickers(newStickers.filterNotNull(), CommitMode.COMMIT)
        }
        if (updateTriples.isNotEmpty()) {
            // Stickers already in the engine are updated by the sync holder, which also receives
            // the commit flag.
            holder.syncTriples(updateTriples, isCommit)
        }
        if (deleteStickers.isNotEmpty()) {
            // Removal is by engine id, derived through StickerIdHelper.
            holder.host?.removeStickers(deleteStickers.map {
                StickerIdHelper.getStickerId(it)
            }, null, CommitMode.COMMIT)
        }
        // All text stickers are made visible after every completed sync.
        holder.host?.setStickerVisible(StickerType4.TEXT, true)
        holder.syncing = false
    }

    /**
     * Acts only when syncToNle is true and a binding exists; otherwise it does nothing.
     */
    private fun applyStickerCallback(binding: TextStickerHolder?, syncToNle: Boolean) {
        if (syncToNle && binding != null) {
            binding.getStickerBinding()?.setOnReadyListener()
        }
    }

}

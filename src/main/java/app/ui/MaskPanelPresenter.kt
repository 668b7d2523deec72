/*
 * Drives a mask-editing panel for the player's current track slot: a tapped mask item is reported
 * to analytics, its effect resources are fetched when not yet downloaded, and a mask parameter is
 * built, bound and applied through the player's mask editor. Selection lives in two places,
 * selectedMaskType and the isSelect flags of the scene state's item list. restoreMaskState
 * rebuilds both from the mask already bound to the slot, and it runs when the panel is created,
 * when the play-state event fires while resumed, and when the selected slot changes. applyMask
 * either clears the mask for "none" or builds and applies a new one, committing an action in both
 * cases. isDirectMode flips mask inversion.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.util.Size
import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.core.api.params.MaskParam
import org.json.JSONObject

class MaskPanelPresenter(
    arg: SceneHost6,
    private val activity: Activity,
    override val diContainer: DiContainer,
) : EditPresenter<MaskPanelView, MaskResourceListFragment, MaskResourceListSceneState, MaskPanelEvents>(
    arg, diContainer, true
),
    MaskPanelView {

    /**
     * Type the panel treats as chosen. onMaskClicked compares against it to ignore repeat taps,
     * and restoreMaskState overwrites it from the slot's bound mask.
     */
    var selectedMaskType: String? = null
    var pendingMaskType: String? = null

    /**
     * Created on first access; only onMaskClicked reads it, to hand its scope to the download
     * watcher.
     */
    private val maskViewModelLazy = DeferredValue2.create { MaskViewModel() }

    private val previewApi: PreviewPanelApi by DiProvider.inject(diContainer, PreviewPanelApi::class.java, null)
    val keyFrameApi: KeyFrameApi by DiProvider.inject(diContainer, KeyFrameApi::class.java, null)
    val consoleApi: LiveStateAdapter by DiProvider.inject(diContainer, LiveStateAdapter::class.java, null)

    private val maskViewModel: MaskViewModel
        get() = maskViewModelLazy.value

    /**
     * Compares the requested type with the mask bound to the current slot, treating a slot with no
     * mask as "none", so applyMask("none") on an unmasked slot does nothing; with no slot it
     * returns false.
     */
    private fun isMaskTypeSelected(maskType: String): Boolean {
        val param = playerComponent?.currentSlot()
            ?: return false
        val maskParam = playerComponent?.maskEditor()?.getMask(param)
            ?: MaskParam(
                null, null, 0.0f, 0.0f, 0.0f, null, null, null, null, false, 0.0f, "none", "", ""
            )
        return maskParam.maskType == maskType
    }

    /**
     * For each of the five known types that already has a stored mask on the slot, rebinds it with
     * centre, rotation and feather from maskParam where those are non-null, otherwise keeping the
     * stored values. A null maskParam leaves everything untouched.
     */
    private fun syncMaskParams(param: NLETrackSlot, maskParam: MaskParam?) {
        maskParam ?: return
        for (type in listOf("line", "mirror", "circle", "text", "rectangle")) {
            val findMask = playerComponent?.maskEditor()?.findMask(param, type)
                ?: continue
            playerComponent?.maskEditor()?.bindMask(
                param, MaskParam.LIZ(
                    findMask,
                    maskParam.maskCenterX ?: findMask.maskCenterX,
                    maskParam.maskCenterY ?: findMask.maskCenterY,
                    maskParam.maskRotate ?: findMask.maskRotate,
                    null, null,
                    maskParam.maskFeather ?: findMask.maskFeather,
                    null, null, 15331
                )
            )
        }
    }

    /**
     * Passes each value that LJJJJ returns for EffectType7.Mask to LJJIJIIJIL, and calls
     * syncMaskParams only when at least one value existed. The mask passed in was read before this
     * runs.
     */
    private fun removeMaskKeyframes(param: NLETrackSlot, maskParam: MaskParam?) {
        var removedAny = false
        param.LJJJJ(EffectType7.Mask).values.forEach {
            param.LJJIJIIJIL(it)
            removedAny = true
        }
        if (!removedAny) {
            return
        }
        syncMaskParams(param, maskParam)
    }

    /**
     * Takes one of two paths. If the slot already stores a mask of the item's type, it reuses it
     * and returns it without binding. Otherwise it sizes a fresh default from the preview and
     * binds it. It returns null, binding nothing, when there is no slot, a size is unknown, or the
     * slot is out of bounds.
     */
    private fun buildMaskParam(maskItem: MaskItemData): MaskParam? {
        val param = playerComponent?.currentSlot()
            ?: return null
        val maskParam = playerComponent?.maskEditor()?.findMask(param, maskItem.type)
        if (maskParam != null) {
            // The font path below is built from this value, e.g. resource path "res/mask" and font
            // "a.ttf" give "res/mask/a.ttf"; a null resource path becomes "" and yields "/a.ttf".
            maskParam.LIZ = maskItem.maskResPath ?: ""
            var textContentJson: String? = null
            val str = maskItem.effectSdkExtra
            if (maskParam.maskType == "text") {
                val textMask = MaskShapeFactory.create(maskParam) as? TextMask
                if (textMask != null) {
                    // A null extra becomes an empty string, which JSONObject rejects with a
                    // JSONException; a missing key makes optString return an empty string, so the
                    // path then ends in '/'.
                    val labelStr = JSONObject(str ?: "").optString("default_font")
                    if (labelStr != null) {
                        val fontPath = StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append(maskParam.LIZ).append('/')
                                .append(labelStr)
                        )
                        val content = textMask.textContent()
                        // An empty fallback font entry is replaced by the default list
                        if (content.fallbackFontPathList.any { it.isEmpty() }) {
                            content.fallbackFontPathList = FallbackFonts.create("")
                        }
                        // Sets the font first, then regenerates richText from richTextData so the
                        // two agree; when richTextData is null, richText keeps its old value.
                        textMask.textContent().richTextData?.font = Pair("default", fontPath)
                        val labelStr2 = textMask.textContent().richTextData?.toLabelStr()
                        if (labelStr2 != null) {
                            textMask.textContent().richText = labelStr2
                        }
                        textContentJson = textMask.textContent().toJsonStr()
                    }
                }
            }
            // The copy carries the rebuilt text JSON for text masks and null for every other type;
            // applyMask applies the result to the slot.
            return MaskParam.LIZ(maskParam, null, null, null, textContentJson, null, null, null, null, 16319)
        }

        // Surface, preview and slot sizes must all be known before a new mask can be sized.
        val size = previewApi.surfaceSize().value
            ?: return null
        val previewSize = previewApi.previewSize().value
            ?: return null
        val slotSize = SlotSizeUtils.computeSize(param, previewApi.surfaceSize().value, previewApi.canvasSize().value)
            ?: return null
        val size2 = Size(slotSize.width.toInt(), slotSize.height.toInt())
        // A slot that isOutOfBounds reports for these sizes gets no new mask.
        if (SlotSizeUtils.isOutOfBounds(size, previewSize, size2)) {
            return null
        }

        val context: Context = activity
        val scale = param.scale
        val maskType = maskItem.type
        val resourceKey = maskItem.resourceKey
        val resPath = maskItem.maskResPath
        val sdkExtra = maskItem.effectSdkExtra
        // Converts surface pixels to preview pixels, e.g. a 540 px preview over a 1080 px surface
        // gives 0.5.
        val ratio = previewSize.width.toFloat() / size.width
        // Slot size without the slot's own scale
        val unscaledSize = Size((size2.width / scale).toInt(), (size2.height / scale).toInt())
        // Each type gets its default geometry; sizes are expressed as fractions of the slot's
        // unscaled size.
        val newParam = when (maskType) {
            "circle" -> {
                val width = unscaledSize.width
                val height = unscaledSize.height
                // Fixed 120 dp circle as a fraction of the slot, e.g. 360 px over a 720 px wide
                // slot gives 0.5.
                val relWidth = DimenUtils.dpToPx(120) / width
                val relHeight = DimenUtils.dpToPx(120) / height
                MaskParam(
                    relWidth, relHeight, 0.0f, 0.0f, 0.0f, null, null, null, null, false, 0.0f,
                    maskType, resourceKey, resPath ?: ""
                )
            }
            "mirror" -> MaskParam(
                null, 0.33f, 0.0f, 0.0f, 0.0f, null, null, null, null, false, 0.0f,
                maskType, resourceKey, resPath ?: ""
            )
            "line" -> MaskParam(
                null, null, 0.0f, 0.0f, 0.0f, null, null, null, null, false, 0.0f,
                maskType, resourceKey, resPath ?: ""
            )
            "text" -> {
                // Text masks start with a string resource as their label, drawn in the font named
                // by the item's extra data.
                val text = context.getString(R.string.in4)
                val fontName = JSONObject(sdkExtra ?: "").optString("default_font")
                val fontPath = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(resPath).append('/').append(fontName)
                )
                // Unscaled slot width in preview pixels; with zero or negative width no text
                // content is built and the JSON stays empty.
                val textWidth = unscaledSize.width * ratio
                val textContentJson = if (textWidth <= 0.0f) {
                    ""
                } else {
                    val fontSize = DimenUtils.dpToPx(28)
                    // The scale shrinks as the slot widens, e.g. textWidth 360 gives 720 / 360 *
                    // 0.24 = 0.48, so the font size becomes dpToPx(28) * 0.48.
                    val fontScale = 720.0f / textWidth * 0.24f
                    val fallbackFonts = FallbackFonts.create("")
                    // Template content; its rich text data is replaced right after construction.
                    val content = NLETextRichContent(
                        2, "",
                        RichTextData(
                            "", null, null, 48.0f, false, 0.0f, null, null,
                            listOf(0.0f, 0.0f), 0.2f, null, null
                        ),
                        0, 1, false,
                        listOf(0.0f, 0.0f, 0.0f, 1.0f),
                        false, 0.0f, false, false,
                        listOf(1.0f, 1.0f),
                        listOf(0.0f, 0.0f),
                        0.0f, 0, 0.04f, 0.15f, 0.21428572f, 0.0f, 0.0f, -1.0f,
                        listOf(-1.0f, -1.0f),
                        1, 254, fallbackFonts, false, "...", "", false, false,
                        listOf(0.0f, 0.0f, 1.0f, 1.0f),
                        listOf(0.0f, 0.0f, 1.0f, 1.0f),
                        listOf(0.0f, 0.0f, 1.0f, 1.0f),
                        false, 1.0f,
                        listOf(0.5f, 0.7f, 1.0f, 0.8f),
                        true, false
                    )
                    val richTextData = RichTextData(
                        text, Pair("default", fontPath), null, fontSize * fontScale, false, 0.0f,
                        null, null, listOf(0.0f, 0.0f), 0.2f, null, null
                    )
                    content.richTextData = richTextData
                    // richText is derived from richTextData so that the serialized JSON holds
                    // matching values.
                    content.richText = richTextData.toLabelStr()
                    content.toJsonStr()
                }
                MaskParam(
                    null, null, 0.0f, 0.0f, 0.0f, null, textContentJson, null, null, false, 0.0f,
                    maskType, resourceKey, resPath ?: ""
                )
            }
            "rectangle" -> {
                // Fixed 160 by 100 dp rectangle, each side converted to a fraction of the slot the
                // same way as the circle.
                val width = unscaledSize.width
                val height = unscaledSize.height
                val relWidth = DimenUtils.dpToPx(160) / width
                val relHeight = DimenUtils.dpToPx(100) / height
                MaskParam(
                    relWidth, relHeight, 0.0f, 0.0f, 0.0f, null, null, null, null, false, 0.0f,
                    maskType, resourceKey, resPath ?: ""
                )
            }
            else -> MaskParam(
                null, null, 0.0f, 0.0f, 0.0f, null, null, null, null, false, 0.0f,
                maskType, resourceKey, resPath ?: ""
            )
        }
        // Only newly created masks are bound here, before applyMask applies them.
        playerComponent?.maskEditor()?.bindMask(param, newParam)
        return newParam
    }

    /**
     * Pauses playback and reports the tap, then either clears the mask for "none" or makes sure
     * the effect is downloaded. MaskDownloadListener receives the outcome together with the
     * playhead time captured before the pause.
     */
    fun onMaskClicked(maskItem: MaskItemData, position: Int) {
        val editor = playerComponent
            ?: return
        val executionTimeInMicros =
            TrackUtils.millisToMicros(editor.player.currentPosition())
        playerComponent?.player?.pause(false)

        // A repeat tap on the selected type is ignored unless that item's download failed, which
        // allows a retry.
        if (selectedMaskType == maskItem.type &&
            maskItem.downloadStatus != DownloadStatus4.FAILED) {
            return
        }

        val model = publishEditModel
        val player = playerComponent
        if (model != null) {
            val currentSlot = player?.currentSlot()
            // Counts as picture-in-picture when the slot's track cannot be found or LJIIJJI on it
            // is not true.
            val isFromPip = if (player != null && currentSlot != null) {
                EditorUtils.nleModel(player).getTrackBySlot(currentSlot)?.LJIIJJI() != true
            } else {
                false
            }
            val fromTemplate = if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) {
                "1"
            } else {
                "0"
            }
            EventReporter12.buildParams(-1L, model, player, -1 to -1).apply {
                putString("is_from_pip", if (isFromPip) "1" else "0")
                putString("is_from_create_template", fromTemplate)
                if (maskItem.type != "none") {
                    putString("mask_type", maskItem.type)
                    EventTracker43.trackEventAll("click_mask_option", params)
                } else {
                    EventTracker43.trackEventAll("click_mask_none", params)
                }
            }
        }
        // Set before any download finishes, so further taps on the same item are ignored while it
        // loads.
        selectedMaskType = maskItem.type

        if (selectedMaskType == "none") {
            // The second argument tells whether a keyframe exists at the playhead time captured on
            // entry.
            consoleApi.onToggleChanged(false, keyFrameApi.keyframeAt(executionTimeInMicros) != null)
            // Marks the "none" item selected and deselects all others before the mask is cleared.
            updateMaskItems(this, maskItem.type, true, null, null, null, null)
            applyMask(maskItem.type)
            return
        }

        val step = maskViewModel
        val resourceKey = maskItem.resourceKey
        val callback = MaskDownloadListener(this, executionTimeInMicros, maskItem)
        val repository = ExperimentProvider.getInstance().provideRepository().modelDownloadRepository
        val effectId = EffectKeyParser.parse(resourceKey)?.second
        // Without a repository or a parsable effect id, the failure callback runs immediately.
        if (repository == null || effectId == null) {
            callback.onFailed()
            return
        }
        // An effect that is cached and already downloaded goes straight to onSuccess with its
        // unzip path and extra data; otherwise a fetch starts and this method returns.
        val effect = EffectCache4.findEffectByResourceId(effectId)
        if (effect == null || !repository.isDownloaded(effect.effect_id)) {
            val watcher = DownloadWatcher()
            // The watcher starts with the failure callback and the view model's scope before the
            // fetch begins.
            watcher.start({ callback.onFailed() }, step.scope)
            repository.fetchModels(
                listOf(effectId), "editor_pro_mask", false,
                MaskModelFetchListener(watcher, callback, repository, resourceKey)
            )
            return
        }
        callback.onSuccess(effect.unzipPath, effect.sdkExtra)
    }

    /**
     * Reads the slot's bound mask, treating a missing one as "none", and mirrors it into
     * selectedMaskType and the item flags. Retry is enabled only for a real mask.
     */
    fun restoreMaskState() {
        val param = playerComponent?.currentSlot()
            ?: return
        val maskParam = playerComponent?.maskEditor()?.getMask(param)
            ?: MaskParam(
                null, null, 0.0f, 0.0f, 0.0f, null, null, null, null, false, 0.0f, "none", "", ""
            )
        selectedMaskType = maskParam.maskType
        updateMaskItems(this, selectedMaskType, true, null, null, null, null)
        panelViewModel?.setRetryEnabled(maskParam.maskType != "none")
        // A fresh timestamp changes the state even when nothing else differs, so observers are
        // notified.
        setState { copy(updateTimestamp = System.currentTimeMillis()) }
    }

    override fun createStateFactory(): () -> MaskPanelEvents = { MaskPanelEvents(this) }

    override fun createSceneFactory(): () -> MaskResourceListFragment = { MaskResourceListFragment(this) }

    override fun getDefaultStates(): () -> MaskResourceListSceneState {
        return { MaskResourceListSceneState() }
    }

    /**
     * Starts a preload of mask models, stops playback in the state, and syncs selection. It then
     * re-syncs on later play-state events and on changes to the selected track slot.
     */
    override fun onCreate() {
        super.onCreate()
        ExperimentProvider.getInstance().provideRepository().modelDownloadRepository
            ?.preload("editor_pro_mask", false, true, false, null)

        panelViewModel?.isAutoPlay = true
        panelViewModel?.setDraftEnabled(true)
        setState { copy(isPlaying = false) }
        restoreMaskState()

        editorEventHub?.getPlayStateEvent()?.LJII(this, Lifecycle.State.RESUMED) {
            restoreMaskState()
        }

        playerComponent?.sharedState()?.getLiveData("selected_nle_track_slot")?.observe(this) {
            restoreMaskState()
        }
    }

    /**
     * Toggles inversion on the slot's mask, treating a null invert value as false so it becomes
     * true. It applies and rebinds the mask, refreshes mask keyframes if any exist, commits an
     * ADD_MASK action and returns false. Without a slot or mask it returns false with no change.
     */
    override fun isDirectMode(): Boolean {
        val param = playerComponent?.currentSlot()
            ?: return false
        val maskParam = playerComponent?.maskEditor()?.getMask(param)
            ?: return false
        val performanceMode = maskParam.maskType

        val model = publishEditModel
        val player = playerComponent
        if (model != null) {
            val currentSlot = player?.currentSlot()
            val isFromPip = if (player != null && currentSlot != null) {
                EditorUtils.nleModel(player).getTrackBySlot(currentSlot)?.LJIIJJI() != true
            } else {
                false
            }
            val fromTemplate = if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) {
                "1"
            } else {
                "0"
            }
            EventReporter12.buildParams(-1L, model, player, -1 to -1).apply {
                putString("is_from_pip", if (isFromPip) "1" else "0")
                putString("is_from_create_template", fromTemplate)
                putString("mask_type", performanceMode)
                EventTracker43.trackEventAll("click_mask_invert", params)
            }
        }

        val invert = maskParam.invert
        maskParam.invert = if (invert == null) true else !invert
        playerComponent?.maskEditor()?.applyMask(maskParam, param, CommitMode.COMMIT)
        playerComponent?.maskEditor()?.bindMask(param, maskParam)
        // Keyframes are refreshed only when mask keyframes exist or isKeyframeAll reports true.
        if (keyFrameApi.hasKeyframe(EffectType7.Mask) || keyFrameApi.isKeyframeAll()) {
            keyFrameApi.updateKeyframe(EffectType7.Mask, false)
        }
        playerComponent?.let {
            ClipPredicate.commit(
                it,
                ActionMsg(name =
                    OperationType2.ADD_MASK.nameId)
            )
        }
        return false
    }

    /**
     * Does nothing when the type already matches the slot, when there is no slot, or when the type
     * is not in the item list.
     */
    fun applyMask(maskType: String) {
        if (isMaskTypeSelected(maskType)) {
            return
        }
        val param = playerComponent?.currentSlot()
            ?: return
        val maskItem = currentState().list
            .firstOrNull { it.type == maskType }
            ?: return
        val maskParam = playerComponent?.maskEditor()?.getMask(param)
        // The listener is set with CommitMode.NONE before the mask changes; each branch below then
        // commits its own action.
        playerComponent?.maskEditor()?.setMaskListener(
            param,
            CommitMode.NONE
        )
        if (maskType == "none") {
            panelViewModel?.setRetryEnabled(false)
            // The mask read before removal feeds syncMaskParams.
            removeMaskKeyframes(param, maskParam)
            playerComponent?.let {
                ClipPredicate.commit(
                    it,
                    ActionMsg(name =
                        OperationType2.DELETE_MASK.nameId)
                )
            }
            return
        }
        // When no parameter can be built, nothing is applied and retry stays as it was.
        val maskParamNew = buildMaskParam(maskItem)
            ?: return

        panelViewModel?.setRetryEnabled(true)
        playerComponent?.maskEditor()?.applyMaskWithSize(maskParamNew, param, null, CommitMode.NONE, null)
        playerComponent?.let {
            ClipPredicate.commit(
                it,
                ActionMsg(name =
                    OperationType2.ADD_MASK.nameId)
            )
        }
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        setState { copy(isPlaying = isPlaying) }
    }

    /**
     * triggerSaveDraft is not used; the panel only pauses and closes its dialog.
     */
    override fun finishEditing(triggerSaveDraft: Boolean) {
        pause()
        dialog?.close()
    }

    /**
     * Merges the non-null arguments into every item whose type matches; a null argument keeps that
     * item's current value. When isSelect is given, all other items are deselected, e.g. isSelect
     * true for "circle" leaves only circle selected. When isSelect is null, other items keep their
     * flags.
     */
    fun updateMaskItems(
        presenter: MaskPanelPresenter,
        maskType: String?,
        isSelect: Boolean?,
        downloadStatus: DownloadStatus4?,
        downloadProgress: Int?,
        maskResPath: String?,
        effectSdkExtra: String?
    ) {
        val list = presenter.currentState().list
        val updated = list.map { item ->
            if (item.type == maskType) {
                item.copy(
                    isSelect = isSelect ?: item.isSelect,
                    maskResPath = maskResPath ?: item.maskResPath,
                    effectSdkExtra = effectSdkExtra ?: item.effectSdkExtra,
                    downloadStatus = downloadStatus ?: item.downloadStatus,
                    downloadProgress = downloadProgress ?: item.downloadProgress
                )
            } else {
                // Only one item stays selected when a selection is given
                item.copy(
                    isSelect = if (isSelect != null) false else item.isSelect
                )
            }
        }
        // The list is copied into a new list before it is stored in the state.
        val newList = ListUtils17.copyToList(updated)
        presenter.setState { copy(list = newList) }
    }
}

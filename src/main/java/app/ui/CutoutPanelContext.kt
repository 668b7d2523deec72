/*
 * Runs a cutout editing panel for one selected slot. markStart records the editor's commit uuid
 * and a deep-cloned model, then clears the model's tracks and adds one new track holding a
 * stripped copy of that slot, and records the commit uuid and model again after this rebuild.
 * restoreNleData later returns the editor to either snapshot, using resolveCommitId when the
 * stored commit cannot be reached directly. The slot is kept as a uuid and looked up again in the
 * current model on each use. hasUncommittedChanges compares the head against commitIdAfterEnter,
 * so it stays false until markStart has stored that id.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import com.bytedance.ies.nle.editor_jni.NLEAIMatting
import com.bytedance.ies.nle.editor_jni.NLEChromaChannel
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEInteractivePenParam
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.newload.EPSceneLegacyApi
import com.ss.android.ugc.gamora.editorpro.newload.EditorProLoaderApi
import com.ss.android.ugc.gamora.editorpro.track.als.TrackPanelApi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.components.base.api.ConsoleBarApiComponent
import com.ss.ugc.android.editor.preview.PreviewPanelApiComponent

/**
 * Panel state shared between markStart, restoreNleData and commitAndExit through the mutable
 * fields below; all editor work goes through the inherited editorSession, which may be null.
 */
class CutoutPanelContext(
    val sceneHost: SceneHost6,
    override val diContainer: DiContainer,
    editorSession: EditorContext2
) : EditorPanel(editorSession, "customize_cutout_panel"), DiContainerOwner {

    /**
     * Null unless sceneHost is an EditorProScene whose viewHolder is present, because of the safe
     * cast and safe calls.
     */
    @JvmField val epScene: PreviewHost? = (sceneHost as? EditorProScene)?.viewHolder?.navBarInfo

    init {
        panelTiming.debounceMs = 150
    }

    /**
     * Optional lookups may give null, so every use below goes through a null check or a safe call.
     */
    val surfacePreviewApi: PreviewPanelApiComponent? by DiInject.optional(diContainer, PreviewPanelApiComponent::class.java, null)
    val epInitLegacyApi: EPSceneLegacyApi? by DiInject.optional(diContainer, EPSceneLegacyApi::class.java, null)
    val consoleBarApi: ConsoleBarApiComponent? by DiInject.optional(diContainer, ConsoleBarApiComponent::class.java, null)
    @JvmField val cutoutRepo: Keva = Keva.getRepo("ep_custom_cutout")
    /**
     * Required lookup, unlike the optional ones above; getPublishModel reads its state through it.
     */
    private val epLoaderApi: EditorProLoaderApi by DiInject.required(diContainer, EditorProLoaderApi::class.java, null)
    /**
     * Resolved only when value is first read; markStart reads it to look up a theme colour
     * attribute.
     */
    @JvmField val appContext: DeferredValue2 = LazyFactory2.createLazy { (sceneHost as? EditorProScene)?.get("application") }
    val trackApi: TrackPanelApi by DiInject.required(diContainer, TrackPanelApi::class.java, null)

    /**
     * Head commit uuid taken just after markStart rebuilds the model; hasUncommittedChanges treats
     * any other head as a change, and restoreNleData may replace it.
     */
    var commitIdAfterEnter: String? = null

    /**
     * Head commit uuid and deep-cloned model taken before markStart touches the tracks;
     * restoreNleData(true) returns to them.
     */
    var commitIdBeforeEnter: String? = null

    var modelAfterEnter: NLEModel? = null

    var modelBeforeEnter: NLEModel? = null

    /**
     * Stored as a uuid rather than a slot reference because the model is rebuilt and reloaded;
     * getSelectedSlot looks the slot up again on each call.
     */
    var selectedSlotUuid: String? = null

    var hasMatting = false
    var wasAutoCutout = false
    var inMainTrack = false
    var playerTimeMs = 0L
    var hasShownCutoutTips = false
    var hasShownStrokeTips = false
    /**
     * Set by restoreNleData when resolveCommitId returned a different id; syncConsoleBar acts only
     * while it is true, and nothing here resets it.
     */
    var pendingCommitRestore = false
    var customizeFromEditorTab = false
    /**
     * Only read in commitAndExit, where it allows the slot commit; nothing in this class sets it.
     */
    var aiLabel = false

    override fun markStart() {
        super.markStart()
        editorSession?.let { editor ->
            EditorUtils.markDirty(editor, true)
            val slot = editor.currentSlot
            @Suppress("UNUSED_VARIABLE") val startTimeMs = slot?.startTime ?: 0L
            @Suppress("UNUSED_VARIABLE") val realStartMs = editor.currentSlot?.let {
                NLEEditorJniJNI.NLETrackSlot_getSlotRealStartTime(it.LIZ, it)
            }
            playerTimeMs = editor.player.position * 1000
            inMainTrack = editor.currentTrack?.LJIIJJI() == true
            // The snapshot is deep-cloned, so edits made later in the panel cannot change the
            // stored pre-enter model.
            commitIdBeforeEnter = editor.trackContext.editor.LJII().LIZ().uuid
            val modelSnapshot = editor.trackContext.editor.LJIIIIZZ()?.deepClone()
            modelBeforeEnter = NLEModel.dynamicCast(modelSnapshot)
            selectedSlotUuid = editor.currentSlot?.uuid
            @Suppress("UNUSED_VARIABLE") val prevChromaKey = editor.currentSlot?.getExtra("ep_chroma_key_color")
            ToolsLog.logMessage(LogTag2.EDITOR, "jdoe", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("1 saveCommitAndSelectedSlotBeforeEnter selected slot uuid slotUUID = ")
                .append(selectedSlotUuid).append(" commitIdBeforeEnter = ").append(commitIdBeforeEnter)))
        }
        // Second pass rebuilds the model: the original slot is copied, all tracks are cleared, and
        // only the cleaned copy is added back on a fresh track.
        editorSession?.let { ed ->
            val newTrack = NLETrack()
            newTrack.LJJIFFI(true)
            ed.currentSlot?.let { slot ->
                val aiMatting: NLEAIMatting?
                if (slot.LJIILIIL() != null) {
                    aiMatting = NLEAIMatting.LIZ(slot.LJIILIIL().deepClone(false))
                    val segment = aiMatting.LIZIZ()
                    NLEEditorJniJNI.NLESegmentAIMatting_setNeedRunningMattingTask(segment.LIZJ, segment, true)
                    aiMatting.LIZIZ().LJIIZILJ(BlendMode2.NLEMattingBlendModePreview)
                    aiMatting.LIZIZ().LJIILLIIL(ThemeAttrResolver2.resolveAttr(R.attr.zf, appContext.value as Context) ?: Color.WHITE)
                    // The blend mode and colour set just above are overwritten here either way. AI
                    // or saliency matting gets the normal blend with colour 0. Other matting gets
                    // the preview blend with the theme colour, or white when the attribute does
                    // not resolve.
                    if (TrackUtils.hasAiOrSaliencyMatting(slot)) {
                        aiMatting.LIZIZ().LJIIZILJ(BlendMode2.NLEMattingBlendModeNormal)
                        aiMatting.LIZIZ().LJIILLIIL(0)
                    } else {
                        aiMatting.LIZIZ().LJIIZILJ(BlendMode2.NLEMattingBlendModePreview)
                        aiMatting.LIZIZ().LJIILLIIL(ThemeAttrResolver2.resolveAttr(R.attr.zf, appContext.value as Context) ?: Color.WHITE)
                    }
                } else {
                    aiMatting = null
                }
                // Chroma channels are deep-cloned now and attached to the copy slot after its
                // resets; a node that NLEChromaChannel.LIZ cannot convert is dropped.
                val chromaList = ArrayList<NLEChromaChannel>().also { list ->
                    val iterator: Iterator<NLENode> = slot.LJIILLIIL().iterator()
                    while (iterator.hasNext()) {
                        val clone = NLEChromaChannel.LIZ(iterator.next().deepClone(false))
                        if (clone != null) list.add(clone)
                    }
                }
                // These flags are read from the original slot before clearTrack removes it from
                // the model.
                hasMatting = slot.LJIILIIL() != null
                wasAutoCutout = TrackUtils.isAutoCutoutSlot(slot)
                hasShownCutoutTips = slot.hasExtra("slot_extra_has_shown_cutout_main_menu_tips")
                hasShownStrokeTips = slot.hasExtra("slot_extra_has_shown_stroke_tips")
                // True only when the extra is present and parses as a boolean, case-insensitively:
                // "TRUE" gives true, while "yes" or "1" gives false.
                customizeFromEditorTab = slot.hasExtra("slot_extra_customize_from_editor_tab") &&
                    java.lang.Boolean.parseBoolean(slot.getExtra("slot_extra_customize_from_editor_tab"))
                // The copy is made before clearTrack, because afterwards the original slot is no
                // longer in the model.
                val copySlot = NLETrackSlot.LJIIL(slot.deepClone(false))
                EditorUtils.currentModel(ed).clearTrack()
                copySlot?.let { slot ->
                    slot.LJII()
                    NLEEditorJniJNI.NLETrackSlot_clearKeyframeValue(slot.LIZ, slot)
                    slot.LJIIIZ()
                    NLEEditorJniJNI.NLETrackSlot_clearFilter(slot.LIZ, slot)
                    slot.LJIIJ()
                    slot.LJIIIIZZ()

                    val transform = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                    transform.LJJIJIL(1.0f)

                    // Every child whose is_from_ep_magic extra is not exactly "true" is passed to
                    // LJJIJL; a child without that extra counts as not "true".
                    slot.LJJIIJZLJL()
                        .filter { it.getExtra("is_from_ep_magic") != "true" }
                        .forEach { slot.LJJIJL(it) }

                    TrackUtils.normalizeSlot(slot)
                    slot.clearTransientExtra()
                    NLEEditorJniJNI.NLETrackSlot_clearNoiceReduction(slot.LIZ, slot)
                    CropUtils.resetCrop(slot)
                    slot.LJI()
                    // The copy starts at 0 on the new timeline. endTime below is the difference of
                    // the two segment values: 8000 and 2000 give an endTime of 6000.
                    slot.startTime = 0L

                    NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.also { video ->
                        slot.endTime = video.LJIIZILJ() - video.LJIJ()
                        val blackCanvas = NLEStyCanvas().apply {
                            LIZLLL(-0x1000000L)
                            LJI(CanvasType.COLOR)
                        }
                        video.LJJIJL(blackCanvas)
                        video.LJJIL(null)
                        video.LJJIJLIJ(null)
                        video.LJFF().LJI()
                        video.LJFF().LIZIZ()
                        // The copy plays at speed 1.0 with no curve speed points, which fits the
                        // endTime computed from the raw segment values above.
                        video.setSpeed(1.0f)
                        NLEEditorJniJNI.NLESegmentAudio_clearCurveSpeedPoint(video.LIZJ, video)
                        video.LIZLLL()
                    }
                    // Matting and chroma are attached again after the resets above; aiMatting may
                    // be null when the original slot had none.
                    slot.LJJIJLIJ(aiMatting)
                    chromaList.forEach { chroma -> slot.LIZ(chroma) }
                    // The track gets the slot only if cloning succeeded; otherwise an empty track
                    // is added below.
                    newTrack.LIZIZ(copySlot)
                }
                // 4 is the value of View.INVISIBLE; restoreNleData(true) sets 0, View.VISIBLE,
                // again.
                PreviewServiceProvider.sharedService()?.stickerPreviewApi?.setVisibility(4)
                EditorUtils.currentModel(ed).addTrack(newTrack)
                modelHolder = EditorUtils.currentModel(ed)
                editorSession?.let { session ->
                    session.player?.setSeekEnabled(true)
                    // The after-enter snapshot is taken only after fixEditor, so the rebuild
                    // itself is not counted as an uncommitted change.
                    NleEditorFixer.fixEditor(session.trackContext.editor, true, false)
                    commitIdAfterEnter = session.trackContext.editor.LJII().LIZ().uuid
                    val modelAfterSnapshot = session.trackContext.editor.LJIIIIZZ()?.deepClone()
                    modelAfterEnter = NLEModel.dynamicCast(modelAfterSnapshot)
                    ToolsLog.logMessage(LogTag2.EDITOR, "jdoe", StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("storeCommitIdAfterEnter uuid ").append(commitIdAfterEnter)))
                    editorSession?.let {
                        // Posts a selection event with no slot.
                        it.eventHub.post(SelectSlotEvent(null, 0, null), "select_slot_event", false)
                    }
                }
            }
        }
    }

    /**
     * Returns commitId unchanged when editor.LJIIIZ accepts it. Otherwise it loads the given model
     * into the editor, calls LJ and LJIILLIIL(0, 500), and returns the uuid reached through
     * LJII().LIZ(), or commitId if that chain is null. Callers compare the result with commitId to
     * see whether this fallback ran.
     */
    fun resolveCommitId(model: NLEModel?, commitId: String?): String? {
        var resolved = commitId
        val editor = EditorUtils.nleEditor(editorSession)
        if (!editor.LJIIIZ(commitId)) {
            editor.LJIILJJIL(model)
            editor.LJ()
            editor.LJIILLIIL(0, 500)
            val branch = editor.LJII()
            resolved = branch?.LIZ()?.uuid ?: commitId
        }
        return resolved
    }

    /**
     * True only while the edit state is active, so commitAndExit must call this before it
     * deactivates the state.
     */
    fun hasPendingChanges(): Boolean {
        val editorState = editorSession
        return editorState != null && editorState.editState.isActive() && hasUncommittedChanges()
    }

    /**
     * Checks in order: AI or saliency matting gives AUTO_CUTOUT; custom matting with a readable
     * pen type maps that type; then the track context's current mode; and AUTO_CUTOUT when nothing
     * else matches.
     */
    fun getCutoutType(): MattingType2 {
        val slot = getSelectedSlot()
        if (slot != null) {
            if (TrackUtils.hasAiOrSaliencyMatting(slot)) {
                return MattingType2.AUTO_CUTOUT
            }
            if (TrackUtils.hasCustomMatting(slot)) {
                val aiMatting = slot.LJIILIIL()
                if (aiMatting != null) {
                    val penParam = NLESegmentAIMatting.LIZLLL(aiMatting.LIZIZ())
                    if (penParam != null) {
                        val paramPtr = com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
                            .NLESegmentAIMatting_getPenParam(penParam.LIZJ, penParam)
                        // A native pointer of 0 means there is no pen param object, so only a
                        // non-zero pointer is wrapped.
                        if (paramPtr != 0L) {
                            val paramObj = NLEInteractivePenParam(paramPtr)
                            val penType = com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
                                .NLEInteractivePenParam_getPenType(paramObj.LIZ, paramObj)
                            if (penType != null) {
                                // Unrecognised pen type values fall back to QUICK_BRUSH rather
                                // than reaching the mode check below.
                                return when (penType) {
                                    PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_FAST.swigValue() -> MattingType2.QUICK_BRUSH
                                    PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_GENERAL.swigValue() -> MattingType2.BRUSH
                                    PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_ERASER.swigValue() -> MattingType2.ERASER
                                    else -> MattingType2.QUICK_BRUSH
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when the slot gives no answer; any mode other than the three listed falls
        // through to AUTO_CUTOUT.
        editorSession?.trackContext?.currentPair?.second?.let { mode ->
            when (mode) {
                ModeType.ERASER -> return MattingType2.ERASER
                ModeType.NORMAL -> return MattingType2.BRUSH
                ModeType.QUICK -> return MattingType2.QUICK_BRUSH
                else -> {}
            }
        }
        return MattingType2.AUTO_CUTOUT
    }

    /**
     * Null if any link in the loader state chain is missing.
     */
    fun getPublishModel(): VideoPublishEditModel? {
        return epLoaderApi.stateLiveData.value?.modelBundle?.publishModel
    }

    fun getSelectedSlot(): NLETrackSlot? {
        return editorSession?.let { session ->
            val model = EditorUtils.currentModel(session)
            // Null when there is no session, or when no slot in the current model has the stored
            // uuid.
            NleSlotUtils.findSlotByUuid(model, selectedSlotUuid)
        }
    }

    fun hasUncommittedChanges(): Boolean {
        val editorState = editorSession
        // False before markStart has stored commitIdAfterEnter, even if the head has moved.
        return editorState != null && commitIdAfterEnter != null && editorState.trackContext.editor.LJII().LIZ().uuid != commitIdAfterEnter
    }

    fun isCutoutStrokeEnabled(): Boolean {
        val publishModel = getPublishModel()
        val isAiTemplate = publishModel?.creativeModel?.pugcTemplateData?.isFromCreateTemplate == true
        val settingValue = (SettingsManager3.getSetting(SettingKey.ENABLE_CUTOUT_STROKE, 0) as Number).toInt()
        // Bit 0 applies to template-created projects and bit 1 to the rest: a setting of 2
        // disables stroke for templates and enables it otherwise, and 3 enables both.
        return if (isAiTemplate) (settingValue and 0x1) != 0 else (settingValue and 0x2) shr 1 != 0
    }

    /**
     * Pushes the current head uuid to the console bar, but only after a restore fell back to a
     * different commit and only when a head uuid exists.
     */
    fun syncConsoleBar() {
        if (!pendingCommitRestore) return
        val branch = EditorUtils.nleEditor(editorSession).LJII()
        val commitId = branch?.LIZ()?.uuid ?: return
        consoleBarApi?.onTextChanged(commitId, true)
    }

    /**
     * true restores the pre-enter snapshot; false restores the post-enter snapshot. Nothing
     * happens when the chosen commit id is empty or there is no session.
     */
    fun restoreNleData(goInside: Boolean) {
        val commitId: String?
        val model: NLEModel?
        if (goInside) {
            commitId = commitIdBeforeEnter
            model = modelBeforeEnter
        } else {
            commitId = commitIdAfterEnter
            model = modelAfterEnter
        }
        editorSession?.let { ed ->
            val currentHead = ed.trackContext.editor.LJII().LIZ().uuid
            if (StringParser.isNotEmpty(commitId)) {
                if (goInside) {
                    // Matting listeners are cleared before the model is swapped back.
                    AIMattingManager.listeners.clear()
                    val resolvedId = resolveCommitId(model, commitId)
                    ed.trackContext.editor.LJIILLIIL(0L, 500L)
                    getSelectedSlot()?.let { slot ->
                        if (EditorUtils.currentModel(ed).getTrackBySlot(slot)?.LJIIJJI() == true) {
                            slot.setExtra("slot_extra_customize_from_editor_tab", customizeFromEditorTab.toString())
                        }
                    }
                    // The legacy scene reloads only when the preview component was injected as
                    // well.
                    if (this.surfacePreviewApi != null) {
                        epInitLegacyApi?.let { api ->
                            api.reload()
                        }
                    }
                    PreviewServiceProvider.sharedService()?.stickerPreviewApi?.setVisibility(0)
                    editorSession?.let {
                        it.eventHub.post(PanelBounceEvent(0.0f, panelHeight, false, false), "panel_bounce_event", false)
                    }
                    // A different id means the stored commit was not reached directly, so
                    // syncConsoleBar must publish the new head.
                    if (resolvedId != commitId) {
                        pendingCommitRestore = true
                    }
                    ToolsLog.logMessage(LogTag2.EDITOR, "jdoe", StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("restoreNLEData, beforeEnter, trim ").append(commitId)
                            .append(", curHead: ").append(currentHead)))
                } else {
                    val resolvedId = resolveCommitId(model, commitId)
                    // After a fallback the new head becomes the baseline, so hasUncommittedChanges
                    // compares against the reloaded state rather than the unreachable commit.
                    if (resolvedId != commitId) {
                        commitIdAfterEnter = ed.trackContext.editor.LJII()?.LIZ()?.uuid
                        pendingCommitRestore = true
                    }
                }
                ToolsLog.logMessage(LogTag2.EDITOR, "jdoe", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("restoreNLEData, after enter go to commit id: ").append(commitId)))
                // Both branches finish by reloading the track panel from the restored model.
                trackApi.setTrackFlags(true, false)
                trackApi.loadModel(EditorUtils.currentModel(ed), false, true)
            }
        }
    }

    /**
     * Throws if editorSession is null, since each access uses !!. Playback is turned off while
     * state changes and turned on again before the reload.
     */
    fun commitAndExit() {
        editorSession!!.player.setPlayable(false)
        // Read before setActive(false); afterwards hasPendingChanges would always return false.
        val pending = hasPendingChanges()
        editorSession!!.editState.setActive(false)
        // The selected slot is committed only when there are no pending changes and aiLabel is
        // set.
        if (!pending && aiLabel) {
            getSelectedSlot()?.let { slot ->
                editorSession!!.trackContext.commitSlot(slot, CommitMode.COMMIT, null)
            }
        }
        editorSession!!.player.setPlayable(true)
        // The player reloads from the current timeline so it shows whatever state the editor ended
        // in.
        editorSession!!.player.reloadModel(editorSession!!.trackContext.currentTimeline(), false, null)
    }
}

/*
 * Runs the cutout preview panel of a video editor. It ties an editing presenter to a preview
 * fragment and a state object, and it drives chroma-key colour picking, mask visibility, selection
 * mode and matting commands against the selected timeline slot. Most collaborators come from
 * diContainer as optional injections, so a missing dependency or selected slot usually makes a
 * call do nothing. Blocks passed to showToastOrLoading assign state fields. Frames are extracted
 * on a background dispatcher and handed back on the main one. onCreate registers the listeners
 * that onDestroy removes, and CutoutMobReporter receives start, click, apply and result events.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Size
import android.view.SurfaceView
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEConfigCenter
import com.ss.ugc.android.editor.core.editor.ColorPickerInfo
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CutoutPanel2(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer,
) : EditPresenterBase<CutoutPreviewView, CutoutPreviewFragment, CutoutPreviewState, CutoutPreviewActions>(
    parentScene,
    diContainer,
),
    CutoutPreviewView {

    /**
     * Resolved again on every read rather than cached, so a presenter bound later in the container
     * is still found.
     */
    private val cutoutPresenter: StrokePanel?
        get() = CutoutResolver.resolveCutout(diContainer)

    private val cutoutHelper: CutoutHelper by lazy { CutoutHelperResolver.resolveCutoutHelper(diContainer) }

    /**
     * Backs getVisibleState. setScale sets it to true only for a non-null scale other than 1f.
     */
    private val chromaKeyEnabled: MutableValueHolder<Boolean> = ValueHolders.create(false)

    /**
     * Read once when the panel is constructed, so later changes to this config value are not seen
     * by this instance.
     */
    private val customMattingOptimized =
        VEConfigCenter.getInstance().getValue("ve_optimize_custom_matting", false)

    /**
     * Null until the scene factory lambda runs, which is why every fragment access goes through
     * safe calls.
     */
    private var previewFragment: CutoutPreviewFragment? = null

    /**
     * Rounds the dimension to whole pixels and negates it, so 12.6 becomes -13. Because it is
     * lazy, a missing activity on first access caches 0 for the rest of the panel's lifetime.
     */
    val leftEdgeOffset by lazy {
        (parentScene.mActivity?.resources?.getDimension(R.dimen.nbr)
            ?.roundToInt()
            ?.times(-1)
            ?: 0)
    }

    /**
     * Positive counterpart of leftEdgeOffset, with the same rounding and the same lazy fallback to
     * 0.
     */
    val rightEdgeOffset by lazy {
        (parentScene.mActivity?.resources?.getDimension(R.dimen.nai)
            ?.roundToInt()
            ?: 0)
    }

    /**
     * Optional injections yield null when nothing is bound, and every use of them is null-safe.
     */
    val panelContext: CutoutPanelContext? by DiDelegates.injectOptional(diContainer, CutoutPanelContext::class.java, null)

    val cutoutStrokeApi: CutoutStrokeApi? by DiDelegates.injectOptional(diContainer, CutoutStrokeApi::class.java, null)

    val cutoutBrushApi: CutoutBrushApi? by DiDelegates.injectOptional(diContainer, CutoutBrushApi::class.java, null)

    private val chromaKeyApi: ChromaKeyApi? by DiDelegates.injectOptional(diContainer, ChromaKeyApi::class.java, null)

    val consoleApi: CutoutPanelConsoleBarApi? by DiDelegates.injectOptional(diContainer, CutoutPanelConsoleBarApi::class.java, null)

    val model: VideoPublishEditModel? by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Set by restore(), which finishCutout schedules 100 ms later while the panel is visible.
     */
    private var restored = false

    /**
     * Each time the factory is invoked it replaces previewFragment with the new instance, so view
     * lookups always reach the latest fragment.
     */
    override fun getSceneFactory(): () -> CutoutPreviewFragment = { CutoutPreviewFragment().also { previewFragment = it } }

    override fun getActionsFactory(): () -> CutoutPreviewActions = { CutoutPreviewActions(this) }

    override fun getStateFactory(): () -> CutoutPreviewState = { CutoutPreviewState() }

    /**
     * True when the settings flag is on, or when the selected slot already has a chroma key. It
     * gates both listener registration in onCreate and the early exit in updateSelection.
     */
    private fun isChromaKeyAvailable() =
        SettingsManager2.getPrimaryProvider().getBoolean(
            31744,
            "studio_editor_pro_enable_cutout_chromakey",
            true,
            false,
        ) || panelContext?.getSelectedSlot()?.let { TimelineQueries.hasChromaKey(it) } == true

    /**
     * Resolved on first access and then cached, as are targetValue and secondaryValue below.
     */
    val labelText: String by lazy {
        ProfileViewResolver.resolveProfileView(
            ProfileViewResolver.KEY_LIVEPUSHCUTOUT_LABEL_TEXT,
            String::class.java,
            0.toShort(),
            ImageArgsPool.DEFAULT,
            diContainer,
        )
    }

    val targetValue: Int? by lazy {
        ProfileViewResolver.resolveProfileView(
            ProfileViewResolver.KEY_CUTOUT_PANEL_TARGET_VALUE,
            Int::class.java,
            0.toShort(),
            183,
            diContainer,
        )
    }

    val secondaryValue: Int? by lazy {
        ProfileViewResolver.resolveProfileView(
            ProfileViewResolver.KEY_CUTOUT_PANEL_SECONDARY_VALUE,
            Int::class.java,
            0.toShort(),
            184,
            diContainer,
        )
    }

    /**
     * Reads the state field that onPointTouched writes.
     */
    override val position: Long
        get() = currentState.position

    private val mattingListener = MattingListener2(this)

    private val mattingVisibilityListener = MattingVisibilityListener(this)

    /**
     * Derived from frameSize, so it follows each update made in setResourceSize.
     */
    override val resourceSize: DataSourceAdapter<Size> = select(CutoutPreviewState::frameSize)

    override fun onCreate() {
        super.onCreate()
        // The brush listener is registered whenever the cutout API exists.
        panelContext?.getCutoutApi()?.addListener(brushTouchListener)
        // The player listener is added only if chroma key is available at creation time. Later
        // changes to that condition do not register it.
        if (isChromaKeyAvailable()) {
            playerComponent?.addListener(mattingVisibilityListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        panelContext?.getCutoutApi()?.removeListener(brushTouchListener)

        // Removed unconditionally. setMaskEnabled(false) may already have removed it.
        playerComponent?.removeListener(mattingVisibilityListener)
    }

    override fun release() {
        AIMattingManager.listeners.remove(mattingListener)
    }

    override fun commit() {
        // Both arrays stay [0, 0] when their view is absent, so the x difference falls back to the
        // other view's position alone.
        val location = IntArray(2)
        getSurfaceView()?.getLocationOnScreen(location)
        val topBarLocation = IntArray(2)
        previewFragment?.topBar?.getLocationOnScreen(topBarLocation)
        val seekBarX = (ArrayUtils.getOrNull(0, location) ?: 0) - (ArrayUtils.getOrNull(0, topBarLocation) ?: 0)
        // A negative difference (surface at x=40, top bar at x=100, giving -60) aligns RIGHT, a
        // positive one aligns LEFT, and zero leaves the layout unchanged.
        when {
            seekBarX < 0 -> alignAnchor(HorizontalAlign.RIGHT)
            seekBarX > 0 -> alignAnchor(HorizontalAlign.LEFT)
        }
    }

    /**
     * Connects R.id.nah to R.id.t2x and offsets it horizontally by half of the anchor view width
     * combined with the top bar width (subtracted for LEFT, added otherwise), minus the preview
     * container width.
     */
    private fun alignAnchor(anchor: HorizontalAlign) {
        with(ConstraintSetBuilder()) {
            val seekBarWidth = previewFragment?.anchorView?.width ?: 0
            val topBarWidth = previewFragment?.topBar?.width ?: 0
            val surfaceViewWidth = previewFragment?.previewContainer?.width ?: 0
            // With anchor 400, top bar 100 and container 200, LEFT gives 300-200=100 and a margin
            // of 50, while RIGHT gives 500-200=300 and a margin of 150.
            val seekBarLength = when (anchor) {
                HorizontalAlign.LEFT -> (seekBarWidth - topBarWidth)
                HorizontalAlign.RIGHT -> (seekBarWidth + topBarWidth)
                else -> (seekBarWidth + topBarWidth)
            } - surfaceViewWidth
            // Cloning first makes the new connections start from the anchor's current constraints.
            // applyTo then writes the result back to the same view.
            clone(previewFragment?.anchorView)
            connect(
                R.id.nah,
                3,
                R.id.t2x,
                3,
            )

            val primaryValue = seekBarLength / 2
            connect(
                R.id.nah,
                6,
                R.id.t2x,
                6,
                primaryValue,
            )
            applyTo(previewFragment?.anchorView)
        }
    }

    override fun pause() {
        // Stores a fresh frame of the selected slot in the state's bitmap field.
        captureBitmap { bitmap ->
            showToastOrLoading { this.bitmap = bitmap }
        }
    }

    override fun restore() {
        restored = true
    }

    /**
     * Extracts the frame of the selected slot at the current player position in the background
     * and passes it to [callback] on the main thread.
     */
    private fun captureBitmap(callback: (Bitmap) -> Unit) {
        // With no selected slot the callback is never invoked.
        val slot = panelContext?.getSelectedSlot() ?: return

        // Image slots use position 0. Video slots add the player position to the segment's LJIJ()
        // value divided by 1000.
        val position = if (!TimelineQueries.isImageMediaSlot(slot)) {
            val duration = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.LJIJ() ?: 0L
            (playerComponent?.player?.position ?: 0L) + duration / 1000
        } else 0L

        // The stored frameSize is preferred. Otherwise a fit size is computed from viewSize, and
        // if neither exists nothing is extracted.
        val bitmapSize = currentState.frameSize ?: computeFitSize(currentState.viewSize) ?: return

        // Launched in lifecycleScope, so the job is cancelled with the lifecycle and the callback
        // does not run after destruction.
        lifecycleScope.launch(Dispatchers2.background) {
            val bitmap = BitmapFrameExtractor.getFrame(slot, position, bitmapSize)

            withContext(Dispatchers2.main) {
                callback(bitmap)
            }
        }
    }

    override fun setResourceSize(size: Size?) {
        // Stores the raw view size and its aspect-fit frame size in one block so both fields
        // change together.
        showToastOrLoading {
            this.viewSize = size
            this.frameSize = computeFitSize(size)
        }
    }

    fun finishCutout() {
        // The result is fetched and then cleared, so a later finishCutout cannot consume the same
        // result again.
        CutoutResultHolder.fetchCutoutResult()
        CutoutResultHolder.result = null
        resetCutoutState()
        if (getVisibleState().value) {
            postOnMainThread(100L) { restore() }
        }
    }

    /**
     * Shows a toast, stops the loading state, then either switches auto cutout off when the slot
     * has no LJIILIIL() value, or commits pending edits and refreshes the player.
     */
    private fun resetCutoutState() {
        showToast(R.string.g4d)
        cutoutPresenter?.setLoading(false)
        panelContext?.getSelectedSlot()?.let {
            if (it.LJIILIIL() == null) {
                cutoutStrokeApi?.setAutoCutout(false)
            } else {
                panelContext?.let { panelContext ->
                    if (panelContext.hasPendingChanges()) {
                        panelContext.commitAndExit()
                        cutoutPresenter?.dismiss()
                        cutoutStrokeApi?.clearSelection()
                    }
                    // Evaluated after commitAndExit, so the undo segment reflects whatever changes
                    // remain once the commit has run.
                    consoleApi?.setSegment(ToolbarAction4.UNDO, panelContext.hasPendingChanges())
                }
                // The 10 ms post lets the preceding edits be handled before the current frame is
                // redrawn.
                panelContext?.session?.let { session -> postOnMainThread(10L) { session.player?.refreshCurrentFrame() } }
            }
        }
    }

    fun requestCustomMatting() {
        panelContext?.let {
            val slot = it.getSelectedSlot() ?: return
            // Refuses only when the slot already has LJIILIIL() set and the panel either has
            // pending changes or an inactive session. A slot with no such value is always
            // relabelled.
            if ((it.hasPendingChanges() || it.session?.getSessionState()?.isActive() != true) && slot.LJIILIIL() != null) {
                return
            }
            val slotLabel = EffectTypeFlag.TYPE_CUSTOM.swigValue()
            // Labels the slot with the custom effect type value and an empty string.
            it.session?.getSlotEditOperations()?.setSlotLabel(slot, slotLabel, "")
        }
    }

    private val brushTouchListener = CutoutBrushTouchListener(this)

    override fun getVisibleState(): ValueHolder<Boolean> = chromaKeyEnabled

    override fun resetColorPicker() {
        // Clears the picked colour and the ring colour before resetting the picker itself.
        previewFragment?.colorPicker?.let { colorPicker ->
            colorPicker.pickedColor = 0L
            colorPicker.setRingColor(0L)
            colorPicker.resetPicker()
        }
    }

    override fun setPreviewEnabled(enabled: Boolean) {
        if (enabled) {
            playerComponent?.let { playerComponent ->
                val slot = panelContext?.getSelectedSlot() ?: return
                val videoType = TimelineQueries.getChromaChannelValue(slot)

                val colorPickerInfo = TrackUtils.getChromaChannel(slot.LJIILLIIL())?.LIZJ()?.getExtra("extra_color_picker_info")?.let {
                    GsonUtils5.fromJson(it, ColorPickerInfo::class.java)
                }

                // Computed the same way the stored picker time is compared: the LJIJ() value plus
                // the player position converted from milliseconds to microseconds, or 0 for
                // images.
                val playerPosition = if (!TimelineQueries.isImageMediaSlot(slot)) {
                    (NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.LJIJ() ?: 0L) +
                        TimeUnit.MILLISECONDS.toMicros(playerComponent.player.position)
                } else 0L

                showToastOrLoading { this.ai_matting_video_type = videoType }

                // The saved picker point is restored only when it was recorded at exactly this
                // position. Otherwise the picker is reset.
                if (colorPickerInfo != null && colorPickerInfo.time == playerPosition) {
                    this@CutoutPanel2.previewFragment?.colorPicker?.let { colorPicker ->
                        val x = colorPickerInfo.positionX?.toFloat() ?: 0f
                        val y = colorPickerInfo.positionY?.toFloat() ?: 0f
                        // The zero-size guard skips placement until the picker areas have been
                        // laid out.
                        if (colorPicker.pickerArea.width != 0 && colorPicker.pickerArea.height != 0 &&
                        colorPicker.pickerAreaInner.width != 0 && colorPicker.pickerAreaOuter.width != 0) {
                            // Offsets are measured from the centre of pickerArea. With x=0,
                            // width=200 and positionX=-30, the picker lands at 70.
                            colorPicker.setPosition(
                            colorPicker.pickerArea.x + (colorPicker.pickerArea.width.toFloat() / 2) + x,
                                colorPicker.pickerArea.y + (colorPicker.pickerArea.height.toFloat() / 2) + y)
                        }
                    }
                } else {
                    this@CutoutPanel2.previewFragment?.colorPicker?.resetPicker()
                }
                // The picker is shown before the bitmap arrives. The bitmap and video type are
                // then applied together once extraction finishes.
                showToastOrLoading { this.colorPickerVisible = true }

                captureBitmap { bitmap ->
                    showToastOrLoading {
                        this.bitmap = bitmap
                        this.ai_matting_video_type = videoType
                    }
                }
            }
        } else {
            showToastOrLoading { this.colorPickerVisible = false }
        }
    }

    override fun setMaskVisible(visible: Boolean) {
        showToastOrLoading { this.maskVisible = visible }
    }

    override fun setMaskEnabled(enabled: Boolean) {
        if (enabled) {
            show()
        } else {
            // Disabling removes the player listener, and enabling does not add it back.
            playerComponent?.removeListener(mattingVisibilityListener)

            hide()
        }
    }

    override fun setScale(scale: Float?) {
        // For example, a scale of 1.5 makes the panel visible, while null or 1f hides it.
        chromaKeyEnabled.value = scale != null && scale != 1f
        showToastOrLoading { this.scale = scale }
    }

    fun onPointTouched(x: Long, y: PointF?) {
        // The long argument is stored as the state position and then forwarded, with y, to the
        // colour pick.
        showToastOrLoading { this.position = x }

        chromaKeyApi?.pickColor(x, y, null)
    }

    @PanelCallback
    override fun updateSelection(state: ButtonState3, commitImmediately: Boolean) {
        // Ignored whenever chroma key is available. applySelection can be called directly to
        // bypass this check.
        if (isChromaKeyAvailable()) return
        applySelection(state, commitImmediately)
    }

    fun applySelection(state: ButtonState3, commitImmediately: Boolean) {
        // A repeated state is a no-op, which also avoids committing the same flag twice.
        if (currentState.state == state) return
        showToastOrLoading { this.state = state }

        if (commitImmediately) {
            // Only SELECTED turns eraseMode on. Any other state commits false.
            val eraseMode = state == ButtonState3.SELECTED

            panelContext?.getSelectedSlot()?.let { slot ->
                playerComponent?.let {
                    it.getSlotEditOperations()?.setSlotFlag(eraseMode, slot,
                    getColorResId(R.attr.zf),
                    CommitMode.COMMIT)
                }
            }
        }
    }

    override fun getSurfaceView(): SurfaceView? = previewFragment?.previewSurface

    /**
     * Returns -1 when the theme colour cannot be resolved.
     */
    fun getColorResId(i: Int): Int = ThemeColors.resolveColor(i, cutoutHelper) ?: -1

    fun showToast(i: Int) {
        parentScene.mActivity?.let { ToastUtils.show(it, it.getString(i)) }
    }

    /**
     * Aspect-fits the source video size into the given size. A 1920x1080 source in 1080x1920 gives
     * scale min(0.5625, 1.78)=0.5625 and a result of 1080x607 after truncation. It returns null
     * for a missing slot, size or node, or for non-positive source dimensions.
     */
    fun computeFitSize(size: Size?): Size? {
        val slot = panelContext?.getSelectedSlot() ?: return null
        if (size == null) return null
        val node = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.LJFF() ?: return null
        val sourceSize = Size(node.LJI().toInt(), node.LIZIZ().toInt())
        if (sourceSize.width > 0 && sourceSize.height > 0) {
            val scale = Math.min(
                size.width.toFloat() / sourceSize.width,
                size.height.toFloat() / sourceSize.height,
            )
            return Size((sourceSize.width * scale).toInt(), (sourceSize.height * scale).toInt())
        }
        return null
    }

    fun reportStart(duration: Long) {
        // Slots with AI or saliency matting are reported as AUTO_CUTOUT. Otherwise a start event
        // is sent only if a cutout type is known, with the preset id defaulting to an empty
        // string.
        val isAutoCutout = panelContext?.getSelectedSlot()?.let { TimelineQueries.hasAiOrSaliencyMatting(it) }
        val isInMainTrack = panelContext?.inMainTrack ?: false
        val model = panelContext?.getPublishModel()
        if (isAutoCutout == true) {
            CutoutMobReporter.reportStart(model, false, isInMainTrack, duration, CutoutMode.AUTO_CUTOUT, "")
        } else {
            panelContext?.getCutoutType()?.let { cutoutMode ->
                val presetId = panelContext?.session?.getSlotEditOperations()?.getCurrentPair()?.first ?: ""
                CutoutMobReporter.reportStart(model, false, isInMainTrack, duration, cutoutMode, presetId)
            }
        }
    }

    fun reportCutoutResult(result: CutoutResult) {
        // A result is reported once the matting task has reached START, or for the INTERNET_ERROR,
        // CUTOUT_FAIL and NO_OBJECT results regardless of stage.
        if (AIMattingManager.currentTask.stage >= TaskStage.START || result == CutoutResult.INTERNET_ERROR ||
            result == CutoutResult.CUTOUT_FAIL || result == CutoutResult.NO_OBJECT
        ) {
            val isInMainTrack = panelContext?.inMainTrack ?: false
            val model = panelContext?.getPublishModel()
            panelContext?.getCutoutType()?.let {
                CutoutMobReporter.reportResult(model, false, isInMainTrack, it, result)
            }
        }
    }

    fun applyMatting(
        isExtract: Boolean,
        sourceName: String,
        creatorType: String
    ) {
        panelContext?.let { panelContext ->
            val selectedSlot = panelContext.getSelectedSlot() ?: return
            val isInMainTrack = panelContext.inMainTrack
            val model = panelContext.getPublishModel()
            val aiMatting = selectedSlot.LJIILIIL()
            // Nothing is reported or extracted unless the slot carries an LJIILIIL() value.
            if (aiMatting != null) {
                // Custom matting reports TYPE_CUSTOM. Otherwise the type comes from the AI matting
                // object, falling back to TYPE_AI.
                val tab = if (TimelineQueries.isCustomMatting(selectedSlot)) {
                    EffectTypeFlag.TYPE_CUSTOM.swigValue()
                } else (NLESegmentAIMatting.LIZLLL(aiMatting.LIZIZ())?.LJIIIZ()
                        ?: EffectTypeFlag.TYPE_AI.swigValue())
                CutoutMobReporter.reportApply(model, tab, isExtract, sourceName, creatorType, isInMainTrack)
                if (isExtract) {
                    val editorContext = playerComponent
                    val addAudioTask = {
                        editorContext?.getSlotEditOperations()?.copySlotAndAddExtractKeyframe(selectedSlot, model, isInMainTrack)
                    }

                    // With the setting off (its default), the copy runs on the main thread. With
                    // it on, it runs on the caller's thread.
                    if (!SettingsManager3.get(SettingKey.ENABLE_MULTITHREADED_OPT, false)) {
                        runOnMainThread { addAudioTask() }
                    } else {
                        addAudioTask()
                    }
                }
            }
        }
    }

    fun updateMatting() {
        // Uses the same AUTO_CUTOUT branching as reportStart, but sends a click event.
        val isAutoCutout = panelContext?.getSelectedSlot()?.let { TimelineQueries.hasAiOrSaliencyMatting(it) }
        val isInMainTrack = panelContext?.inMainTrack ?: false
        val model = panelContext?.getPublishModel()
        if (isAutoCutout == true) {
            CutoutMobReporter.reportClick(model, CutoutMode.AUTO_CUTOUT, isInMainTrack)
        } else {
            panelContext?.getCutoutType()?.let {
                CutoutMobReporter.reportClick(model, it, isInMainTrack)
            }
        }
    }
}

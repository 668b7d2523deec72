/*
 * Maps touch gestures on the editor preview onto the selected video slot, so that moves, pinch
 * scales and rotations change that slot's transform. Slot binding runs through onSlotChanged,
 * onModelChanged and onPlayheadChanged, which share currentSlot, currentTrack and playheadTime and
 * keep the preview frame and panel flags in step. The gesture callbacks set one of isMoving,
 * isScaling or isRotating and edit the slot directly. While any of those flags is set,
 * currentModel reads from the local editor instead of the session. onLongPressEvent receives the
 * raw touch stream, and on UP or CANCEL it commits the operation, records extras and clears all
 * gesture state.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import gesture.GestureEvent
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handles only slots whose track reports TrackType.VIDEO and that are not placeholders (see
 * canHandleSlot); every other slot is unbound.
 */
internal class CanvasGestureHandler(
    private val owner: EditorLifecycleOwner,
    private val previewPanel: PreviewComponent2,
    private val diContainer: DiContainer
) : GestureBaseHandler(), ApiComponentOwner {

    /**
     * The slot that gestures edit; it is null when nothing is bound, and then every consume method
     * returns false.
     */
    private var currentSlot: NLETrackSlot? = null
    private var currentTrack: NLETrack? = null
    /**
     * Set to -1 until the first onPlayheadChanged call, and pausePlayerIfInSlot treats any
     * negative value as having no position.
     */
    private var playheadTime: Long = -1L
    
    // Các biến phục vụ xử lý thao tác chạm cục bộ (Local Gesture State)
    private var isMoving = false
    /**
     * Together with isMoving and isRotating this decides which model currentModel returns, so all
     * three must be cleared when the gesture ends.
     */
    private var isScaling = false
    private var isRotating = false
    /**
     * Set only after edge indicators have been driven, so the UP handler hides them just once.
     */
    private var indicatorsShown = false
    
    // Các biến phục vụ xoay
    private var accumulatedRotation = 0.0
    /**
     * Only one launched job is kept; each rotation step cancels the previous job before it starts
     * a new one.
     */
    private var rotationJob: Job? = null

    init {
        Dispatchers2.mainDispatcher
    }

    private val scope = CoroutineScopeFactory2.create(IoDispatcher.instance)

    // Delegates
    private val editorProStickerEngineApi: EditorProStickerEngineApi? by DiProvider.resolve(diContainer, EditorProStickerEngineApi::class.java, null)
    /**
     * Declared non-null, unlike the neighbouring delegates, so onLongPressEvent calls reset and
     * reads isKeyframeEditable without a null check.
     */
    private val keyFrameAPI: IKeyFrameApiComponent by DiProvider.find(diContainer, IKeyFrameApiComponent::class.java, null)
    private val epPanelApi: EPPanelApiComponent? by DiProvider.resolve(diContainer, EPPanelApiComponent::class.java, null)
    /**
     * True on API levels above 28. It selects which of the two top-visibility calls is used for
     * the right and the left edge.
     */
    private val lazyFlag: Boolean by lazy {
        Build.VERSION.SDK_INT > 28
    }
    
    // Các biến phục vụ scale panel
    private var initialScale: Float? = null
    
    /**
     * Thresholds are 3 dp in pixels divided by the screen width, and both axes use the width. For
     * a 3 px threshold on a 1080 px screen that gives about 0.0028, in the same normalised units
     * as the transformX and transformY offsets.
     */
    private val lineSnapper = LineSnapper().apply {
        snapThresholdX = DpConverter2.toPx(3) / ScreenUtils5.screenWidth()
        snapThresholdY = DpConverter2.toPx(3) / ScreenUtils5.screenWidth()
        gridSize = 5f
        minSnapDistance = -1f
    }
    
    /**
     * Drives the haptic pulse played when a rotation lands on a multiple of 90 degrees.
     */
    private val vibratorHelper = VibratorHelper2(ServiceLocator30.instance)
    /**
     * Local editor that holds the in-gesture model. The UP handling reloads it from the session
     * model before it pushes the result back.
     */
    private val editor = EditorFactory2.createEditor()

    override val trackType = PlayerType2.VIDEO

    /**
     * Passes the owner and the STARTED state with a callback. The callback ignores null sizes and
     * forwards each canvas width and height to the sticker engine, if one was resolved.
     */
    init {
        previewPanel.getCanvasSizeLive().LJIIIZ(
            owner,
            Lifecycle.State.STARTED,
        ) { size: Size? ->
            val s = size ?: return@LJIIIZ
            editorProStickerEngineApi?.syncCanvasSizeWith(s.width, s.height)
        }
    }

    /**
     * During a gesture the edits are applied to the local editor's model, so lookups read that
     * model rather than the session's, which is not yet updated.
     */
    private val currentModel: NLEModel?
        get() = if (!isMoving && !isScaling && !isRotating) {
            getEditorSession()?.getModel()
        } else {
            editor.LJIIIIZZ()
        }

    override fun isSlotHit(track: NLETrack, slot: NLETrackSlot, event: MotionEvent): Boolean {
        return isTouchOnActiveSlot(track, slot, event)
    }

    override fun isSlotSelectable(track: NLETrack, slot: NLETrackSlot, event: MotionEvent): Boolean {
        // Because && binds tighter than ||, this is (free layer panel shown and track.LJIIJJI())
        // or (retouch panel shown). In either case touches do not select the slot.
        if (isPanelActive("free_layer_panel") && track.LJIIJJI() || isPanelActive("retouch_panel")) {
            return false
        }
        return isTouchOnActiveSlot(track, slot, event)
    }

    /**
     * The range check is inclusive at both ends. A slot spanning 1000..5000 keeps the sticker
     * panel flag true at playhead 5000 and sets it false at 5001.
     */
    override fun onPlayheadChanged(time: Long) {
        playheadTime = time
        val slot = currentSlot ?: return
        val isTimeInSlot = time in slot.startTime..slot.endTime
        
        previewPanel.setPanelFlags(
            showStickerPanel = isTimeInSlot,
            isTextSticker = null,
            showTextStickerPanel = null,
            showTextBubblePanel = null
        )
        
        // Slots with keyframes change their transform over time, so the slot is bound again at the
        // new time to refresh the frame.
        if (TrackUtils.hasTransientKeyframes(slot) || TrackUtils.hasSlotKeyframes(slot)) {
            bindSlot(currentTrack, currentSlot)
        }
    }

    /**
     * The slot is found again by uuid in the new model, so the handler follows the same clip after
     * the model is replaced. If the uuid is gone, the frame and all panel flags are cleared.
     */
    override fun onModelChanged(model: NLEModel?) {
        val previousSlot = currentSlot ?: return
        currentSlot = model?.let { rootModel -> NleSlotUtils.findSlotByUuid(rootModel, previousSlot.uuid) }
        currentTrack = model?.getTrackBySlot(currentSlot)
        
        if (currentSlot == null) {
            previewPanel.updateFrameBounds(null)
            previewPanel.setPanelFlags(
                showStickerPanel = false,
                isTextSticker = false,
                showTextStickerPanel = false,
                showTextBubblePanel = false
            )
        } else {
            bindSlot(currentTrack, currentSlot)
        }
    }

    override fun onSlotChanged(slot: NLETrackSlot?) {
        // The track is looked up in currentModel, so during a gesture it comes from the local
        // editor's model.
        val track = currentModel?.getTrackBySlot(slot)
        if (!canHandleSlot(track, slot)) {
            currentSlot = null
            currentTrack = null
            previewPanel.updateFrameBounds(null)
            previewPanel.setPanelFlags(
                showStickerPanel = false,
                isTextSticker = false,
                showTextStickerPanel = false,
                showTextBubblePanel = false
            )
        } else {
            bindSlot(track, slot)
        }
    }

    override fun canHandleSlot(track: NLETrack?, slot: NLETrackSlot?): Boolean {
        track ?: return false
        slot ?: return false
        return track.LJIJ() == TrackType.VIDEO && !TrackUtils.isPlaceholderSlot(slot)
    }

    /**
     * Pauses playback on every call, but claims the event only when it lands inside the bound
     * slot's computed frame.
     */
    override fun consumeMotionEvent(event: MotionEvent): Boolean {
        getEditorSession()?.player?.pause(false)
        return isTouchInSlot(event, currentSlot)
    }

    /**
     * Despite its name this translates the slot. The focus movement in pixels is divided by the
     * canvas size, so a 54 px drag on a 1080 px wide canvas is a 0.05 offset on x. The snapper's
     * result is written as the new transformX and transformY. Multi-pointer events are declined
     * here and left to the scale and rotate paths.
     */
    override fun consumeRotation(rotationMsg: GestureEvent): Boolean {
        if (rotationMsg.pointerCount > 1) return false
        val slot = currentSlot ?: return false
        val width = previewPanel.getCanvasSizeLive().LIZJ()?.width ?: return false
        val height = previewPanel.getCanvasSizeLive().LIZJ()?.height ?: return false
        
        // Marks the gesture as a move, which switches currentModel to the local editor and makes
        // UP report MOVE_CANVAS.
        isMoving = true
        previewPanel.setPanelFlags(showStickerPanel = null, isTextSticker = true, showTextStickerPanel = true, showTextBubblePanel = null)
        
        val currentPos = PointF(slot.transformX, slot.transformY)
        val focusDelta = rotationMsg.focusDelta
        val offset = PointF(
            focusDelta.x / width.toFloat(),
            focusDelta.y / height.toFloat()
        )
        val finalOffset = lineSnapper.snapOffset(currentPos, offset)
        currentSlot?.apply {
            transformX = finalOffset.x
            transformY = finalOffset.y
        }
        return true
    }

    override fun consumeDoubleTap(detector: RotationGestureDetector): Boolean {
        return pausePlayerIfInSlot()
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        getEditorSession()?.player?.pause(false)
        return isTouchInSlot(event, currentSlot)
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return pausePlayerIfInSlot()
    }

    /**
     * initialScale is captured only on the first call of a gesture. The scale then compounds:
     * starting at 1.0, two factors of 1.1 give 1.21.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (!isScaling) {
            initialScale = currentSlot?.scale
        }
        isScaling = true
        previewPanel.setPanelFlags(showStickerPanel = null, isTextSticker = true, showTextStickerPanel = true, showTextBubblePanel = null)
        currentSlot?.let { slot ->
            slot.scale *= detector.scaleFactor
        }
        return true
    }

    override fun consumeScroll(e1: GestureEvent, distanceX: Float, distanceY: Float): Boolean {
        return pausePlayerIfInSlot()
    }

    /**
     * angleRad is the rotation change for this event. It is turned into degrees and accumulated
     * until it produces a rotation that differs from the slot's.
     */
    override fun consumeFloatGesture(angleRad: Float): Boolean {
        val slot = currentSlot ?: return false
        isRotating = true
        previewPanel.setPanelFlags(null, true, true, null)
        
        val deltaDegrees = Math.toDegrees(angleRad.toDouble())
        accumulatedRotation += deltaDegrees
        val newRotation = (slot.rotation + accumulatedRotation).toFloat()
        
        if (slot.rotation != newRotation) {
            // The flag is set straight away and again from a coroutine on the IO scope. Cancelling
            // the previous job keeps at most one such job pending.
            previewPanel.setPanelFlags(null, null, null, true)
            rotationJob?.cancel()
            rotationJob = scope.launch {
                previewPanel.setPanelFlags(null, null, null, true)
            }
            
            // Both angles are negated before snapping with a step of 90, and the result is negated
            // back below, so the snapper sees the sign it expects while the slot keeps its own.
            var targetAngle = lineSnapper.snapRotation(
                -slot.rotation,
                -accumulatedRotation.toFloat(),
                90
            )
            
            // Normalisation is skipped when the slot has transient keyframes or a video keyframe,
            // so keyframed rotation values are kept as they are.
            if (!TrackUtils.hasTransientKeyframes(slot) && !TrackUtils.hasKeyframeOfType(slot, EffectType7.Video)) {
                targetAngle = SizeUtils.normalizeAngle(targetAngle)
            }
            targetAngle = -targetAngle
            
            if (slot.rotation != targetAngle) {
                // A pulse plays only when the angle changes and lands on a multiple of 90, for
                // example -90, 0 or 180, and not on 45.
                if (abs(targetAngle) % 90f == 0f) {
                    vibratorHelper.playPattern(0)
                }
            }
            slot.rotation = targetAngle
            // The accumulator is cleared after each applied step, so the next event adds to the
            // slot's new rotation rather than counting the old delta twice.
            accumulatedRotation = 0.0
        }
        return true
    }

    /**
     * Hits count only while the playhead lies within the slot's time range and the slot passes
     * canHandleSlot; after that the touch must fall inside its frame.
     */
    private fun isTouchOnActiveSlot(track: NLETrack, slot: NLETrackSlot, event: MotionEvent): Boolean {
        if (slot.startTime <= playheadTime && slot.endTime >= playheadTime) {
            if (!canHandleSlot(track, slot)) {
                return false
            }
            return isTouchInSlot(event, slot)
        }
        return false
    }

    private fun getBoundsHandler(): BoundsHandler? {
        return editorProStickerEngineApi?.getStickerEngine()?.getIndicatorHandler()
    }

    private fun getEditorSession(): EditorSession? {
        return EditorSessions.find(diContainer)
    }

    /**
     * The slot frame comes from both canvas-size live values. If either is missing, or the slot is
     * null, the frame is null and the touch is a miss.
     */
    private fun isTouchInSlot(event: MotionEvent, slot: NLETrackSlot?): Boolean {
        val slotSize = SizeUtils.computeSlotFrame(
            slot,
            previewPanel.getCanvasSizeLive().LIZJ(),
            previewPanel.getCanvasSizeLive3().LIZJ()
        )
        return if (slotSize == null) false else SizeUtils.containsEvent(slotSize, event)
    }

    /**
     * If no frame can be computed, the method returns before it assigns currentSlot or
     * currentTrack, so the earlier binding stays in place.
     */
    private fun bindSlot(track: NLETrack?, slot: NLETrackSlot?) {
        if (slot != null && track != null && (TrackUtils.hasTransientKeyframes(slot) || TrackUtils.hasSlotKeyframes(slot))) {
            getEditorSession()?.keyframeEditor?.addSlotToTrack(playheadTime, track, slot)
        }
        
        val slotSize = SizeUtils.computeSlotFrame(
            slot,
            previewPanel.getCanvasSizeLive().LIZJ(),
            previewPanel.getCanvasSizeLive3().LIZJ()
        ) ?: return
        
        currentSlot = slot
        currentTrack = track
        previewPanel.updateFrameBounds(slotSize)
        
        // Cập nhật cờ panel khi thời gian playhead nằm trong khoảng thời gian của slot
        if (currentSlot != null && playheadTime in currentSlot!!.startTime..currentSlot!!.endTime) {
            // The sticker panel flag is true when the track is a visible video track, or when the
            // slot's AIGC task has not started.
            previewPanel.setPanelFlags(
                ((currentTrack?.let { t -> TrackUtils.isVisibleVideoTrack(t) } == true) || !AIGCSlotUtils.isTaskStarted(currentSlot!!)),
                null,
                null,
                null
            )
        }
    }

    /**
     * True only when a panel is found, it is shown and its id matches. A missing session or panel
     * gives false.
     */
    private fun isPanelActive(panelId: String): Boolean {
        return getEditorSession()?.let {
            PanelLookup.find(it, epPanelApi)?.let { panel -> panel.show && panel.panelId == panelId }
        } ?: false
    }

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * Used by double tap, scale begin and scroll. It claims the gesture and pauses playback only
     * while the playhead is inside the bound slot.
     */
    private fun pausePlayerIfInSlot(): Boolean {
        val slot = currentSlot ?: return false
        if (playheadTime < 0L) return false
        return if (playheadTime !in slot.startTime..slot.endTime) {
            false
        } else {
            getEditorSession()?.player?.pause(false)
            true
        }
    }

    // ─── Editor actions ─────────────────────────────────────────────────────

    override fun onLongPressEvent(event: MotionEvent) {
        // Keyframe state is reset and the snapper centred on every ACTION_DOWN, before the
        // gesture-flag check below.
        if (event.actionMasked == 0) {
            // Runs before the gesture-flag check, so taps that never move still reset keyframe
            // state and move the snapper's centre to the slot.
            keyFrameAPI.reset()
            currentSlot?.let { slot ->
                lineSnapper.updateCenter(
                    PointF(
                        TrackUtils.getSlotXValue(slot),
                        TrackUtils.getSlotYValue(slot)
                    ),
                    slot.rotation
                )
            }
        }
        
        // The rest runs only after a move, scale or rotate has started, so plain touches leave the
        // model and extras untouched.
        if (!isMoving && !isScaling && !isRotating) return
        
        if (TrackUtils.hasTransientKeyframes(currentSlot)) {
            getEditorSession()?.keyframeEditor?.setPaused(false)
        }
        
        // The time is the player position converted to microseconds, or 0 without a session. The
        // video keyframe track is hidden if one exists or keyframes sit at that time.
        if (keyFrameAPI.isKeyframeEditable && TrackUtils.hasSlotKeyframes(currentSlot)) {
            val timeUs = getEditorSession()?.let {
                TrackUtils.millisToMicros(it.player.position)
            } ?: 0L
            
            val hasKeyframesAtTime = getEditorSession()?.keyframeEditor?.hasTrack(EffectType7.Video) == true ||
                getEditorSession()?.keyframeEditor?.getKeyframesAt(timeUs)?.isNotEmpty() == true
                
            if (hasKeyframesAtTime) {
                getEditorSession()?.keyframeEditor?.setTrackVisible(EffectType7.Video, false)
            }
        }
        
        // Edge indicators are computed only for tracks where LJIIJJI() is not true, and only when
        // the root view has a non-zero size and the canvas ratio is above 0.
        if (currentTrack?.LJIIJJI() != true) {
            editorProStickerEngineApi?.getRootView()?.takeIf { it.width > 0 && it.height > 0 }?.let { rootView ->
                currentModel?.canvasRatio?.takeIf { !(it <= 0f) }?.let { canvasRatio ->
                    val starkCanvasSize = SizeUtils.fitCanvasSize(canvasRatio, rootView.width, rootView.height)
                    val slotSize = SizeUtils.computeSlotFrame(
                        currentSlot,
                        starkCanvasSize,
                        Size(rootView.width, rootView.height)
                    )
                    
                    if (slotSize != null) {
                        // The frame is grown by one density unit on every side, then rotated about
                        // its centre and mapped to its axis-aligned bounds. With centre (100,100),
                        // size 40x20 and density 2 this gives (78,88,122,112), and rotating it by
                        // 90 degrees gives (88,78,112,122).
                        val frameBounds = RectF(
                            slotSize.centerX - slotSize.width / 2f - OneOffs4.density() * 1.0f,
                            slotSize.centerY - slotSize.height / 2f - OneOffs4.density() * 1.0f,
                            slotSize.centerX + slotSize.width / 2f + OneOffs4.density() * 1.0f,
                            slotSize.centerY + slotSize.height / 2f + OneOffs4.density() * 1.0f
                        )
                        val rotatedBounds = RectF()
                        
                        val matrix = Matrix()
                        matrix.postRotate(slotSize.rotate, slotSize.centerX, slotSize.centerY)
                        matrix.mapRect(rotatedBounds, frameBounds)
                        
                        val stickerConfig = editorProStickerEngineApi?.getStickerEngine()?.getStickerConfig()
                        if (stickerConfig != null) {
                            indicatorsShown = true
                            // Each edge within the snap threshold of its configured bound turns an
                            // indicator on, and otherwise off. The top edge drives
                            // setBottomVisible and the bottom edge drives
                            // setBottomVisibleIfSupported.
                            if (rotatedBounds.top < stickerConfig.getTopBound() + stickerConfig.getSnapThreshold()) {
                                getBoundsHandler()?.setBottomVisible(true)
                            } else {
                                getBoundsHandler()?.setBottomVisible(false)
                            }
                            
                            if (rotatedBounds.bottom > stickerConfig.getBottomBound() - stickerConfig.getSnapThreshold()) {
                                getBoundsHandler()?.setBottomVisibleIfSupported(true)
                            } else {
                                getBoundsHandler()?.setBottomVisibleIfSupported(false)
                            }
                            
                            if (rotatedBounds.right > stickerConfig.getRightBound() - stickerConfig.getSnapThreshold()) {
                                // On API levels above 28 the right edge uses
                                // setTopVisibleIfSupported and the left edge uses setTopVisible;
                                // on lower levels the two calls are swapped.
                                if (lazyFlag) {
                                    getBoundsHandler()?.setTopVisibleIfSupported(true)
                                } else {
                                    getBoundsHandler()?.setTopVisible(true)
                                }
                            } else {
                                if (lazyFlag) {
                                    getBoundsHandler()?.setTopVisibleIfSupported(false)
                                } else {
                                    getBoundsHandler()?.setTopVisible(false)
                                }
                            }
                            
                            if (rotatedBounds.left < stickerConfig.getLeftBoundValue() + stickerConfig.getSnapThreshold()) {
                                if (lazyFlag) {
                                    getBoundsHandler()?.setTopVisible(true)
                                } else {
                                    getBoundsHandler()?.setTopVisibleIfSupported(true)
                                }
                            } else {
                                if (lazyFlag) {
                                    getBoundsHandler()?.setTopVisible(false)
                                } else {
                                    getBoundsHandler()?.setTopVisibleIfSupported(false)
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // The local editor is reloaded from the session model and its result is pushed to the
        // player holder. It is then passed through onModelChanged, which finds the bound slot
        // again in that model.
        editor.LJIILJJIL(getEditorSession()?.let { it.getModel() })
        editor.LIZJ()
        
        getEditorSession()?.playerHolder?.setModel(editor.LJIIIIZZ())
        onModelChanged(editor.LJIIIIZZ())
        
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            currentSlot?.let { slot ->
                lineSnapper.updateCenter(
                    PointF(
                        TrackUtils.getSlotXValue(slot),
                        TrackUtils.getSlotYValue(slot)
                    ),
                    slot.rotation
                )
            }
        }
        
        // The snapper state is cleared at the end of each gesture so that snapping in the next
        // gesture starts fresh.
        if (listOf(MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP).contains(event.actionMasked)) {
            lineSnapper.apply {
                snapState = SnapState(false, false)
                snappedX = false
                snappedY = false
                rotationOffset = 0f
                offsetX = 0f
                offsetY = 0f
                rotationDelta = 0f
            }
            
            // Only one operation is reported, in the order move, scale, rotate. If no flag is set
            // the name is empty.
            val opType = when {
                isMoving -> {
                    currentSlot?.setExtra("is_editorpro_manual_move", "1")
                    OperationType2.MOVE_CANVAS.getNameId()
                }
                isScaling -> {
                    val scaleNice = currentSlot?.scale ?: 1.0f
                    // The gesture is labelled "zoom_in" when the final scale is below the initial
                    // one. For example, 1.0 down to 0.8 gives "zoom_in", and 1.0 up to 1.3 gives
                    // "zoom_out".
                    val zoomIn = scaleNice < (initialScale ?: 1.0f)
                    val finalAction = if (zoomIn) "zoom_in" else "zoom_out"
                    if (zoomIn) {
                        currentSlot?.setExtra("is_editorpro_zoom_in", "1")
                    } else {
                        currentSlot?.setExtra("is_editorpro_zoom_out", "1")
                    }
                    // The analytics event is sent only when the registry flag is on and an edit
                    // model exists.
                    if (ViewModelRegistry.enabledFlag) {
                        EditModelHolder.getEditModelProvider().editModel?.let { editModel ->
                            val session = getEditorSession()
                            val params = EventReporter12.create(-1L, editModel, session, -1 to -1)
                                .also { extra -> extra.putString("track_type", EventReporter12.trackTypeOf(session)) }
                                .also { extra -> extra.putString("action_type", finalAction) }
                                .params
                            EventTracker43.trackEventAll("zoom_video_preview", params)
                        }
                    }
                    OperationType2.ZOOM_CANVAS.getNameId()
                }
                isRotating -> {
                    currentSlot?.setExtra("is_editorpro_manual_rotate", "1")
                    OperationType2.ROTATE_CANVAS.getNameId()
                }
                else -> ""
            }
            
            val touchedTrack = currentModel?.getTrackBySlot(currentSlot)
            if (touchedTrack?.LJIIJJI() == true) {
                touchedTrack.setExtra("is_editorpro_touch_main_track", "true")
            }
            
            getEditorSession()?.getRootNode()?.setExtra("model_extra_is_preview_operated", "true")
            
            // The operation name is passed, wrapped in an ActionMsg as JSON, to
            // NleEditorFixer.fixEditor together with the session's editor.
            getEditorSession()?.run { epEditorHolder.getEditor() }?.let {
                NleEditorFixer.fixEditor(
                    it,
                    true,
                    ActionMsg(opType).toJson(),
                    false,
                    true
                )
            }
            
            // The gesture flags are cleared only after the operation type has been read, so
            // currentModel goes back to the session model.
            isMoving = false
            isScaling = false
            isRotating = false
            initialScale = null
            
            if (indicatorsShown) {
                getBoundsHandler()?.setTopVisibleIfSupported(false)
                getBoundsHandler()?.setBottomVisible(false)
                getBoundsHandler()?.setBottomVisibleIfSupported(false)
                getBoundsHandler()?.setTopVisible(false)
                indicatorsShown = false
            }
            
            // The pending flag job is cancelled before the flags are cleared, so it cannot set the
            // flag again afterwards. The rotation accumulator is also reset.
            rotationJob?.cancel()
            previewPanel.setPanelFlags(null, false, false, false)
            accumulatedRotation = 0.0
        }
    }

}

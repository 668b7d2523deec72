/*
 * Drives brush strokes on a cutout image and turns the latest stroke into an interactive
 * AI-matting request. addBrush puts a brush-sticker track into the NLE model, and onTouch sends
 * normalized touch positions to the player's brushWrapper while recordBrushPoint stores a second,
 * corner-relative copy of each point in brushPoints. applyCustomCutout later reads that buffer.
 * Three counters, strokeCount, redoCount and committedCount, follow undo and redo and feed
 * pendingLive and committedLive. Most edits end in handleCommit, whose CommitMode chooses between
 * a plain editor call, a full refresh and nothing.
 */
package app.ui

import android.graphics.RectF
import android.text.TextUtils
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEAIMatting
import com.bytedance.ies.nle.editor_jni.NLECustomMattingParam
import com.bytedance.ies.nle.editor_jni.NLEInteractivePenParam
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.bytedance.ies.nle.editor_jni.NLESegmentBrushSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecFloat
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.comment.image.brush.data.CommentImageBrushParams
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import com.ss.android.vesdk.VEConfigCenter
import com.ss.ugc.android.editor.core.CircleParams
import com.ss.ugc.android.editor.core.CutoutBrushParams
import kotlin.math.abs
import org.json.JSONObject

class CommentBrushEditor(
    private val modelLive: LiveData<DraftSession>,
    private val lazyHolder: LazyStringHolder?
) : BrushEditor {

    /**
     * Each lazy reads modelLive.value only on first access and keeps the result, so if the session
     * is still null at that moment these stay null for the editor's lifetime.
     */
    private val model by lazy { modelLive.value?.nleModel }
    private val editor by lazy { modelLive.value?.playerHolder }
    private val session by lazy { modelLive.value?.editorSession }

    /**
     * Unlike the lazies above, these getters re-read the holder on every access; a null lazyHolder
     * makes both null, which makes applyCustomCutout return early.
     */
    private val action get() = lazyHolder?.actionLazy?.value
    private val title get() = lazyHolder?.titleLazy?.value

    /**
     * Set by addBrush from the initial parameters; updateBrushStyle picks cachePath for the eraser
     * when it is non-empty and brushPath otherwise.
     */
    var cachePath: String? = null
    var brushPath: String? = null

    /**
     * strokeCount counts strokes in the current batch that are not undone, redoCount counts undone
     * strokes that can be redone, and committedCount holds strokes folded in by resetStrokes.
     */
    var strokeCount = 0
    private var committedCount = 0
    private var redoCount = 0
    /**
     * Flat list of x, y pairs, each in [0, 1], filled by recordBrushPoint; ACTION_DOWN clears it,
     * so it only ever holds the latest stroke.
     */
    private val brushPoints = mutableListOf<Float>()
    private val circleParams: CircleParams = CircleParams()
    private var brushColor: String = "#0BE09B"
    private var brushMode: BrushMode = BrushMode.NORMAL
    private var brushSize = 16f
    /**
     * committedLive is true while any stroke remains in committedCount plus strokeCount;
     * pendingLive is true while an undone stroke can be redone.
     */
    override val committedLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    override val pendingLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Null when no player controller exists; otherwise the resolution's LIZ and LIZIZ values, the
     * same pair onTouch divides to get its aspect ratio.
     */
    override val canvasSize: Pair<Int, Int>? get() {
        val controller = editor?.playerController ?: return null
        val res = controller.resolution
        return res.LIZ() to res.LIZIZ()
    }

    /**
     * Only strokes that resetStrokes has moved into committedCount count here; strokes in the
     * current batch do not.
     */
    override fun isActive(): Boolean {
        return committedCount > 0
    }

    override fun isEditing(): Boolean {
        return isActive()
    }

    /**
     * cachePath and brushPath are stored before the null check on cutoutMainSlot, so they change
     * even when the method returns null without adding a track.
     */
    override fun addBrush(
        s: CommentImageBrushInitialParam,
        m: CommitMode
    ): NLETrackSlot? {
        val brushCachePath = s.brushCachePath
        this.cachePath = s.brushEraserResPath
        this.brushPath = s.brushResPath
        val cutoutMainSlot = s.cutoutMainSlot ?: return null
        brushMode = s.brushMode
        return NLETrackSlot().also { slot ->
            val sticker = NLESegmentBrushSticker()
            sticker.setBrushCachePath(brushCachePath)
            sticker.setBrushPath(brushPath)
            // The color comes from brushMode and the fixed default string only; the brushColor
            // field is not read here.
            val color = when (brushMode) {
                BrushMode.ERASER -> HexColorParser.parse("#FFFFFFFF")
                BrushMode.HIGHLIGHT -> HexColorParser.parse(
                    String.format(
                        "#%08X",
                        ((ColorParser.parseColor("#0BE09B") and 0x00ffffff) or (0x80 shl 24))
                    )
                )
                else -> HexColorParser.parse("#0BE09B")
            }
            // The view width is passed twice, once in the first slot and once in the last, with
            // brushSize (16 unless resizeBrush changed it) and a hardness of 1.
            val paramsB = CommentImageBrushParams(
                s.view.width, s.view.height,
                color, brushSize, 1f, s.view.width,
            )
            sticker.LJIIJ(GsonProtectorUtils.toJson(Gson(), paramsB))

            // currentSticker keeps a reference to the newest sticker; only this method writes it.
            sticker.also { currentSticker = it }
            slot.LJJIZ(currentSticker)
            slot.startTime = cutoutMainSlot.startTime
            slot.endTime = cutoutMainSlot.endTime
            // applyCustomCutout reads this extra back from the brush slot to choose the pen type.
            slot.setExtra("ep_cutout_brush_type", brushMode.name)
            model?.addTrack(NLETrack().apply {
                LIZIZ(slot)
                setExtra("track_type", "track_brush_sticker")
            })
            // Runs inside also, so the commit happens after the track is added and before the slot
            // is returned.
            handleCommit(m)
        }
    }

    private var currentSticker: NLESegmentBrushSticker = NLESegmentBrushSticker()
    /**
     * Read once when the editor is created, with false as the default; onTouch uses it to choose
     * which touch-up call it makes.
     */
    private val optimizeMatting =
        VEConfigCenter.getInstance().getValue("ve_optimize_custom_matting", false)

    /**
     * Builds an interactive matting request from the recorded stroke points and attaches it to the
     * main slot. Every early return after the matting segment is obtained leaves earlier edits in
     * place: for a slot that already has matting they stay on its segment; for a new segment
     * nothing is attached.
     */
    override fun applyCustomCutout(
        u: CommentImageBrushCustomCutoutParam,
        m: CommitMode
    ) {
        val pointSize = brushPoints.size
        // Requires at least two floats, which is one recorded x, y point.
        if (pointSize <= 0 || pointSize < 2) {
            return
        }
        val slot = u.cutoutMainSlot ?: return
        val videoSegment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
        // When slot.LJIILIIL() is non-null its segment is edited in place; otherwise a fresh one
        // is built and attached only in the final step.
        val nleSegmentAIMatting = slot.LJIILIIL()?.LIZIZ() ?: NLESegmentAIMatting()
        val path = title?.absolutePath ?: return
        val videoSourceFile = TimelineUtils.getResourcePath(
            slot,
            listOf(ResourceType.VIDEO, ResourceType.IMAGE)
        ) ?: videoSegment?.LJFF()?.LIZJ()
        if (videoSourceFile.isNullOrBlank() || !FileUtils.exists(videoSourceFile)) {
            Logger.warn(
                "-----AIMattingManager",
                "sourceFile =$videoSourceFile"
            )
            return
        }

        val sourceUri = UriUtils.fromPath(videoSourceFile)
        val realPath = UriPathResolver.getPath(AppContextProvider.getContext(), sourceUri)
        // The file's MD5 with ':' turned into '_' and ';' removed names the workspace subfolder
        // under title's path, and is also stored on the segment as the "md5" extra.
        val md5Code = Md5Utils.md5(LocalFile(realPath))
            .replace(":", "_", false)
            .replace(";", "", false)
        val workSpaceFile = LocalFile(path, md5Code)
        videoSegment?.LJFF()?.setExtra("md5", md5Code)
        if (!workSpaceFile.exists()) {
            workSpaceFile.mkdirs()
        }
        Logger.debug(
            "-----AIMattingManager",
            "sourceFile =$videoSourceFile workSpaceFile = ${workSpaceFile.absolutePath}"
        )
        val aimatteDir = workSpaceFile.absolutePath
        if (aimatteDir.isBlank()) {
            return
        }
        // The action file must already exist; its path becomes the AI_MATTING resource.
        val targetFile = action ?: return
        if (!targetFile.exists()) {
            return
        }
        nleSegmentAIMatting.LJIJJLI(aimatteDir)
        // ORs the interactive bit into the existing matting type, and uses TYPE_CUSTOM as the base
        // when the existing segment returns no type; a slot with no matting gets only the
        // interactive bit.
        val flag = if (slot.LJIILIIL() != null) {
            val mattingType = slot.LJIILIIL()?.LIZIZ()?.LJIIIZ()
                ?: EffectTypeFlag.TYPE_CUSTOM.swigValue()
            mattingType or EffectTypeFlag.TYPE_INTERACTIVE.swigValue()
        } else {
            EffectTypeFlag.TYPE_INTERACTIVE.swigValue()
        }
        nleSegmentAIMatting.LJIJ(flag)
        nleSegmentAIMatting.LJIILJJIL(videoSegment?.LJIJ() ?: 0L)
        nleSegmentAIMatting.LJIILIIL(videoSegment?.LJIIZILJ() ?: 0L)
        val targetResource = NLEResourceNode().apply {
            LJIIL(ResourceType.AI_MATTING)
            LJIIIIZZ(targetFile.absolutePath)
        }
        nleSegmentAIMatting.LJIJJ(targetResource)

        //blend_mode
        val blendPath = u.blendPath
        // A blank or missing blend file ends the method before any pen data is added, so no
        // interactive pen is set and no commit runs.
        if (blendPath.isNullOrBlank() || !FileUtils.exists(blendPath)) {
            return
        }
        val blendModeResource = NLEResourceNode()
        blendModeResource.LJIIL(ResourceType.AI_MATTING_BLEND)
        blendModeResource.LJIIIIZZ(blendPath)
        nleSegmentAIMatting.LJIILL(blendModeResource)

        val brushSticker = u.brushSlot ?: return
        val sticker = NLESegmentBrushSticker.LJIIIIZZ(brushSticker.LJIJJLI())
        val strParams = sticker?.LJIIIZ()
        // brush_size comes from the brush slot's JSON; if the key is absent, optDouble returns
        // NaN, which fails the size > 0 test below and gives a thickness of 0.01.
        val size = if (sticker != null && !TextUtils.isEmpty(strParams)) {
            val json = JSONObject(strParams)
            val size = json.optDouble("brush_size").toFloat()
            size
        } else {
            0.02f
        }

        // A slot without the extra is treated as NORMAL.
        val interactPen = if (brushSticker.hasExtra("ep_cutout_brush_type")) {
            brushSticker.getExtra("ep_cutout_brush_type")
        } else {
            "NORMAL"
        }
        val interactPenParam = NLEInteractivePenParam()
        interactPenParam.setThickness(if (size>0) size else 0.01f )
        // Only "ERASER" maps to the eraser pen; NORMAL, HIGHLIGHT and any other value use the
        // general pen.
        val penType = if (interactPen == "NORMAL") {
            PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_GENERAL.swigValue()
        } else if (interactPen == "ERASER") {
            PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_ERASER.swigValue()
        } else {
            PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_GENERAL.swigValue()
        }
        interactPenParam.setPenType(penType)
        // Sends the whole latest stroke as [x0, y0, x1, y1, ...] in corner-relative [0, 1] units.
        val nlePath = VecFloat(brushPoints)
        interactPenParam.brushData = nlePath
        nleSegmentAIMatting.LJIJI(interactPenParam)

        nleSegmentAIMatting.LJIIZILJ(MattingBlendMode.NLEMattingBlendModePreview)
        nleSegmentAIMatting.LJIILLIIL(u.blendMode)
        val customMattingParam = NLECustomMattingParam()
        customMattingParam.setReverseTracking(true)
        nleSegmentAIMatting.setCustomMattingParam(customMattingParam)
        // Wraps the segment in a new NLEAIMatting only when the slot had none, because an existing
        // segment was already edited in place.
        if (slot.LJIILIIL() == null) {
            val aiMatting = NLEAIMatting()
            aiMatting.LIZJ(nleSegmentAIMatting)
            slot.LJJIJLIJ(aiMatting)
        }
        handleCommit(m)
    }

    /**
     * Acts as redo: it does nothing unless a stroke was undone. For example, with strokeCount 2,
     * an undo gives strokeCount 1 and redoCount 1, and this call brings it back to 2 and 0, which
     * clears pendingLive.
     */
    override fun finishStroke(slot: NLETrackSlot?) {
        slot ?: return
        if (redoCount <= 0) {
            return
        }
        ++strokeCount
        --redoCount
        if (redoCount <= 0) {
            pendingLive.value = false
        }
        committedLive.value = true
        session?.player?.playerHolder?.brushWrapper?.redoBrush(
            slot.getUUID()
        )
        session?.commit()
        handleCommit(CommitMode.COMMIT)
    }

    /**
     * brushSize is updated even when the slot has no sticker or empty params. Unlike
     * updateBrushStyle, scale is used as given, with no doubling, and the stored color array and
     * hardness are kept.
     */
    override fun resizeBrush(
        s: NLETrackSlot,
        currentSlot: NLETrackSlot,
        scale: Float,
        mode: CommitMode
    ) {
        brushSize = scale
        val sticker = NLESegmentBrushSticker.LJIIIIZZ(s.LJIJJLI()) ?: return
        sticker.LJIIIZ()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val json = JSONObject(it)
                val colorsArray = json.optJSONArray("brush_color")
                val colorsList = colorsArray?.let { array ->
                    (0 until array.length()).map { index -> array.optDouble(index).toFloat() }
                }
                val brushHardness = json.optDouble("brush_hardness").toFloat()
                val canvasW = json.optInt("canvas_width")
                val canvasH = json.optInt("canvas_height")
                val brush = CutoutBrushParams(
                    canvasW,
                    canvasH,
                    colorsList?.toList() ?: HexColorParser.parse(brushColor),
                    scale,
                    brushHardness,
                    canvasW
                )
                sticker.LJIIJ(brush.LIZ())
                // Keeps the shared CircleParams diameter equal to the last size applied.
                circleParams.strokeCircleDiameter = scale
                session?.commit()
                handleCommit(mode)
            }
    }

    /**
     * Maps the touch into the fitted canvas rectangle and forwards it to brushWrapper in
     * center-relative coordinates; recordBrushPoint stores a corner-relative copy for matting.
     */
    override fun onTouch(r: CommentImageBrushMotionParam) {
        val node = r.node ?: return
        val surfaceWidth = r.view.width.toFloat().coerceAtLeast(1f)
        val surfaceHeight = r.view.height.toFloat().coerceAtLeast(1f)
        val scaleFactor = r.surfaceViewRatio.takeIf { it > 0f } ?: 1f
        val renderHeight = surfaceHeight * scaleFactor

        val resolution = editor?.playerController?.resolution
        // The player's resolution ratio wins when its LIZIZ value is non-zero; otherwise the
        // caller's canvasRatio is used, and any non-positive result becomes 1.
        var renderWidth = if (resolution != null && resolution.LIZIZ() != 0) {
            resolution.LIZ().toFloat() / resolution.LIZIZ()
        } else r.canvasRatio
        renderWidth = renderWidth.takeIf { it > 0f } ?: 1f

        val motionEvent = r.event
        val touchX = motionEvent.x
        val touchY = motionEvent.y

        // Fit the canvas into the surface, keeping the canvas aspect ratio
        val (renderEntityWidth, renderEntityHeight) = if (renderWidth > scaleFactor) {
            val w = renderHeight
            val h = w / renderWidth
            w to h
        } else {
            val h = surfaceHeight
            val w = h * renderWidth
            w to h
        }

        // Example: a 1000×800 view with surfaceViewRatio 1 and ratio 1080/1920 = 0.5625 takes the
        // else branch, giving h = 800 and w = 450, so the bounds are x 275..725 and y 0..800.
        val adjustedWidth = (if (renderEntityWidth < 1f) 1f else renderEntityWidth) / 2f
        val adjustedHeight = (if (renderEntityHeight < 1f) 1f else renderEntityHeight) / 2f
        val centerX = surfaceWidth / 2f
        val centerY = surfaceHeight / 2f
        val bounds = RectF(
            centerX - adjustedWidth,
            centerY - adjustedHeight,
            centerX + adjustedWidth,
            centerY + adjustedHeight
        )
        val clampedX = MathUtils.clamp(touchX, bounds.left, bounds.right)
        val clampedY = MathUtils.clamp(touchY, bounds.top, bounds.bottom)
        // Touch position relative to the canvas center, in [-1, 1]
        val normalizedX = (clampedX - centerX) / adjustedWidth
        // With those bounds, a touch at x = 725 gives 1, x = 500 gives 0 and x = 100 is clamped to
        // 275, which gives -1.
        val normalizedY = (clampedY - centerY) / adjustedHeight


        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Starting a new stroke clears the previous stroke's points, so applyCustomCutout
                // only sees this one.
                brushPoints.clear()
                session?.player?.playerHolder?.brushWrapper?.beginBrush(node.getUUID())
                session?.player?.playerHolder?.brushWrapper?.processTouchDown(
                    node.getUUID(),
                    normalizedX,
                    normalizedY
                )
                // The player seeks to 0 with the last-seek flag after down, move and up events
                // alike.
                editor?.nlePlayer?.seek(0L, SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
                // A new stroke drops any undone strokes, so redo is no longer possible.
                redoCount = 0
                pendingLive.value = false
                committedLive.value = true
                ++strokeCount

                recordBrushPoint(r)
                // A timer is created only when none is running; it schedules a MotionTask bound to
                // this editor with arguments 0 and 33. Up, cancel, cancelStroke and resetStrokes
                // cancel it and clear the field.
                timer ?: PthreadTimer("CommentImageBrushEditorImpl").apply {
                    schedule(MotionTask(this@CommentBrushEditor), 0, 33)
                }.also { timer = it }
            }

            MotionEvent.ACTION_MOVE -> {
                session?.player?.playerHolder?.brushWrapper?.processPanEvent(
                    node.getUUID(),
                    normalizedX,
                    normalizedY
                )
                recordBrushPoint(r)
                editor?.nlePlayer?.seek(0L, SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
            }
            // The final point is recorded before the touch-up is forwarded, so the buffer includes
            // the release position.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                recordBrushPoint(r)
                if (this.optimizeMatting) {
                    session?.player?.playerHolder?.brushWrapper?.processTouchUpWithFlag(
                        node.getUUID(),
                        normalizedX,
                        normalizedY
                    )
                } else {
                    session?.player?.playerHolder?.brushWrapper?.processTouchUp(
                        node.getUUID(),
                        normalizedX,
                        normalizedY
                    )
                }
                session?.player?.playerHolder?.brushWrapper?.endBrush(node.getUUID())
                editor?.nlePlayer?.seek(0L, SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
                // Clearing the field after cancel lets the next ACTION_DOWN create a new timer.
                timer?.cancel()
                timer = null
            }
        }
    }

    private var timer: PthreadTimer? = null

    /**
     * Repeats the fitting from onTouch, but always uses canvasRatio and never the player
     * resolution, and it normalizes against the rectangle's top-left corner instead of its center.
     */
    fun recordBrushPoint(r: CommentImageBrushMotionParam) {
        val surfaceWidth = r.view.width.toFloat().coerceAtLeast(1f)
        val surfaceHeight = r.view.height.toFloat().coerceAtLeast(1f)
        val scaleFactor = r.surfaceViewRatio.takeIf { it > 0f } ?: 1f
        val renderHeight = surfaceHeight * scaleFactor
        // A non-positive canvasRatio becomes 1, which fits a square into the surface.
        val renderWidth = r.canvasRatio.takeIf { it > 0f } ?: 1f

        val motionEvent = r.event
        val touchX = motionEvent.x
        val touchY = motionEvent.y

        val (renderEntityWidth, renderEntityHeight) = if (renderWidth > scaleFactor) {
            val w = renderHeight
            val h = w / renderWidth
            w to h
        } else {
            val h = surfaceHeight
            val w = h * renderWidth
            w to h
        }

        val entityWidth = if (renderEntityWidth < 1f) 1f else renderEntityWidth
        val entityHeight = if (renderEntityHeight < 1f) 1f else renderEntityHeight
        val adjustedWidth = entityWidth / 2f
        val adjustedHeight = entityHeight / 2f
        val centerX = surfaceWidth / 2f
        val centerY = surfaceHeight / 2f
        val bounds = RectF(
            centerX - adjustedWidth,
            centerY - adjustedHeight,
            centerX + adjustedWidth,
            centerY + adjustedHeight
        )
        val clampedX = MathUtils.clamp(touchX, bounds.left, bounds.right)
        val clampedY = MathUtils.clamp(touchY, bounds.top, bounds.bottom)
        // Touch position relative to the canvas top-left corner, in [0, 1]
        val leftBorder = bounds.left
        val topBorder = bounds.top
        val width = entityWidth
        val height = entityHeight
        // Example: bounds starting at left 275 with width 450 map a touch at x = 500 to 225 / 450
        // = 0.5.
        val normalizedX = clampedX - leftBorder
        val anotherNormalizedX = normalizedX / width
        val normalizedY = clampedY - topBorder
        val anotherNormalizedY = normalizedY / height
        Logger.i("CommentImageBrushEditorImpl", "bachBrushData ${anotherNormalizedX} ${anotherNormalizedY}")
        // Points are added as consecutive x, y pairs, so the list size is always even.
        brushPoints.add(anotherNormalizedX)
        brushPoints.add(anotherNormalizedY)
    }

    /**
     * Seeks the player to 0 and commits the session, the same pair of calls that touch handling
     * and undo use.
     */
    override fun refreshEditor() {
        editor?.nlePlayer?.seek(0L, SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
        session?.commit()
    }

    /**
     * COMMIT calls the session editor's LIZJ, DONE runs NleEditorFixer.refreshEditor with fixed
     * flags, and NONE or null does nothing; a null session makes every branch a no-op.
     */
    private fun handleCommit(mode: CommitMode?) {
        when (mode) {
            CommitMode.COMMIT -> session?.editor?.LIZJ()
            CommitMode.DONE -> {
                val editor = session?.editor ?: return
                NleEditorFixer.refreshEditor(editor, true, null, false, true)
            }
            CommitMode.NONE -> {}
            null -> {}
        }
    }

    /**
     * brushMode and brushColor change even when the slot has no sticker. The type extra is written
     * and handleCommit runs regardless, so a slot with sticker params gets handleCommit twice.
     */
    override fun updateBrushStyle(
        s: NLETrackSlot,
        color: String,
        mode: BrushMode,
        m: CommitMode
    ) {
        brushMode = mode
        brushColor = color
        // The sticker size is this value doubled: 72 for the eraser, 12 for normal, and twice
        // brushSize for highlight, which is 32 with the default of 16.
        val scale = if (mode == BrushMode.ERASER) {
            36f
        } else if (mode == BrushMode.HIGHLIGHT) {
            brushSize
        } else {
            6f
        }
        NLESegmentBrushSticker.LJIIIIZZ(s.LJIJJLI())
            ?.also { sticker ->
                val strParams = sticker.LJIIIZ()
                if (!TextUtils.isEmpty(strParams)) {
                    val json = JSONObject(strParams)
                    val brushHardness = json.optDouble("brush_hardness").toFloat()
                    val calculateScale = scale * 2f
                    val canvasW = json.optInt("canvas_width")
                    val canvasH = json.optInt("canvas_height")
                    val colors = when (mode) {
                        BrushMode.ERASER -> HexColorParser.parse("#FFFFFFFF")
                        // Keeps the color's RGB bits and sets the alpha byte to 0x80, then formats
                        // the result as 8 hex digits.
                        BrushMode.HIGHLIGHT -> HexColorParser.parse(
                            String.format(
                                "#%08X",
                                ((ColorParser.parseColor(color) and 0x00ffffff) or (0x80 shl 24))
                            )
                        )
                        else -> HexColorParser.parse(color)
                    }
                    val brush = CutoutBrushParams(
                        canvasW,
                        canvasH,
                        colors,
                        calculateScale,
                        brushHardness,
                        canvasW
                    )
                    sticker.LJIIJ(brush.LIZ())
                    // The eraser uses cachePath only when it is non-empty; every other case,
                    // including the eraser without a cache path, uses brushPath.
                    if (mode == BrushMode.ERASER && !TextUtils.isEmpty(cachePath)) {
                        sticker.setBrushPath(cachePath)
                    } else {
                        sticker.setBrushPath(brushPath)
                    }
                    handleCommit(m)
                }
            }
        // The mode name written here is what applyCustomCutout later reads to choose the pen type.
        s.setExtra("ep_cutout_brush_type", mode.name)
        handleCommit(m)
    }

    /**
     * With nothing left to undo, it only clears committedLive. Otherwise one stroke moves from
     * strokeCount to redoCount, so pendingLive turns true, and committedLive turns false when the
     * total reaches zero.
     */
    override fun undoLastStroke(slot: NLETrackSlot?) {
        slot ?: return
        if (committedCount + strokeCount <= 0) {
            committedLive.value = false
            return
        }
        ++redoCount
        --strokeCount
        if (redoCount > 0) {
            pendingLive.value = true
        }
        if (committedCount + strokeCount <= 0) {
            committedLive.value = false
        }
        session?.player?.playerHolder?.brushWrapper?.undoBrush(
            slot.getUUID()
        )
        session?.commit()
        handleCommit(CommitMode.COMMIT)
    }

    override fun cancelStroke(slot: NLETrackSlot?) {
        slot ?: return
        // Undoes each stroke of the current batch, using abs so that a negative strokeCount also
        // runs; for example, strokeCount 3 gives three undo calls. committedCount is left
        // unchanged.
        for (i in abs(strokeCount) downTo 1) {
            session?.player?.playerHolder?.brushWrapper?.undoBrush(
                slot.getUUID()
            )
        }
        strokeCount = 0
        redoCount = 0
        pendingLive.value = false
        timer?.cancel()
        timer = null
        session?.commit()
        handleCommit(CommitMode.COMMIT)
    }

    /**
     * Folds the current batch into committedCount, so later undos can reach into those strokes and
     * isActive turns true. For example, strokeCount 2 and committedCount 1 give 3 and 0.
     */
    override fun resetStrokes() {
        committedCount += strokeCount
        strokeCount = 0
        redoCount = 0
        timer?.cancel()
        timer = null
    }

    /**
     * With false nothing happens; with true every counter and both LiveData flags return to their
     * initial state.
     */
    override fun reset(clearPending: Boolean) {
        if (clearPending) {
            redoCount = 0
            committedCount = 0
            pendingLive.value = false
            committedLive.value = false
            strokeCount = 0
        }
    }
}

/*
 * Turns pinch and drag callbacks on the crop screen into changes to the current track slot's scale
 * and transform, while keeping the slot's picture covering the crop frame. onTouchEvent records
 * the pointer centroid and, at touch down, the slot's starting scale and transform. onTrackScale
 * and onTrackMove change the slot through CropMath, measure it again through computeCropRect into
 * cropBounds, and pull it back with clampToBounds. onGestureEnd compares the saved touch-down
 * state with the latest one and reports the resulting actions. attachCropView sets cropView,
 * slotGesture and cropLayout, and bindSlot sets currentSlot, which the scale, move and clamp steps
 * need.
 */
package app.ui

import Y.ARunnableS17S0500000_32
import Y.AUListenerS1S0700000_32
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.math.abs
import unnamed.FeatureGate

class CropGestureController(override val diContainer: DiContainer) : CropApi2, DiContainerOwner {

    val previewApiComponent: CropPreviewApi2? by DiInjector.inject(diContainer, CropPreviewApi2::class.java, null)

    val nleCropApiComponent: NLECropApi2? by DiInjector.inject(diContainer, NLECropApi2::class.java, null)

    /**
     * Read only in reportCropAction, through its value.
     */
    val editorSessionLazy: DeferredValue2<EditorContext2> = LazyFactory2.create(AwS559S0100000_32(this, 806))

    val bottomApiComponent: CropBottomApi2? by DiInjector.inject(diContainer, CropBottomApi2::class.java, null)

    val cropPanelApiComponent: CropLegacyPanelApi2? by DiInjector.inject(diContainer, CropLegacyPanelApi2::class.java, null)

    var cropLayout: FrameLayout? = null

    var slotGesture: TrackSlotGesture? = null

    var currentSlot: NLETrackSlot? = null

    var cropView: CropView2? = null

    /**
     * Slot offset from the view centre as a fraction of viewSize, e.g. 0.1 on a 1080-wide view is
     * 108 px; set by bindSlot and after each scale or move, and used as the scale pivot and as the
     * end state in onGestureEnd.
     */
    var slotTransformX = 0f

    var slotTransformY = 0f

    /**
     * While true, onTrackScale and onTrackMove return true without changing the slot.
     */
    var gestureDisabled = false

    /**
     * Centroid of all pointers in the latest touch event, used as the focus point in onTrackScale.
     */
    var touchX = 0f

    var touchY = 0f

    var zoomAnimator: ValueAnimator? = null

    val nleEditor: NLEEditor? = getPreviewApi()?.editor

    /**
     * Width and height in pixels, used to turn pixel offsets into transform fractions and to
     * derive the ratio in computeCropRect.
     */
    var viewSize: Pair<Int, Int> = Pair(0, 0)

    /**
     * Slot scale after the last applied scale or move; onGestureEnd compares it with currentScale
     * saved at touch down.
     */
    var originalScale = 1f

    val cropMatrix = Matrix()

    /**
     * Pixel rectangle covered by the slot's picture; if computeCropRect returns null, it keeps its
     * previous value.
     */
    val cropBounds: Rect = Rect()

    var cropMode = CropMode.FREE

    var currentScale: Float = 1f

    var touchTransform = Pair<Float,Float>(0f,0f)

    /**
     * Always returns false. Example: two pointers at (100,200) and (300,400) give touchX 200 and
     * touchY 300.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        val count = event.pointerCount
        var sumX = 0f
        var sumY = 0f

        repeat(count) { index ->
            sumX += event.getX(index)
            sumY += event.getY(index)
        }
        touchX = sumX / count
        touchY = sumY / count
        // Action 0 is ACTION_DOWN, so only the first finger takes the snapshot; later pointers
        // only move the centroid.
        if (event.action == 0) {
            // Remember the slot's state when the gesture starts
            currentScale = currentSlot?.scale ?: 1f
            touchTransform = (currentSlot?.let { Pair(it.transformX, it.transformY) } ?: Pair(0f,0f))
        }
        return false

    }

    override fun onModelChanged(model: NLEModel) {
    }

    /**
     * Builds a list of action labels, reports it with the current cropMode and always returns
     * true.
     */
    override fun onGestureEnd(enablePan: Boolean, enableRotate: Boolean, enableMove: Boolean, enableZoom: Boolean, enableScale: Boolean): Boolean {
        var list = mutableListOf<String>()

        if (enableMove) {
            // A move is reported when either axis shifted by more than 0.001 from the state
            // saved at touch down.
            if ( abs(touchTransform.first - slotTransformX) > 0.001 || abs(touchTransform.second - slotTransformY) > 0.001) {
                list.add("move")
                nleEditor?.LJ()
            }
        }
        // A scale change of at most 0.0005, e.g. 1.0 against 1.0004, reports only the move label,
        // if there is one, and skips the zoom labels.
        if (abs(currentScale - originalScale) <= 0.0005) {
            reportCropAction( cropMode, list)
            return true
        }
        if (enableZoom) {
            // A touch-down scale at or below the latest scale is labeled "zoom in", and one above
            // it is labeled "zoom out".
            if (currentScale <= originalScale ) {
                list.add("zoom in")
                nleEditor?.LJ()
            }
            if (currentScale > originalScale ) {
                list.add("zoom out")
                nleEditor?.LJ()
            }
        }
        reportCropAction( cropMode, list)
        return true

    }
    override fun onTrackTouchDown(track: NLETrack?, slot: NLETrackSlot?, event: MotionEvent): Boolean {
        return false
    }

    override fun onTrackTouchUp(track: NLETrack?, slot: NLETrackSlot?, event: MotionEvent): Boolean {
        return false
    }

    override fun onTrackPressed(track: NLETrack?, slot: NLETrackSlot?, classification: Int): Boolean {
        return true
    }

    /**
     * scale is a factor on the slot's current scale; the step is dropped when the product passes
     * 3, e.g. 2.5 times 1.3 gives 3.25. Every path returns true.
     */
    override fun onTrackScale(track: NLETrack?, slot: NLETrackSlot, scale: Float): Boolean {
        if (originalScale * scale > 3) {
            return true
        }
        if (gestureDisabled) {
            return true
        }
        val crop = this.cropView ?: return true
        getPreviewApi()?.pause()
        cropMatrix.reset()
        // Scale around the slot's center, then shift so the touch focus stays in place
        val translateX = (viewSize.first / 2 + viewSize.first * slotTransformX)
        val translateY= (viewSize.second / 2 + viewSize.second * slotTransformY)
        cropMatrix.setScale(scale, scale, translateX, translateY)
        // Maps the touch point through the scale; the difference shifts the slot so the point
        // under the fingers stays put. Example: scale 2 about 648 moves 700 to 752, giving offset
        // -52, passed as -52/1080.
        var floatArray = floatArrayOf(touchX, touchY)
        var floatArray1 = FloatArray(2)
        cropMatrix.mapPoints(floatArray1, floatArray)
        val offsetX = floatArray[0] - floatArray1[0]
        val offsetY = floatArray[1] - floatArray1[1]
        CropMath.applyScale(slot, offsetX / viewSize.first.toFloat(), (offsetY / viewSize.second.toFloat()), scale)

        // If the scaled slot no longer contains the crop frame and is now smaller than it, the
        // focus offset is applied again negated with factor 1, and then clampToBounds restores
        // coverage.
        if (!this.isCropInsideBounds()) {
            val cropRect = crop.rect
            if (cropRect != null && (this.cropBounds.width() < cropRect.width() || this.cropBounds.height() < cropRect.height())) {
                CropMath.applyScale(slot, -offsetX / viewSize.first.toFloat(), (-offsetY / viewSize.second.toFloat()), 1f)
            }
            this.clampToBounds()
        }
        // The tracked fields are refreshed from the slot so that the next callback pivots on the
        // new position and onGestureEnd sees the end state.
        nleEditor?.LIZJ()
        this.slotTransformX = slot.transformX
        this.slotTransformY = slot.transformY
        this.originalScale = slot.scale
        return true
    }
    override fun onTrackMove(track: NLETrack?, slot: NLETrackSlot, pointerCount: Int, startX: Float, startY: Float, dx: Float, dy: Float): Boolean {
        // Multi-pointer moves return false, so they are not handled here.
        if (pointerCount > 1) {
            return false
        }
        if (this.gestureDisabled) {
            return true
        }
        getPreviewApi()?.pause()
        CropMath.translate(slot, dx, dy)
        if (!this.isCropInsideBounds()) {
            this.clampToBounds()
        }
        nleEditor?.LIZJ()
        this.slotTransformX = slot.transformX
        this.slotTransformY = slot.transformY
        this.originalScale = slot.scale
        return true
    }

    override fun onDraw(canvas: Canvas) {
    }


    fun getPreviewApi(): NLECropApi2? {
        return nleCropApiComponent
    }


    /**
     * Forwards the flag to the preview, bottom and legacy panel components, skipping any that were
     * not injected.
     */
    fun propagateEnabled(enable: Boolean) {
        previewApiComponent?.setEnabled(enable)
        bottomApiComponent?.setEnabled(enable)
        cropPanelApiComponent?.setEnabled(enable)
    }

    /**
     * currentSlot is set even when cropView is missing; the rest is skipped until a view exists.
     */
    override fun bindSlot(slot: NLETrackSlot, rectInt: MaterialRectInt) {

        currentSlot = slot

        val view = cropView ?: return

        val cropModValue = TimelineQueries.getSafeIntExtra(slot, "ep_crop_mode", null)
        // The stored extra is used as an index into CropMode.values(); a missing value falls back
        // to FREE.
        cropMode = CropMode.values()[cropModValue ?: CropMode.FREE.ordinal]
        val cropRatioValue = TimelineQueries.getSafeFloatExtra(slot, "ep_crop_ratio", null)
        this.originalScale = slot.scale
        this.slotTransformX = slot.transformX
        this.slotTransformY = slot.transformY

        val videoSegment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
        if(videoSegment!= null) {
            val resource = videoSegment.LJFF()
            if ( resource != null) {
                // Both values must be positive, so the division never uses zero; e.g. 1920 and
                // 1080 give 1.78.
                if (resource.LJI()> 0 && resource.LIZIZ()>0) {
                    view.originRatio = resource.LJI().toFloat() / resource.LIZIZ()
                }
            } 
        }

        // The remaining setup is passed to viewPost with the mode, the stored ratio, this
        // controller and the rect.
        HandlerHook.viewPost(view, ARunnableS17S0500000_32(cropMode, view, cropRatioValue, this, rectInt, 2))
    }

    /**
     * Stores the layout and gesture, makes the canvas ratio match the layout, then adds a
     * full-size CropView2.
     */
    override fun attachCropView(layout: FrameLayout, slotGesture: TrackSlotGesture) {
        this.cropLayout = layout
        this.slotGesture = slotGesture
        val editor = nleEditor
        if (editor != null) {
            val model = editor.LJIIIIZZ()
            if (model != null) {
                val canvasRatio = model.canvasRatio
                // Example: a 1080x1920 layout with ratio 0.5625 gives 1920 and is kept; ratio 1.0
                // gives 1080, so the ratio is reset to 0.5625 and the preview is prepared again.
                if (Math.abs(layout.width / canvasRatio - layout.height) > 1.0f) {
                    editor.LJIIIIZZ()?.canvasRatio = layout.width.toFloat() / layout.height
                    editor.LIZJ()
                    getPreviewApi()?.prepare()
                }
            }
        }
        val view = CropView2(layout.getContext(), null)

        // The view starts invisible, and the change from its earlier visibility is reported to
        // AttachInfoRecomputeHelper.
        val before = view.visibility
        view.visibility = View.INVISIBLE
        AttachInfoRecomputeHelper.onVisibilityChanged(before, View.INVISIBLE, view)
        val layoutParam = FrameLayout.LayoutParams(-1, -1)
        ViewAttachTracker.track(view)
        view.layoutParams = layoutParam
        view.cropListener =
            CropViewListener(this, view)
        // Only when the gate is on is the touch region set to the pixel size of 34 dp.
        if (FeatureGate.isEnabled()) {
            val touchSize = DimensionUtils2.toPixelSize(DpConverter2.toPx(34))
            view.touchRegionSize = touchSize
        }
        this.cropView = view
        layout.addView(view)
        // if crop ab roll is enable
        if (CreativeAbRollChecker.isAbRollEnabled()) {
            nleEditor?.LIZJ()
        }
    }

    /**
     * The view is removed only when a layout is passed; the cropView field keeps its value.
     */
    override fun detachCropView(layout: FrameLayout?) {
        this.cropLayout = null
        this.slotGesture = null
        if (layout != null) {
            ViewRemovalHelper.removeView(this.cropView, layout)
        }
    }

    /**
     * Returns null when slotGesture or the computed material rect is missing; the size comes from
     * the layout's measured size when present.
     */
    fun computeCropRect(actualSlot: NLETrackSlot?): Rect? {
        val slotGesture = this.slotGesture ?: return null
        val slot = actualSlot
        val ratio = ( viewSize.first.toFloat() / ( viewSize.second.toFloat()))
        val viewSize2 = Pair(viewSize.first.toFloat(), viewSize.second.toFloat())
        val layout = this.cropLayout
        val measuredWidth = layout?.measuredWidth 
        val measuredHeight = this.cropLayout?.measuredHeight

        val materialRect = CropMath.computeMaterialRect(slotGesture, slot, ratio, viewSize2, measuredWidth, measuredHeight)

        var rect2: Rect? = null

        // The material rect is center based; convert it to edges
        if ( materialRect != null ) {
            val x =  materialRect.centerX + (materialRect.width / 2f)
            val y =  materialRect.centerY + (materialRect.height /2f) 
            rect2 = Rect((x - materialRect.width).toInt(), (y - materialRect.height).toInt(),  x.toInt(),y.toInt())
        }

        return rect2
    }

    fun refreshCropBounds() {
        val computed = computeCropRect(this.currentSlot)
        if (computed != null) {
            this.cropBounds.set(computed.left, computed.top, computed.right, computed.bottom)
        }
    }

    /**
     * Refreshes cropBounds first, and returns false when there is no crop rect, so that callers
     * clamp.
     */
    fun isCropInsideBounds(): Boolean {
        this.refreshCropBounds()
        val rect = (this.cropView as? CropView2)?.rect ?: return false
        return this.cropBounds.contains(rect)
    }

    fun clampToBounds() {
        val actualSlot = this.currentSlot ?: return
        val cropRect = (this.cropView)?.rect ?: return
        // Enlarge the slot to cover the crop frame, then pull its edges back over the frame
        var scaleFactor = 0.0f
        if (this.cropBounds.width() < cropRect.width() || this.cropBounds.height() < cropRect.height()) {
            // Example: bounds 800x600 and frame 1000x500 give max(1.25, 0.83) = 1.25, so both
            // sides cover the frame.
            scaleFactor = Math.max((cropRect.width().toFloat()) / this.cropBounds.width().toFloat(), (cropRect.height().toFloat()) / this.cropBounds.height().toFloat())
            CropMath.applyScale(actualSlot, 0.0f, 0.0f, scaleFactor)
        }
        // Scaling changes the covered area, so bounds are measured again before the edge checks.
        refreshCropBounds()
        val boundsRef = this.cropBounds
        // The bounds are not measured again between these shifts, so each check uses the rectangle
        // measured after scaling. Example: a left edge at 100 against a frame at 60 shifts by
        // -40/1080.
        if (boundsRef.left > cropRect.left) {
            CropMath.translate(actualSlot, (cropRect.left - boundsRef.left) .toFloat() / this.viewSize.first.toFloat(), 0.0f)
        }
        if (this.cropBounds.right < cropRect.right) {
            CropMath.translate(actualSlot, (cropRect.right - this.cropBounds.right).toFloat() / this.viewSize.first.toFloat(), 0.0f)
        }
        if (this.cropBounds.top > cropRect.top) {
            CropMath.translate(actualSlot, 0.0f, (cropRect.top - this.cropBounds.top).toFloat() / this.viewSize.second.toFloat())
        }
        if (this.cropBounds.bottom < cropRect.bottom) {
            CropMath.translate(actualSlot, 0.0f, (cropRect.bottom - this.cropBounds.bottom).toFloat() / this.viewSize.second.toFloat())
        }
    }

    /**
     * Animates the slot from its current state to a centred state that is scaled to fill cropRect.
     */
    fun animateToFit(cropRect: RectF, cropMode: CropMode?) {
        val cropView = this.cropView ?: return
        val cropRect2 = cropView.rect ?: return
        val actualSlot = this.currentSlot ?: return
        // One clone keeps the start state and the other becomes the target, so the live slot
        // changes only inside the update listener.
        val slot = NLETrackSlot.LJIIL(actualSlot.deepClone(true))
        val actualSlot2 = NLETrackSlot.LJIIL(actualSlot.deepClone(true))
        val scale = actualSlot2.scale
        val commitMode = CommitMode.NONE

        actualSlot2.transformX = 0.0f
        actualSlot2.transformY = 0.0f
        actualSlot2.scale = scale
        commitMode.ordinal
        val computed = computeCropRect(actualSlot2)
        if (computed != null) {
            // Chooses the width factor if it also covers the height, otherwise the height factor.
            // Example: a 600x600 target and a 400x800 rect give 1.5, and 800 x 1.5 = 1200 covers
            // 600.
            val floatValue = (cropRect.width() / computed.width())
            val floatValue2 = (cropRect.height() / computed.height())
            if (computed.height() * floatValue >= cropRect.height()) {
                CropMath.applyScale(actualSlot2, 0.0f, 0.0f, floatValue)
            } else {
                CropMath.applyScale(actualSlot2, 0.0f, 0.0f, floatValue2)
            }
            // Any earlier animation is cancelled before a new 0-to-1 run of 300 ms starts.
            this.zoomAnimator?.cancel()
            this.zoomAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            this.zoomAnimator?.duration = 300L
            this.zoomAnimator?.addUpdateListener(
                AUListenerS1S0700000_32(cropRect, cropRect2, this, slot, actualSlot2, actualSlot, cropMode, 1))
            this.zoomAnimator?.start()
        }
    }

    /**
     * Nothing is reported without an edit model. The mode is reduced to a ratio label, and FREE
     * and any other mode give "free".
     */
    fun reportCropAction(cropMode: CropMode, cropAction: List<String>) {
        val model = EditModelHolder.getEditModelProvider().editModel
        if (model == null) {
            return
        }
        val editorContext = editorSessionLazy.value

        var str: String = when (cropMode) {
            CropMode.MODE_9_16 -> {
                "9:16"
            }
            CropMode.MODE_16_9 -> {
                "16:9"
            }
            CropMode.MODE_4_3 -> {
                "4:3"
            }
            CropMode.MODE_3_4 -> {
                "3:4"
            }
            CropMode.MODE_1_1 -> {
                "1:1"
            }
            else -> {
                "free"
            }
        }

        // The player duration is sent only when ENABLE_MULTITHREADED_OPT is on and a context
        // exists, and -1 otherwise.
        val stageState: Long = if (SettingsManager3.get(SettingKey.ENABLE_MULTITHREADED_OPT, false) && editorContext != null) {
                editorContext.player?.getDuration() ?: -1L
            } else {
                -1L
            }

        // The slot counts are computed only when the same setting is on; otherwise both values are
        // -1.
        val timelineInfo: Pair<Int, Int> =if (SettingsManager3.get(SettingKey.ENABLE_MULTITHREADED_OPT, false)) {
                VideoEditPageUtils.countMainTrackSlots((if (editorContext != null) EditorUtils.getNleModel(editorContext) else null),  false)
            } else {
                Pair(-1, -1)
            }
        val task = CropVideoReport(model, editorContext, stageState, timelineInfo, str, cropAction)

        // The report task is handed to ThreadDispatchHelper with the DEFAULT executor.
        ThreadDispatchHelper.runOnMainWithExecutor(TaskExecutor9.DEFAULT, task)
    }



}

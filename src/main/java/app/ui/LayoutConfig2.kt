package app.ui

import Y.AUListenerS1S0400001_8
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS561S0100000_34

class LayoutConfig2(
    val context: Context,
    val editorProvider: EditorProvider,
    val layout: FrameLayout,
    kb: StickerConfig,
    val eventSink: StickerCallbacks,
    val lifecycleOwner: LifecycleOwner
) : GestureAction {

    val stateHolderLazy: LazyValue = LazyFactory2.create(AwS535S0100000_8(this, 1366))

    val providerLazy: LazyValue = LazyFactory2.create(AwS535S0100000_8(kb, 1365))

    val stickerListLazy: LazyValue = LazyFactory2.create(AwS535S0100000_8(kb, 1367))

    var transformActive: Boolean = false
    var initialScale: Float = -1.0f
    var pendingDrag: Boolean = false
    var downX: Float = 0.0f
    var downY: Float = 0.0f
    var dragStarted: Boolean = false
    val dragEnabledLazy: LazyValue

    init {
        dragEnabledLazy = LazyFactory2.create(AwS561S0100000_34(this, 1645))
    }

    fun getStateHolder(): StateHolder9<StickerDeleteModel> =
        stateHolderLazy.value as StateHolder9<StickerDeleteModel>

    override fun onRotate(angle: Float, stickerId: Int, bounds: RectF) {}

    override fun onDelete(stickerId: Int) {}

    override fun onTouchEvent(event: MotionEvent) {}

    override fun onFocusLost() {}

    override fun onTransform(stickerId: Int, mode: StickerType4, dx: Float, dy: Float, bounds: RectF, degrees: Float) {}

    override fun onEdit(stickerId: Int) {}

    override fun onDeselected(stickerId: Int) {}

    override fun onEditEnd() {}

    override fun onFocusGained() {}

    override fun onRemove(stickerId: Int) {}

    override fun onVisibilityChanged(stickerId: Int, visible: Boolean) {}

    override fun onReset() {}

    override fun getPriority(): Int = 50

    override fun onScaleEnd() {}

    override fun onGestureStart() {}

    override fun onGestureEnd() {}

    override fun onStyleChanged(stickerId: Int, style: StickerType4) {}

    override fun onSelected(stickerId: Int) {
        editorProvider.clearSelection()
        downX = 0.0f
        downY = 0.0f
        dragStarted = false
        val result = HitTester.findStickerById(stickerId, stickerListLazy.value as List<HitResult<StickerModel>>) ?: return
        if (result.isDraggable()) {
            moveSticker(stickerId, 0.0f, 0.0f, false)
            (providerLazy.value as EditorProvider).setSelectionMode(1)
        }
        initialScale = -1.0f
        transformActive = false
    }

    override fun onMove(stickerId: Int, dx: Float, dy: Float, bounds: RectF) {
        editorProvider.clearSelection()
        val result = HitTester.findStickerById(stickerId, stickerListLazy.value as List<HitResult<StickerModel>>) ?: return
        if (!result.isDraggable()) return
        if (Math.abs(dx - downX) < 2.0f && Math.abs(dy - downY) < 2.0f) return
        if (!dragStarted) {
            (providerLazy.value as EditorProvider).setDragMode(1)
            dragStarted = true
        }
        moveSticker(stickerId, dx, dy, true)
    }

    override fun onAttach(stickerId: Int, mode: StickerType4, event: Float, ex: Float) {
        downX = event
        downY = ex
        val list = stickerListLazy.value as List<HitResult<StickerModel>>?
        val result = list?.let { HitTester.findStickerById(stickerId, it) }
        if (result is BaseStickerView) {
            this.initialScale = result.getSticker().scale
        }
    }

    fun moveSticker(stickerId: Int, dx: Float, dy: Float, isEnabled: Boolean) {
        // Forces the lazy value to be created.
        dragEnabledLazy.value
        val rect: Rect
        if (isEnabled) {
            val state = getStateHolder().state as StickerDeleteModel
            val left = state.left
            val top = state.top - state.containerYOffset
            val right = left + state.width
            val bottom = top + state.height
            rect = Rect(left, top, right, bottom)
            // Pointer is over the delete area.
            if (rect.contains(dx.toInt(), dy.toInt())) {
                val dispatcher2 = stickerDispatcher
                val host = dispatcher2?.manager?.selectionHost
                host?.let { selHost ->
                    val result = selHost.manager.stickerList.find { it.stickerId == stickerId }
                    result?.let { sticker ->
                        val manager = selHost.manager
                        if (!DeviceFlags3.isEnabled()) {
                            sticker.setAlpha(0.3137255f)
                        } else {
                            val controller = manager.getStickerController()
                            if (DeviceFlags3.isEnabled() && !controller.getLayoutConfig().transformActive) {
                                controller.getLayoutConfig().transformActive = true
                                if (sticker is BaseStickerView) {
                                    val bsv = sticker
                                    val store = bsv.getStickerStore()
                                    val startScale = controller.getLayoutConfig().initialScale
                                    val curTransX = bsv.getSticker().getTranslateX()
                                    val curTransY = bsv.getSticker().getTranslateY()
                                    val curCenterX = bsv.getSticker().getContainerLeft() + bsv.getSticker().getContainerWidth() / 2
                                    val curCenterY = bsv.getSticker().getContainerTop() + bsv.getSticker().getContainerHeight() / 2
                                    val deleteState = controller.getLayoutConfig().getStateHolder().state as StickerDeleteModel
                                    val targetX = deleteState.left + deleteState.width / 2
                                    val targetY = deleteState.top - deleteState.containerYOffset + deleteState.height / 2
                                    val deltaX = (targetX - curCenterX).toFloat()
                                    val deltaY = (targetY - curCenterY).toFloat()
                                    val deltas = deltaX to deltaY
                                    FlingConstants.dx = deltas.first
                                    val targetDy = deltas.second
                                    FlingConstants.remainingDx = FlingConstants.dx - curTransX
                                    FlingConstants.remainingDy = targetDy - curTransY
                                    val anim = ValueAnimator.ofFloat(0.0f, 1.0f)
                                    anim.duration = 200L
                                    anim.interpolator = Interpolators.getInterpolator()
                                    val fRef = FloatRef()
                                    anim.addUpdateListener(AUListenerS1S0400001_8(startScale, controller, bsv, fRef, store, 0))
                                    anim.start()
                                }
                            }
                        }
                    }
                }
                getStateHolder().dispatchEvent(AFwS230S0000000_8.`get$arr$`(673), true)
            } else {
                val dispatcher2 = stickerDispatcher
                val host = dispatcher2?.manager?.selectionHost
                host?.let { selHost ->
                    val result = selHost.manager.stickerList.find { it.stickerId == stickerId }
                    result?.let { sticker ->
                        val manager = selHost.manager
                        if (!DeviceFlags3.isEnabled()) {
                            sticker.setAlpha(sticker.originalAlpha())
                        } else {
                            val controller = manager.getStickerController()
                            if (DeviceFlags3.isEnabled() && controller.getLayoutConfig().transformActive) {
                                controller.getLayoutConfig().transformActive = false
                                if (sticker is BaseStickerView) {
                                    val bsv = sticker
                                    val store = bsv.getStickerStore()
                                    val startScale = controller.getLayoutConfig().initialScale
                                    val anim = ValueAnimator.ofFloat(0.0f, 1.0f)
                                    anim.duration = 150L
                                    anim.interpolator = Interpolators.getInterpolator()
                                    val fRef = FloatRef()
                                    anim.addUpdateListener(AUListenerS1S0400001_8(startScale, controller, bsv, fRef, store, 1))
                                    anim.start()
                                }
                            }
                        }
                    }
                }
                getStateHolder().dispatchEvent(AFwS230S0000000_8.`get$arr$`(674), true)
            }
        } else {
            val holderState = (getStateHolder().state as StickerDeleteModel).visible
            if (holderState == 2) {
                val dispatcher2 = stickerDispatcher
                dispatcher2?.dispatch(stickerId, "SLIDE_UP")
                getStateHolder().dispatchEvent(AFwS230S0000000_8.`get$arr$`(675), true)
                return
            }
            val dispatcher2 = stickerDispatcher
            val host = dispatcher2?.manager?.selectionHost
            host?.let { selHost ->
                val result = selHost.manager.stickerList.find { it.stickerId == stickerId }
                result?.let { sticker ->
                    val manager = selHost.manager
                    if (!DeviceFlags3.isEnabled()) {
                        sticker.setAlpha(sticker.originalAlpha())
                    } else {
                        val controller = manager.getStickerController()
                        if (DeviceFlags3.isEnabled() && controller.getLayoutConfig().transformActive) {
                            controller.getLayoutConfig().transformActive = false
                            if (sticker is BaseStickerView) {
                                val bsv = sticker
                                val store = bsv.getStickerStore()
                                val startScale = controller.getLayoutConfig().initialScale
                                val anim = ValueAnimator.ofFloat(0.0f, 1.0f)
                                anim.duration = 150L
                                anim.interpolator = Interpolators.getInterpolator()
                                val fRef = FloatRef()
                                anim.addUpdateListener(AUListenerS1S0400001_8(startScale, controller, bsv, fRef, store, 1))
                                anim.start()
                            }
                        }
                    }
                }
            }
            getStateHolder().dispatchEvent(AFwS230S0000000_8.`get$arr$`(676), true)
        }
    }

    var stickerDispatcher: StickerDispatcher? = null
}

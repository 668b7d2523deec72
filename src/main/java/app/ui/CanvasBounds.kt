/*
 * Keeps stickers inside a padded region of the container and drives the snapping guide lines shown
 * while a sticker is moved, scaled or rotated. Gesture callbacks send each candidate rect to
 * clampFreeSticker for text stickers that can start gestures, or to clampRotatedSticker for all
 * others. Those methods compare the rect with cached edge bounds and push visibility and alpha
 * changes into two ObservableState3 holders; onMove and onRotate add center and angle guides on
 * top. The guide views are built lazily by ensureOverlayViews and redraw by observing those
 * holders. clampWithRetry and fitStickerInside move a model inside bounds and shrink it by 10% per
 * pass, each with its own retry counter that is set back to 100 when a run returns.
 */
package app.ui

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Vibrator
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs
import kotlin.math.tan

/**
 * containerLayout both defines the bounds, through its size and padding, and hosts the
 * LineGuideView. overlayContainer hosts the optional GradientGuideView. lifecycleOwner scopes
 * every redraw observer. viewConfig supplies the margins and the gradient-guide switch.
 * serviceLocator is consulted only when computing the top bound.
 */
class CanvasBounds(
    val context: Context,
    val containerLayout: FrameLayout,
    val overlayContainer: FrameLayout,
    val lifecycleOwner: LifecycleOwner,
    val viewConfig: StickerCallbacks2,
    val serviceLocator: ServiceLocator14
) : StickerGesturePolicy, StickerGestureCallback {

    /**
     * Receives edge-proximity toggles and, near the top edge, refresh and alpha updates. While it
     * is null, all of those calls are skipped.
     */
    var guideListener: StickerLayoutController? = null
    /**
     * When this is non-null and landscapeEnabled is true, selection and clamping pass models
     * through adjustStickerForLandscape.
     */
    var stickerState: LandscapeEntranceAbility? = null

    /**
     * Both overlays stay null until ensureOverlayViews runs. The line view is always created then;
     * the gradient view is created only when viewConfig.enableGradientGuideLine is set.
     */
    var guideOverlay: LineGuideView? = null
    var boundsOverlay: GradientGuideView? = null

    // cached bounds
    var cachedTopBound = 0f
    /**
     * Each cached bound is only reused while its matching dirty flag is false; see the getters
     * further down.
     */
    var cachedRightBound = 0f
    var cachedLeftBound = 0f
    var cachedBottomBound = 0f

    /**
     * Both limits are rewritten at the start of every clampFreeSticker call and are read only
     * there, to decide whether text-sticker top and bottom guides appear.
     */
    var snapTopLimit = 0f
    var snapBottomLimit = 0f

    /**
     * Optional. When it returns a non-null rect, clampWithRetry also fits the model into that
     * rect, and clampRotatedSticker reports a needed move-back if the rotated rect leaves it.
     */
    var contentRectProvider: (() -> Rect?)? = null
    /**
     * Wall-clock milliseconds of the last vibration, used by vibrateOnce for its 200 ms throttle.
     */
    var lastVibrateTime = 0L

    /**
     * Stickers are looked up by id through find. An id that is not in the list yields null, and
     * every caller then treats the sticker as not hit.
     */
    val stickerListLazy =
        LazyFactory2.createLazy<List<StickerItem2<StickerModel>>> { mutableListOf() }

    val stickerModels: List<StickerItem2<StickerModel>>
        get() = stickerListLazy.value

    /**
     * Each deferred dimension is resolved on first read rather than at class load.
     */
    companion object {
        @JvmField
        val edgeSnapThreshold: DeferredValue2<Float> =
            LazyFactory2.createLazy { Dimens.DP_50.spToPx }

        @JvmField
        val edgeSnapOffset: DeferredValue2<Float> =
            LazyFactory2.createLazy { Dimens.bleedPadding }

        @JvmField
        val edgeSnapRange: DeferredValue2<Float> =
            LazyFactory2.createLazy { Dimens.bottomPadding }

        @JvmField
        val whiteGuideColors = intArrayOf(0xffffff, 0xfff6f6f6.toInt(), 0xfff6f6f6.toInt(), 0xffffff)

        @JvmField
        val blueGuideColors = intArrayOf(0x20d5ec, 0xff20d5ec.toInt(), 0xff20d5ec.toInt(), 0x20d5ec)

        @JvmField
        val orangeGuideColors = intArrayOf(0xff7c02, 0x47ff7c02, 0x47ff7c02, 0xff7c02)
    }

    /**
     * Built once, on first read, from the container bounds at that moment. It holds a zero-height
     * rect through the vertical center and a zero-width rect through the horizontal center.
     */
    val stateLazy = LazyFactory2.createLazy<Any> {
        listOf(getHorizontalGuideRect(), getVerticalGuideRect())
    }
    /**
     * State for the dashed LineGuideView, which non-text stickers update.
     */
    val lineStateHolder = LazyFactory2.createLazy { ObservableState3(StickerBorderLineModel()) }

    /**
     * State for the GradientGuideView, which text stickers update; countSnapEdges and resetGuides
     * also read and clear it.
     */
    val guideStateHolder = LazyFactory2.createLazy { ObservableState3(GradientStickerGuideLineModel()) }
    /**
     * Container top captured on first read. clampFreeSticker adds 16dp to it to get snapTopLimit.
     */
    val rotationState = LazyFactory2.createLazy { getContainerBounds().top }

    /**
     * Always 0f here, so snapBottomLimit is the container height minus 16dp.
     */
    val bottomOffsetLazy = LazyFactory2.createLazy { 0f }

    // dirty flags for the cached bounds
    var topBoundDirty = true
    /**
     * A true flag makes the matching getter recompute its bound from the current container and
     * config.
     */
    var bottomBoundDirty = true
    var leftBoundDirty = true
    var rightBoundDirty = true

    /**
     * Computed once from DisplayUtils.isRtlLayout(context) and returned by isVibrateEnabled. The
     * clamp methods use it to choose whether the left edge or the right edge toggles
     * guideListener.setTopVisible.
     */
    val vibrateEnabledState = LazyFactory2.createLazy { DisplayUtils.isRtlLayout(context) }

    // retry budgets for the shrinking recursion in clampWithRetry and fitStickerInside
    var clampRetryCount = 100
    /**
     * Each pass decrements its counter before checking it, so a run can shrink at most about 101
     * times. After that the scale has fallen to roughly 0.9^101 of its start value.
     */
    var fitRetryCount = 100

    /**
     * Width of the band inside each edge in which a guide appears. Guide alpha fades linearly
     * across this band, from 0 at its inner side to 1 at the bound.
     */
    val snapThresholdLazy = LazyFactory2.createLazy { 10.dpToPx }

    /**
     * Fetched once and cast to Vibrator inside vibrateOnce, where a failed cast is swallowed.
     */
    val vibratorLazy = LazyFactory2.createLazy { context.getSystemService(Context.VIBRATOR_SERVICE) }

    override fun canSelect(stickerId: Int): Boolean = false

    /**
     * Selecting, deselecting and editing all clear every guide, so lines from a previous gesture
     * do not carry over.
     */
    override fun onDeselected(stickerId: Int) {
        resetGuides()
    }

    override fun onSelected(stickerId: Int) {
        resetGuides()
    }

    override fun canStartGesture(): Boolean = false

    override fun onEdit(stickerId: Int) {
        resetGuides()
    }

    override fun onEditEnd() {}

    /**
     * Runs only once the renderer is ready and writes back through updateModel with
     * UpdateMode.Gesture and no UI update. A selectable hidden sticker is clamped into bounds.
     * Otherwise the model is only landscape-adjusted, and only when landscape mode is on; in every
     * remaining case nothing changes.
     */
    fun handleStickerSelection(handler: StickerHandler<out StickerModel>) {
        if (handler.isSelectable() && handler.isHidden()) {
            handler.requireRenderer().runWhenReady {
                val stickerModel = handler.requireModel() as BaseStickerModel
                handler.requireRenderer().updateModel(
                    clampStickerToBounds(stickerModel),
                    UpdateMode.Gesture,
                    updateUI = false
                )
            }
        } else {
            val state = stickerState
            if (state != null && state.landscapeEnabled) {
                handler.requireRenderer().runWhenReady {
                    val stickerModel = handler.requireModel() as BaseStickerModel
                    handler.requireRenderer().updateModel(
                        stickerState?.adjustStickerForLandscape(stickerModel, false) ?: stickerModel,
                        UpdateMode.Gesture,
                        updateUI = false
                    )
                }
                return
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent) {}

    /**
     * Both clamp methods update guides as a side effect and rewrite newRect in place. The result
     * is true only when the sticker is found, is hit, and the clamp reports that the rect crosses
     * a bound.
     */
    override fun canTransform(
        degrees: Float,
        scale: Float,
        stickerId: Int,
        newRect: RectF,
        handler: BaseStickerView<out StickerModel>
    ): Boolean {
        val canTransform = if (stickerId.isTextSticker()) {
            clampFreeSticker(scale, stickerId, newRect)
        } else {
            clampRotatedSticker(scale, stickerId, newRect)
        }
        // Unknown ids give null here, which compares unequal to true, so an unknown sticker never
        // reports true.
        val isHit = stickerModels.find(stickerId)?.isHit() == true

        return isHit && canTransform
    }

    override fun onTransform(
        stickerId: Int,
        handler: BaseStickerView<out StickerModel>,
        oldRotation: Float,
        newRotation: Float,
        curRect: RectF,
        maxScale: Float
    ) {
    }

    /**
     * Shows a center guide while the sticker center lies within 2px of the container center on an
     * axis, and hides it once the center leaves that band. For example, with a 400px-wide unpadded
     * container whose left is 10, a newRect centerX of 211 maps to 201, which is 1px from 200, so
     * the vertical guide appears.
     */
    override fun onMove(
        stickerId: Int,
        dx: Float,
        dy: Float,
        newRect: RectF
    ) {
        // newRect arrives in the coordinates of containerLayout's parent, while getContainerBounds
        // is in the container's own coordinates.
        val rect = newRect.toContainerRect()
        if (abs(rect.centerX() - getContainerBounds().centerX()) <= 2f) {
            ensureOverlayViews()
            // Vibration fires only on entry: it happens when neither holder shows the line yet,
            // and never for text stickers.
            if (!getStickerStateHolder().value.centerVerticalLineVisible &&
                !getOverlayStateHolder().value.centerVerticalLine.visible && !stickerId.isTextSticker()
            ) vibrateOnce()

            if (stickerId.isTextSticker()) {
                // A text sticker's center guide stays hidden while a rotation line is visible or
                // while two or more of the guides counted by countSnapEdges are already visible,
                // which limits clutter.
                if (!getOverlayStateHolder().value.rotationLine.visible && countSnapEdges() < 2) {
                    getOverlayStateHolder().send(
                        { it.copy(centerVerticalLine = it.centerVerticalLine.copy(visible = true)) },
                        true
                    )
                }
            } else getStickerStateHolder().send(
                {
                    it.copy(
                        centerVerticalLineVisible = true,
                        centerVerticalLineAlpha = 1f
                    )
                }, true
            )

        } else {
            // Leaving the band hides only the line in the holder that matches this sticker's kind.
            if (stickerId.isTextSticker()) getOverlayStateHolder().send(
                { it.copy(centerVerticalLine = it.centerVerticalLine.copy(visible = false)) }, true
            )
            else getStickerStateHolder().send({
                it.copy(
                    centerVerticalLineVisible = false,
                    centerVerticalLineAlpha = 0f
                )
            }, true)
        }

        // Same rules as the vertical guide, applied to the Y axis.
        if (abs(rect.centerY() - getContainerBounds().centerY()) <= 2f) {
            ensureOverlayViews()
            if (!getStickerStateHolder().value.centerHorizontalLineVisible &&
                !getOverlayStateHolder().value.centerHorizontalLine.visible && !stickerId.isTextSticker()
            )
                vibrateOnce()
            if (stickerId.isTextSticker()) {
                if (!getOverlayStateHolder().value.rotationLine.visible && countSnapEdges() < 2) getOverlayStateHolder().send(
                    { it.copy(centerHorizontalLine = it.centerHorizontalLine.copy(visible = true)) },
                    true
                )

            } else getStickerStateHolder().send(
                {
                    it.copy(
                        centerHorizontalLineVisible = true,
                        centerHorizontalLineAlpha = 1f
                    )
                }, true
            )
        } else {
            if (stickerId.isTextSticker()) getOverlayStateHolder().send(
                { it.copy(centerHorizontalLine = it.centerHorizontalLine.copy(visible = false)) }, true
            )
            else getStickerStateHolder().send(
                {
                    it.copy(
                        centerHorizontalLineVisible = false,
                        centerHorizontalLineAlpha = 0f
                    )
                }, true
            )
        }
    }

    /**
     * Same routing and result rule as canTransform and canScale, with the rotation angle passed
     * through to the clamp.
     */
    override fun canRotate(degrees: Float, stickerId: Int, newRect: RectF): Boolean {
        val canTransform = if (stickerId.isTextSticker()) {
            clampFreeSticker(degrees, stickerId, newRect)
        } else {
            clampRotatedSticker(degrees, stickerId, newRect)
        }
        val isHit = stickerModels.find(stickerId)?.isHit() ?: false
        return isHit && canTransform
    }

    /**
     * Picks a guide by angle band, testing multiples of 180 first, then 90, then 45. That order
     * matters because every multiple of 180 is also a multiple of 90 and 45. Only the remainder is
     * compared, so 181 matches (181 % 180 = 1) while 179 does not (179 % 180 = 179). A vibration
     * fires only when no rotation line is shown yet.
     */
    override fun onRotate(degrees: Float, stickerId: Int, newRect: RectF) {
        val rect = newRect.toContainerRect()
        // Near 0 or 180 degrees, a horizontal line is drawn across the container through the
        // sticker center.
        if (abs(degrees % 180) <= 2f) {
            if (!getStickerStateHolder().value.rotationLineVisible &&
                !getOverlayStateHolder().value.rotationLine.visible
            ) {
                vibrateOnce()
            }
            ensureOverlayViews()
            if (!stickerId.isTextSticker()) {
                getStickerStateHolder().send({
                    it.copy(
                        rotationLineVisible = true,
                        rotationPoints = Pair(
                            PointF(getContainerBounds().left, rect.centerY()),
                            PointF(getContainerBounds().right, rect.centerY())
                        ),
                        rotationAlpha = 1f
                    )
                }, true)
            } else getOverlayStateHolder().send(
                {
                    it.copy(
                        rotationLine = it.rotationLine.copy(
                            visible = true,
                            startPoint = PointF(getContainerBounds().left, rect.centerY()),
                            endPoint = PointF(getContainerBounds().right, rect.centerY())
                        )
                    )
                }, true
            )
        } else if (abs(degrees % 90) <= 2f) {
            if (!getStickerStateHolder().value.rotationLineVisible && !getOverlayStateHolder().value.rotationLine.visible) vibrateOnce()
            ensureOverlayViews()
            if (stickerId.isTextSticker()) {
                getOverlayStateHolder().send(
                    {
                        it.copy(
                            rotationLine = it.rotationLine.copy(
                                visible = true,
                                startPoint = PointF(rect.centerX(), getContainerBounds().top),
                                endPoint = PointF(rect.centerX(), getContainerBounds().bottom)
                            )
                        )
                    }, true
                )
            } else {
                getStickerStateHolder().send(
                    {
                        it.copy(
                            rotationLineVisible = true,
                            rotationPoints = Pair(
                                PointF(rect.centerX(), getContainerBounds().top),
                                PointF(rect.centerX(), getContainerBounds().bottom)
                            ),
                            rotationAlpha = 1f
                        )
                    }, true
                )
            }
        } else if (abs(degrees % 45) <= 2f) {
            if (!getStickerStateHolder().value.rotationLineVisible && !getOverlayStateHolder().value.rotationLine.visible) vibrateOnce()
            ensureOverlayViews()
            // intersections of the diagonal through the sticker center with the container edges
            val tanValue = tan(Math.toRadians(degrees.toDouble()))
            // Worked example: container 0..400 by 0..800, center (200, 400), 45 degrees so tan is
            // about 1. leftY = 400 - 200 = 200, which is in range. topX = 200 - 400 = -200, which
            // is out. rightY = 600, which is in. bottomX = 600, which is out. The line runs from
            // (0,200) to (400,600).
            val leftY = rect.centerY() + (getContainerBounds().left - rect.centerX()) * tanValue
            val leftPoint = PointF(getContainerBounds().left, leftY.toFloat())
            val rightY = rect.centerY() + (getContainerBounds().right - rect.centerX()) * tanValue
            val rightPoint = PointF(getContainerBounds().right, rightY.toFloat())
            val topX = rect.centerX() + (getContainerBounds().top - rect.centerY()) / tanValue
            val topPoint = PointF(topX.toFloat(), getContainerBounds().top)
            val bottomX = rect.centerX() + (getContainerBounds().bottom - rect.centerY()) / tanValue
            val bottomPoint = PointF(bottomX.toFloat(), getContainerBounds().bottom)
            // Takes the first two in-range intersections in the order left, top, right, bottom. An
            // exact corner hit can satisfy two edges at the same point.
            var firstPoint: PointF? = null
            var secondPoint: PointF? = null
            if (leftPoint.y >= getContainerBounds().top && leftPoint.y <= getContainerBounds().bottom) {
                firstPoint = leftPoint
            }
            if (topPoint.x >= getContainerBounds().left && topPoint.x <= getContainerBounds().right) {
                if (firstPoint == null) {
                    firstPoint = topPoint
                } else {
                    secondPoint = topPoint
                }
            }
            if (rightPoint.y >= getContainerBounds().top && rightPoint.y <= getContainerBounds().bottom) {
                if (firstPoint == null) firstPoint = rightPoint
                else if (secondPoint == null) secondPoint = rightPoint
            }
            if (bottomPoint.x >= getContainerBounds().left && bottomPoint.x <= getContainerBounds().right) {
                if (firstPoint == null) firstPoint = bottomPoint
                else if (secondPoint == null) secondPoint = bottomPoint
            }
            // If fewer than two intersections fall on the container, neither holder is updated, so
            // whatever rotation line was shown before remains.
            if (firstPoint == null || secondPoint == null) return
            if (stickerId.isTextSticker()) {
                getOverlayStateHolder().send(
                    { it.copy(rotationLine = it.rotationLine.copy(visible = true, startPoint = firstPoint, endPoint = secondPoint)) },
                    true
                )
            } else {
                getStickerStateHolder().send({
                    it.copy(
                        rotationLineVisible = true,
                        rotationPoints = Pair(
                            firstPoint,
                            secondPoint
                        )
                    )
                }, true)
            }
        } else {
            // Outside all three bands, the rotation line is hidden in the holder for this
            // sticker's kind.
            if (stickerId.isTextSticker()) {
                getOverlayStateHolder().send({ it.copy(rotationLine = it.rotationLine.copy(visible = false)) }, true)
            } else {
                getStickerStateHolder().send({ it.copy(rotationLineVisible = false) }, true)
            }
        }
    }

    /**
     * True only when the sticker exists, is a TextStickerHolder, and getCanStartGesture() is true.
     * A TextStickerHolder that cannot start gestures therefore goes through clampRotatedSticker.
     */
    fun Int.isTextSticker(): Boolean {
        val sticker = stickerModels.find(this) as? TextStickerHolder
        return sticker != null && sticker.getCanStartGesture()
    }

    override fun onStyleChanged(stickerId: Int, handler: BaseStickerView<out StickerModel>) {}

    override fun onVisibilityChanged(stickerId: Int, visible: Boolean) {}

    /**
     * Same routing and result rule as canTransform, with the scale value passed as the clamp's
     * first argument.
     */
    override fun canScale(scale: Float, stickerId: Int, newRect: RectF): Boolean {
        val canTransform = if (stickerId.isTextSticker()) {
            clampFreeSticker(scale, stickerId, newRect)
        } else {
            clampRotatedSticker(scale, stickerId, newRect)
        }
        val isHit = stickerModels.find(stickerId)?.isHit() ?: false

        return isHit && canTransform
    }

    override fun onScaleEnd() {}

    override fun onGestureEnd() {}

    override fun onDragStart() {}
    override fun getPriority(): Int = 100

    override fun onAttach(
        stickerId: Int,
        handler: BaseStickerView<out StickerModel>,
        x: Float,
        y: Float
    ) {
    }

    override fun onFocusLost() {
    }

    override fun canDelete(stickerId: Int): Boolean = false

    /**
     * The predicate tests the model passed here. Each shrinking retry calls back into this method,
     * which builds a fresh predicate over the shrunken model.
     */
    fun clampStickerToBounds(stickerModel: BaseStickerModel): BaseStickerModel {
        return clampWithRetry(stickerModel) {
            !RectF(getLeftBoundValue(), getTopBound(), getRightBound(), getBottomBound())
                .contains(stickerModel.stickerBoundingRect)
        }
    }

    override fun onFocusGained() {
    }

    override fun onDelete(stickerId: Int) {
    }

    override fun onReset() {}

    override fun onRemove(stickerId: Int) {}

    /**
     * Shifts the model back inside the left, top, right and bottom bounds, then optionally adjusts
     * it for landscape and fits it to the content rect. If it is still outside, it shrinks by 10%
     * and tries again. When the predicate says no clamp is needed, only the landscape adjustment
     * applies.
     */
    fun clampWithRetry(
        stickerModel: BaseStickerModel,
        needClampContent: () -> Boolean
    ): BaseStickerModel {
        // The counter is decremented before anything else, so the budget check below sees the
        // count that includes this pass.
        clampRetryCount--
        val boundingRect = stickerModel.stickerBoundingRect
        val padding = ButtonDimenTokens.getBoundaryInset()
        // Only one side per axis is corrected, and left wins over right. Example: left bound 20,
        // rect left 5, padding 8 gives a delta of 23, so the rect's left ends at 28, one padding
        // inside the bound.
        val translateXDelta = when {
            boundingRect.left < getLeftBoundValue() -> getLeftBoundValue() - boundingRect.left + padding
            boundingRect.right > getRightBound() -> getRightBound() - boundingRect.right - padding
            else -> 0f
        }
        val translateYDelta = when {
            boundingRect.top < getTopBound() -> getTopBound() - boundingRect.top + padding
            boundingRect.bottom > getBottomBound() -> getBottomBound() - boundingRect.bottom - padding
            else -> 0f
        }
        // Captured before any change. The final containment check always compares against these
        // bounds, not against the landscape or content rects.
        val containerBoundGuideRect =
            RectF(getLeftBoundValue(), getTopBound(), getRightBound(), getBottomBound())
        if (needClampContent.invoke()) {
            var newModel = stickerModel.copy(
                translateX = stickerModel.translateX + translateXDelta,
                translateY = stickerModel.translateY + translateYDelta
            )
            val state = stickerState
            if (state != null && state.landscapeEnabled) {
                val landscapeBounds = stickerState?.getLandscapeBounds()
                // True when the sticker's original height is larger than the gap between the
                // landscape bounds' bottom and getBottomBound. The height is read from the
                // pre-translation rect.
                val isHeightExceedLandscapeBound = landscapeBounds != null && needClampContent() &&
                    boundingRect.height() > getBottomBound() - landscapeBounds.bottom
                val adjusted = stickerState?.adjustStickerForLandscape(
                    newModel,
                    isHeightExceedLandscapeBound
                )
                if (adjusted != null) {
                    newModel = adjusted
                }
            }
            // The content rect is applied after the landscape adjustment, so it has the last say
            // on position before the containment check.
            val provider = contentRectProvider
            if (provider != null) {
                val contentRect = provider.invoke()
                if (contentRect != null) {
                    newModel = fitStickerInside(
                        newModel, RectF(
                            contentRect.left.toFloat(),
                            contentRect.top.toFloat(),
                            contentRect.right.toFloat(),
                            contentRect.bottom.toFloat()
                        )
                    )
                }
            }

            // Example: scale 1.0 becomes 0.9 and then 0.81 on successive passes, until the model
            // fits or the budget runs out. The recursion goes through clampStickerToBounds, so
            // each pass re-evaluates whether clamping is still needed.
            if (!containerBoundGuideRect.contains(newModel.stickerBoundingRect) && clampRetryCount >= 0) {
                return clampStickerToBounds(newModel.copy(scale = newModel.scale * 0.9f))
            }
            // Reset whenever a pass returns here. Because the innermost pass returns first, the
            // counter is back at 100 before the next clamp begins.
            clampRetryCount = 100
            return newModel
        }
        // No clamp is needed here. A non-null landscape adjustment replaces the model; otherwise
        // it comes back unchanged.
        val state = stickerState
        if (state != null && state.landscapeEnabled) {
            val landscapeBounds = stickerState?.getLandscapeBounds()
            val isHeightExceedLandscapeBound = landscapeBounds != null && needClampContent() &&
                boundingRect.height() > getBottomBound() - landscapeBounds.bottom
            val adjusted = stickerState?.adjustStickerForLandscape(
                stickerModel,
                isHeightExceedLandscapeBound
            )
            if (adjusted != null) {
                return adjusted
            }
        }
        return stickerModel
    }

    /**
     * The same translate-then-shrink loop as clampWithRetry, applied to an arbitrary rect with its
     * own counter, fitRetryCount. The padding pushes the sticker inward past the violated edge by
     * that inset.
     */
    fun fitStickerInside(
        model: BaseStickerModel,
        bounds: RectF
    ): BaseStickerModel {
        fitRetryCount--
        val padding = ButtonDimenTokens.getBoundaryInset()
        val bound = model.stickerBoundingRect
        val translateXDelta = when {
            bound.left < bounds.left -> bounds.left - bound.left + padding
            bound.right > bounds.right -> bounds.right - bound.right - padding
            else -> 0f
        }
        val translateYDelta = when {
            bound.top < bounds.top -> bounds.top - bound.top + padding
            bound.bottom > bounds.bottom -> bounds.bottom - bound.bottom - padding
            else -> 0f
        }
        val updated = model.copy(
            translateX = model.translateX + translateXDelta,
            translateY = model.translateY + translateYDelta
        )
        // Keeps shrinking by 10% while the translated model still falls outside and the budget
        // lasts.
        if (!bounds.contains(updated.stickerBoundingRect) && fitRetryCount >= 0) {
            return fitStickerInside(updated.copy(scale = updated.scale * 0.9f), bounds)
        }
        fitRetryCount = 100
        return updated
    }

    /**
     * Checks all four edges against the cached bounds. Inside the snap band, a guide appears with
     * alpha 1 - distance/threshold. Past a bound, alpha is 1 and a move-back is flagged. Example:
     * left bound 20, threshold 30px, left at 35 gives alpha 1 - 15/30 = 0.5. Returns true if any
     * edge is crossed or the rect leaves the content rect.
     */
    fun clampRotatedSticker(degrees: Float, stickerId: Int, curRect: RectF): Boolean {
        stickerModels.find(stickerId)?.clear()
        // Matrix.mapRect replaces curRect with the axis-aligned bounding box of the rotated rect.
        // The caller's RectF is changed in place, and every later check uses that box.
        Matrix().apply {
            postRotate(degrees, curRect.centerX(), curRect.centerY())
            mapRect(curRect)
        }

        val isHit = stickerModels.find(stickerId)?.isHit() ?: false
        var needMoveBack = false
        if (curRect.left < getLeftBoundValue() + getSnapThreshold()) {
            ensureOverlayViews()
            var alpha = 1f
            // Vibrates when the edge is within 2px of the bound on either side; vibrateOnce
            // throttles repeats.
            if (abs(curRect.left - getLeftBoundValue()) <= 2f) {
                vibrateOnce()
            }
            if (curRect.left < getLeftBoundValue()) {
                needMoveBack = true
            } else {
                alpha = 1 - abs(curRect.left - getLeftBoundValue()) / getSnapThreshold()
            }

            // Guides are turned on only for a hit sticker, but they are turned off whatever the
            // hit state, so a miss cannot leave a line stranded.
            if (isHit) {
                getStickerStateHolder().send({
                    it.copy(
                        leftLineVisible = true,
                        leftLineAlpha = alpha
                    )
                }, true)
            }
            // The left edge toggles setTopVisible only when isVibrateEnabled is true, and the
            // right edge only when it is false, so exactly one side edge drives that toggle.
            if (isVibrateEnabled()) {
                val editorSizeChangeListener = guideListener
                if (editorSizeChangeListener != null) {
                    editorSizeChangeListener.setTopVisible(true)
                }
            }

        } else {
            if (isVibrateEnabled()) {
                val editorSizeChangeListener = guideListener
                if (editorSizeChangeListener != null) {
                    editorSizeChangeListener.setTopVisible(false)
                }
            }
            getStickerStateHolder().send({
                it.copy(
                    leftLineVisible = false,
                    leftLineAlpha = 0f
                )
            }, true)
        }

        if (curRect.right > getRightBound() - getSnapThreshold()) {
            ensureOverlayViews()
            var alpha = 1f
            if (abs(curRect.right - getRightBound()) <= 2f) {
                vibrateOnce()
            }
            if (curRect.right > getRightBound()) {
                needMoveBack = true
            } else {
                alpha = 1 - abs(curRect.right - getRightBound()) / getSnapThreshold()
            }
            if (isHit) getStickerStateHolder().send(
                {
                    it.copy(
                        rightLineVisible = true,
                        rightLineAlpha = alpha
                    )
                },
                true
            )
            if (!isVibrateEnabled()) {
                val editorSizeChangeListener = guideListener
                if (editorSizeChangeListener != null) {
                    editorSizeChangeListener.setTopVisible(true)
                }
            }

        } else {
            if (!isVibrateEnabled()) {
                val editorSizeChangeListener = guideListener
                if (editorSizeChangeListener != null) {
                    editorSizeChangeListener.setTopVisible(false)
                }
            }
            getStickerStateHolder().send({
                it.copy(
                    rightLineVisible = false,
                    rightLineAlpha = 0f
                )
            }, true)
        }

        if (curRect.top < getTopBound() + getSnapThreshold()) {
            ensureOverlayViews()
            var alpha = 1f
            if (abs(curRect.top - getTopBound()) <= 2f) {
                vibrateOnce()
            }
            if (curRect.top < getTopBound()) {
                needMoveBack = true
            } else {
                alpha = 1 - abs(curRect.top - getTopBound()) / getSnapThreshold()
            }
            // Near the top edge, guideListener is also refreshed. If its showOnLaunch is set, the
            // same fading alpha is pushed to its animator as guideShowAlpha.
            if (isHit) {
                getStickerStateHolder().send({
                    it.copy(
                        topLineVisible = true,
                        topLineAlpha = alpha
                    )
                }, true)
                val editSizeListener = this.guideListener
                if (editSizeListener != null) {
                    val currentAlpha = alpha
                    editSizeListener.refresh()
                    if (editSizeListener.showOnLaunch) {
                        editSizeListener.animator.send({ it.copy(guideShowAlpha = currentAlpha) }, true)
                    }
                }
            }
            // The top band drives setBottomVisible and the bottom band drives setRightVisible,
            // both regardless of the hit state.
            val editorSizeChangeListener = this.guideListener
            if (editorSizeChangeListener != null) {
                editorSizeChangeListener.setBottomVisible(true)
            }

        } else {
            getStickerStateHolder().send(
                { it.copy(topLineVisible = false, topLineAlpha = 0f) },
                true
            )
            val editorSizeChangeListener = guideListener
            if (editorSizeChangeListener != null) {
                editorSizeChangeListener.setBottomVisible(false)
            }

        }

        if (curRect.bottom > getBottomBound() - getSnapThreshold()) {
            ensureOverlayViews()
            var alpha = 1f
            if (abs(curRect.bottom - getBottomBound()) <= 2f) {
                vibrateOnce()
            }
            if (curRect.bottom > getBottomBound()) {
                needMoveBack = true
            } else {
                alpha = 1 - abs(curRect.bottom - getBottomBound()) / getSnapThreshold()
            }
            if (isHit) getStickerStateHolder().send({
                it.copy(
                    bottomLineVisible = true,
                    bottomLineAlpha = alpha
                )
            }, true)
            val editorSizeChangeListener = guideListener
            if (editorSizeChangeListener != null) {
                editorSizeChangeListener.setRightVisible(true)
            }

        } else {
            getStickerStateHolder().send(
                {
                    it.copy(
                        bottomLineVisible = false,
                        bottomLineAlpha = 0f
                    )
                },
                true
            )
            val editorSizeChangeListener = guideListener
            if (editorSizeChangeListener != null) {
                editorSizeChangeListener.setRightVisible(false)
            }

        }
        // Checked after all four edges, so the guides are already updated even when this returns
        // true early.
        val contentRectProvider = contentRectProvider
        if (contentRectProvider != null) {
            val contentRect = contentRectProvider.invoke()
            // outside the content rect
            if (contentRect != null && !RectF(
                    contentRect.left.toFloat(),
                    contentRect.top.toFloat(),
                    contentRect.right.toFloat(),
                    contentRect.bottom.toFloat()
                ).contains(curRect)
            ) {
                return true
            }
        }
        return needMoveBack
    }

    /**
     * Text-sticker counterpart of clampRotatedSticker. Its top and bottom guides use snapTopLimit
     * and snapBottomLimit, go to the gradient holder, and show only for a hit sticker unless
     * landscape mode is on and the sticker is a TextStickerHolder. The left and right edges only
     * toggle guideListener. The result depends only on the top and bottom bounds.
     */
    fun clampFreeSticker(degrees: Float, stickerId: Int, curRect: RectF): Boolean {
        // Example: a captured container top of 100 and 16dp equal to 48px at 3x give snapTopLimit
        // 148. A 2000px-tall container gives snapBottomLimit 1952.
        val rotationPadding = rotationState.value + 16.dpToPx.roundPx
        snapTopLimit = rotationPadding
        snapBottomLimit = containerLayout.height - bottomOffsetLazy.value - 16.dpToPx.roundPx
        Matrix().apply {
            postRotate(degrees, curRect.centerX(), curRect.centerY())
            mapRect(curRect)
        }
        val isHit = stickerModels.find(stickerId)?.isHit() ?: false
        val isLandscapeEnabled = stickerState?.landscapeEnabled ?: false
        val isTextStickerHolder = stickerModels.find(stickerId) is TextStickerHolder
        val showGuide = isHit && (!isLandscapeEnabled || !isTextStickerHolder)
        if (curRect.left < getLeftBound() + getSnapThreshold()) {
            ensureOverlayViews()
            if (isVibrateEnabled()) {
                val editorSizeChangeListener = guideListener
                if (editorSizeChangeListener != null) {
                    editorSizeChangeListener.setTopVisible(true)
                }
            }
        } else {
            if (isVibrateEnabled()) {
                val editorSizeChangeListener = guideListener
                if (editorSizeChangeListener != null) {
                    editorSizeChangeListener.setTopVisible(false)
                }
            }
        }

        if (curRect.right > getRightInnerBound() - getSnapThreshold()) {
            ensureOverlayViews()
            if (!isVibrateEnabled()) {
                val editorSizeChangeListener = guideListener
                if (editorSizeChangeListener != null) {
                    editorSizeChangeListener.setTopVisible(true)
                }
            }
        } else {
            if (!isVibrateEnabled()) {
                val editorSizeChangeListener = guideListener
                if (editorSizeChangeListener != null) {
                    editorSizeChangeListener.setTopVisible(false)
                }
            }
        }

        if (curRect.top < snapTopLimit + getSnapThreshold()) {
            ensureOverlayViews()
            // Fades from 0 at the inner side of the band to 1 at the limit, and stays 1 past it.
            // Example: threshold 30, limit 148, top 163 gives 1 - 15/30 = 0.5.
            val alpha =
                if (curRect.top >= snapTopLimit) 1 - abs(curRect.top - snapTopLimit) / getSnapThreshold() else 1f
            if (showGuide) {
                val editSizeListener = this.guideListener
                if (editSizeListener != null) {
                    editSizeListener.refresh()
                    if (editSizeListener.showOnLaunch) {
                        editSizeListener.animator.send({ it.copy(guideShowAlpha = alpha) }, true)
                    }
                }
            }
            val editorSizeChangeListener = this.guideListener
            if (editorSizeChangeListener != null) {
                editorSizeChangeListener.setBottomVisible(true)
            }
        } else {
            // Outside the band the top line is hidden even when showGuide is false, so a line
            // shown earlier does not stay.
            getOverlayStateHolder().send(
                { it.copy(topLine = it.topLine.copy(visible = false)) },
                true
            )
            val editorSizeChangeListener = guideListener
            if (editorSizeChangeListener != null) {
                editorSizeChangeListener.setBottomVisible(false)
            }
        }

        if (curRect.bottom > snapBottomLimit - getSnapThreshold()) {
            ensureOverlayViews()
            val editorSizeChangeListener = guideListener
            if (editorSizeChangeListener != null) {
                editorSizeChangeListener.setRightVisible(true)
            }

        } else {
            getOverlayStateHolder().send(
                { it.copy(bottomLine = it.bottomLine.copy(visible = false)) },
                true
            )
            val editorSizeChangeListener = guideListener
            if (editorSizeChangeListener != null) {
                editorSizeChangeListener.setRightVisible(false)
            }
        }
        // A visible rotation line takes precedence: while it shows, both top and bottom gradient
        // lines are hidden.
        if (showGuide) {
            if (!getOverlayStateHolder().value.rotationLine.visible) {

                if (curRect.top < snapTopLimit + getSnapThreshold()) {
                    var alpha = 1f
                    if (curRect.top >= snapTopLimit) {
                        alpha = 1 - abs(curRect.top - snapTopLimit) / getSnapThreshold()
                    }
                    getOverlayStateHolder().send({
                        it.copy(topLine = it.topLine.copy(visible = true, alpha = alpha))
                    }, true)
                }

                if (curRect.bottom > snapBottomLimit - getSnapThreshold()) {
                    var alpha = 1f
                    // Mirror of the top formula. Below the limit the alpha falls toward 0 across
                    // the band, and past the limit it stays 1.
                    if (curRect.bottom <= snapBottomLimit) {
                        alpha = 1 - abs(curRect.bottom - snapBottomLimit) / getSnapThreshold()
                    }
                    getOverlayStateHolder().send(
                        {
                            it.copy(bottomLine = it.bottomLine.copy(visible = true, alpha = alpha))
                        },
                        true
                    )
                }
            } else {
                getOverlayStateHolder().send(
                    { it.copy(topLine = it.topLine.copy(visible = false)) },
                    true
                )
                getOverlayStateHolder().send(
                    { it.copy(bottomLine = it.bottomLine.copy(visible = false)) },
                    true
                )
            }
        }
        // Uses the cached bounds, not the snap limits, so the guides can appear without a
        // move-back being reported.
        return curRect.top < getTopBound() || curRect.bottom > getBottomBound()
    }

    /**
     * Recomputed only when dirty, and the flag is cleared here. An explicit topMGlass margin wins.
     * Otherwise the offset is 88dp, or, with a fixed-layout StickerTouchHandler4, status bar +
     * toolbar + 31dp minus the container's top margin. Example: 72 + 150 + 93 - 100 = 215. The
     * offset is never less than 31dp.
     */
    fun getTopBound(): Float {
        if (topBoundDirty) {
            topBoundDirty = false
            val topMargin = viewConfig.topMGlass
            if (topMargin != null) {
                cachedTopBound = getContainerBounds().top + topMargin.dpToPx
            } else {
                var offset = 88.dpToPx
                val stickerTouchHandler = serviceLocator.locate(StickerTouchHandler4::class)
                if (stickerTouchHandler != null && stickerTouchHandler.fixedLayout) {
                    val fixedOffset = ScreenUtils3.getStatusBarHeight(stickerTouchHandler.context) +
                        ButtonDimenTokens.getToolbarHeight() + 31f.dpToPx.roundPx
                    val layoutTopMargin =
                        (containerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    offset = (fixedOffset - layoutTopMargin).toFloat()
                }
                cachedTopBound = getContainerBounds().top + maxOf(offset, 31f.dpToPx)
            }
        }
        return cachedTopBound
    }

    /**
     * Recomputes from the container bottom minus borderLineBottomMargin in dp whenever
     * bottomBoundDirty is set.
     */
    fun getBottomBound(): Float {
        if (bottomBoundDirty) {
            cachedBottomBound = getContainerBounds().bottom - viewConfig.borderLineBottomMargin.dpToPx
        }
        return cachedBottomBound
    }

    /**
     * The configured right margin is used only when it is non-null and dismissRTL is set.
     * Otherwise an RTL layout uses the regular horizontal margin and an LTR layout uses the large
     * one.
     */
    fun getRightBound(): Float {
        if (rightBoundDirty) {
            val rightMargin = viewConfig.borderLineRightMargin
            cachedRightBound = if (rightMargin != null && viewConfig.dismissRTL) {
                getContainerBounds().right - rightMargin.dpToPx
            } else {
                getContainerBounds().right - if (DisplayUtils.isRtlLayout(context)) {
                    ButtonDimenTokens.getHorizontalMargin()
                } else {
                    ButtonDimenTokens.getHorizontalMarginLarge()
                }
            }
        }
        return cachedRightBound
    }

    /**
     * Clears its flag and caches the result. It mirrors getRightBound, with the large and regular
     * margins swapped by layout direction.
     */
    fun getLeftBoundValue(): Float {
        if (leftBoundDirty) {
            leftBoundDirty = false
            val leftMargin = viewConfig.borderLineLeftMargin
            cachedLeftBound = if (leftMargin != null && viewConfig.dismissRTL) {
                getContainerBounds().left + leftMargin.dpToPx
            } else {
                if (DisplayUtils.isRtlLayout(context)) {
                    ButtonDimenTokens.getHorizontalMarginLarge().toFloat()
                } else {
                    ButtonDimenTokens.getHorizontalMargin().toFloat()
                }
            }
        }
        return cachedLeftBound
    }

    /**
     * Not cached. Only clampFreeSticker uses it. In RTL, wideEdgeInset is truncated to a whole
     * number before conversion.
     */
    fun getLeftBound(): Float {
        return if (DisplayUtils.isRtlLayout(context)) {
            ButtonDimenTokens.wideEdgeInset.value.toInt().toFloat()
        } else {
            ButtonDimenTokens.getEdgeInset().toFloat()
        }
    }

    /**
     * Mirror of getLeftBound measured in from the container's right edge, with the two insets
     * swapped by layout direction.
     */
    fun getRightInnerBound(): Float {
        return getContainerBounds().right - if (DisplayUtils.isRtlLayout(context)) {
            ButtonDimenTokens.getEdgeInset()
        } else {
            ButtonDimenTokens.wideEdgeInset.value.toInt()
        }
    }

    /**
     * A zero-height rect across the container's vertical center, used by stateLazy.
     */
    fun getHorizontalGuideRect(): RectF {
        return RectF(
            getContainerBounds().left,
            getContainerBounds().centerY(),
            getContainerBounds().right,
            getContainerBounds().centerY()
        )
    }

    /**
     * A zero-width rect down the container's horizontal center, used by stateLazy.
     */
    fun getVerticalGuideRect(): RectF {
        return RectF(
            getContainerBounds().centerX(),
            getContainerBounds().top,
            getContainerBounds().centerX(),
            getContainerBounds().bottom
        )
    }

    /**
     * Built fresh from the current size and padding on each call. Before layout, width and height
     * are 0, so the rect collapses.
     */
    fun getContainerBounds(): RectF {
        return RectF(
            containerLayout.paddingStart.toFloat(),
            containerLayout.paddingTop.toFloat(),
            containerLayout.width - containerLayout.paddingEnd.toFloat(),
            containerLayout.height - containerLayout.paddingBottom.toFloat()
        )
    }

    /**
     * Subtracting the container's left and top converts a rect from the parent's coordinates into
     * the container's own. Example: left 210 with the container at left 10 gives 200.
     */
    fun RectF.toContainerRect(): RectF {
        return RectF(
            this.left - containerLayout.left,
            this.top - containerLayout.top,
            this.right - containerLayout.left,
            this.bottom - containerLayout.top
        )
    }

    fun getSnapThreshold(): Float {
        return snapThresholdLazy.value
    }

    fun getStickerStateHolder(): ObservableState3<StickerBorderLineModel> {
        return lineStateHolder.value
    }

    fun getOverlayStateHolder(): ObservableState3<GradientStickerGuideLineModel> {
        return guideStateHolder.value
    }

    // guide views are created on first use
    fun ensureOverlayViews() {
        // The gradient view goes into overlayContainer with full-size params, and its top margin
        // is set to the container's top so that container-relative rects line up. Each listed
        // property is observed and invalidates the view when it changes.
        if (viewConfig.enableGradientGuideLine && boundsOverlay == null) {
            val gradientView = GradientGuideView(context)
            val params = FrameLayout.LayoutParams(-1, -1)
            params.topMargin = containerLayout.top
            overlayContainer.addView(gradientView, params)
            ElevationUtils.setElevation(gradientView, 100101f)
            gradientView.state = getOverlayStateHolder()
            gradientView.lifecycleOwner = lifecycleOwner
            gradientView.strokePaint.isAntiAlias = true
            gradientView.strokePaint.style = Paint.Style.STROKE
            gradientView.fillPaint.isAntiAlias = true
            gradientView.fillPaint.style = Paint.Style.FILL
            gradientView.setWillNotDraw(false)
            for (property in listOf(
                GradientStickerGuideLineModel::leftLine,
                GradientStickerGuideLineModel::rightLine,
                GradientStickerGuideLineModel::topLine,
                GradientStickerGuideLineModel::bottomLine,
                GradientStickerGuideLineModel::centerHorizontalLine,
                GradientStickerGuideLineModel::centerVerticalLine,
                GradientStickerGuideLineModel::rotationLine,
                GradientStickerGuideLineModel::leftWarningAreaLine,
                GradientStickerGuideLineModel::rightWarningAreaLine
            )) {
                // state was assigned just above, so this check passes and every property gets an
                // observer.
                val state = gradientView.state
                if (state != null) {
                    state.selectLive(property).observe(gradientView.lifecycleOwner) { gradientView.invalidate() }
                }
            }
            boundsOverlay = gradientView
        }
        if (guideOverlay == null) {
            val lineView = LineGuideView(context)
            guideOverlay = lineView
            val params = FrameLayout.LayoutParams(-1, -1)
            // The line view goes directly into containerLayout, so its coordinates already match
            // getContainerBounds.
            containerLayout.addView(lineView, params)
            ElevationUtils.setElevation(lineView, 100101f)
            lineView.state = getStickerStateHolder()
            lineView.lifecycleOwner = lifecycleOwner
            lineView.paint = Paint()
            lineView.paint.color = ResourceUtils.getColor(lineView.context, R.color.cx)
            lineView.paint.isAntiAlias = true
            lineView.paint.style = Paint.Style.STROKE
            lineView.paint.strokeWidth = DensityUtils.dpToPx(1.5f, lineView.context)
            lineView.paint.setShadowLayer(10f, 0f, 0f, -7829368)
            lineView.setWillNotDraw(false)
            lineView.dashEffect = DashPathEffect(
                floatArrayOf(
                    DensityUtils.dpToPx(2f, lineView.context),
                    DensityUtils.dpToPx(1f, lineView.context)
                ), 0f
            )

            // Both the visibility and alpha properties are observed only while the owner is at
            // least STARTED, so redraws stop while the screen is in the background.
            for (property in listOf(
                StickerBorderLineModel::leftLineVisible,
                StickerBorderLineModel::rightLineVisible,
                StickerBorderLineModel::topLineVisible,
                StickerBorderLineModel::bottomLineVisible,
                StickerBorderLineModel::centerHorizontalLineVisible,
                StickerBorderLineModel::centerVerticalLineVisible,
                StickerBorderLineModel::rotationLineVisible
            )) {
                lineView.state.selectLive(property).observeWithState(
                    lineView.lifecycleOwner,
                    Lifecycle.State.STARTED
                ) { lineView.invalidate() }
            }

            for (property in listOf(
                StickerBorderLineModel::leftLineAlpha,
                StickerBorderLineModel::rightLineAlpha,
                StickerBorderLineModel::topLineAlpha,
                StickerBorderLineModel::bottomLineAlpha,
                StickerBorderLineModel::centerVerticalLineAlpha,
                StickerBorderLineModel::centerHorizontalLineAlpha,
                StickerBorderLineModel::rotationAlpha
            )) {
                lineView.state.selectLive(property).observeWithState(
                    lineView.lifecycleOwner,
                    Lifecycle.State.STARTED
                ) { lineView.invalidate() }
            }
        }
    }

    fun isVibrateEnabled(): Boolean {
        return vibrateEnabledState.value
    }

    /**
     * After this call, each cached bound is rebuilt from the current container and config on its
     * next read.
     */
    fun resetDirtyFlags() {
        topBoundDirty = true
        bottomBoundDirty = true
        leftBoundDirty = true
        rightBoundDirty = true
    }

    /**
     * Throttled to one buzz per 200 ms. Example: calls at 1000 and 1150 produce one vibration; a
     * call at 1250 fires again because 250 > 200. Any Throwable, including a failed cast, is
     * caught so that a gesture never fails because of haptics.
     */
    fun vibrateOnce() {
        val now = System.currentTimeMillis()
        if (now - lastVibrateTime > 200L) {
            lastVibrateTime = now
            try {
                (vibratorLazy.value as Vibrator).vibrate(30L)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Posted to the container's message queue through HandlerHook.viewPost, so it runs later on
     * the view's thread. It makes sure the overlays exist, then shows the rotation line with the
     * given degree.
     */
    fun postDelayedRotate(degree: Float) {
        HandlerHook.viewPost(containerLayout, Runnable {
            ensureOverlayViews()
            getStickerStateHolder().send(
                {
                    it.copy(
                        rotationLineVisible = true,
                        rotationDegree = degree
                    )
                },
                true
            )
        })
    }

    /**
     * Posted the same way. It replaces the whole line model with a default instance, which clears
     * alphas and rotation data as well, unlike resetGuides.
     */
    fun postDelayedReset() {
        HandlerHook.viewPost(containerLayout, Runnable {
            getStickerStateHolder().send({ StickerBorderLineModel() }, true)
        })
    }

    /**
     * Counts how many of four gradient lines are visible, giving 0 to 4. onMove shows a text
     * sticker's center guide only while this is below 2.
     */
    fun countSnapEdges(): Int {
        val guideRatio = run {
            var count = 0
            listOf(
                getOverlayStateHolder().value.blueGuideLine,
                getOverlayStateHolder().value.leftLine,
                getOverlayStateHolder().value.centerVerticalLine,
                getOverlayStateHolder().value.centerHorizontalLine
            ).forEach { grouped ->
                if (grouped.visible) count++
            }
            count
        }
        return guideRatio
    }

    /**
     * The gradient state is cleared only when gradient guides are enabled. The line state has its
     * listed visibility flags cleared but keeps its alpha values. All three guideListener toggles
     * are turned off.
     */
    fun resetGuides() {
        if (viewConfig.enableGradientGuideLine) getOverlayStateHolder().send(
            {
                it.copy(
                    topLine = it.topLine.copy(visible = false),
                    bottomLine = it.bottomLine.copy(visible = false),
                    blueGuideLine = it.blueGuideLine.copy(visible = false),
                    leftLine = it.leftLine.copy(visible = false),
                    rightLine = it.rightLine.copy(visible = false),
                    centerVerticalLine = it.centerVerticalLine.copy(visible = false),
                    centerHorizontalLine = it.centerHorizontalLine.copy(visible = false),
                    rotationLine = it.rotationLine.copy(visible = false),
                    leftWarningAreaLine = it.leftWarningAreaLine.copy(visible = false),
                    rightWarningAreaLine = it.rightWarningAreaLine.copy(visible = false),
                    showSpecialLine = false
                )
            }, true
        )
        getStickerStateHolder().send({
            it.copy(
                leftLineVisible = false,
                rightLineVisible = false,
                topLineVisible = false,
                bottomLineVisible = false,
                centerHorizontalLineVisible = false,
                rotationLineVisible = false
            )
        }, true)
        val editorSizeChangeListener = guideListener
        if (editorSizeChangeListener != null) {
            editorSizeChangeListener.setBottomVisible(false)
        }
        val editSizeChangeListener = this.guideListener
        if (editSizeChangeListener != null) {
            editSizeChangeListener.setTopVisible(false)
        }
        val editorSizeChangeListener1 = this.guideListener
        if (editorSizeChangeListener1 != null) {
            editorSizeChangeListener1.setRightVisible(false)
        }
    }

}

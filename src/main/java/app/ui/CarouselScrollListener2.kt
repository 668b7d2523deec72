/*
 * Drives the effect carousel from RecyclerView scroll callbacks. onScrolled sorts each child into
 * a zone by where its leading edge sits against three lazily cached reference positions, then
 * scales, translates or hides it, fades the record circle and picks settle and drag candidates.
 * onScrollStateChanged commits the centered item's effect when scrolling goes idle, and asks the
 * host to intercept other touches while dragging or settling. Results leave through the function
 * parameters and the actions object. The fields lastSmoothPosition, lastSettledPosition and
 * lastDraggingPosition stop the same position from firing its callbacks twice in a row.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.experiment.SimplifyCameraPermissionExperiment
import com.ss.android.ugc.aweme.experiment.SimplifyCameraPermissionExperimentV2Gif
import com.ss.android.ugc.slideslip.view.CarouselLayoutManager
import kotlin.math.abs
import kotlin.math.min

class CarouselScrollListener2(
    private val scene: EffectCarouselScene,
    private val layoutManager: CarouselLayoutManager,
    private val adapter: CarouselAdapter,
    private val centerViewFinder: CenterViewFinder,
    private val actions: CameraEffectCarouselActions,
    private val circleView: CircleView,
    private val isRtl: Boolean,
    private val scaleFactor: Float,
    private var containerWidth: Int,
    onDraggingChangedFunction: MoveParentViewFunction,
    onItemClickFunction: CarouselItemClickFunction,
    onSlideSelectedFunction: SlideSelectedFunction,
    reportVisibleFunction: ReportVisibleFunction
) : ScrollListenerBase() {
    /**
     * Extra shift, in dp, added to the translation of items in the record center zone; its sign
     * follows the layout direction.
     */
    private val offsetDp = 12
    private val onDraggingChanged = onDraggingChangedFunction
    private val onSelectionChanged = onItemClickFunction
    private val onItemSettled = onSlideSelectedFunction
    private val onIdle = reportVisibleFunction
    /**
     * These experiment values are read once, on first use, and then kept for the listener's
     * lifetime.
     */
    private val disableCenterOnIdle by lazy { CameraExperimentUtils.shouldDisableCenterOnIdle() }
    private val speedThreshold by lazy { CameraExperimentUtils.getCameraEffectCarouselSpeedThreshold() }
    private val isCenterScaleEnabled by lazy { CameraExperimentUtils.getCameraEffectCarouselCenterScaleEnabled() }
    private val isLoopEnabled by lazy { CameraExperimentUtils.getCameraEffectCarouselLoopEnabled() }
    /**
     * Last position handled by updateRecordVisibility, or -1 for none; smoothScrollToItem also
     * uses it to choose between jumping and smooth scrolling.
     */
    private var lastSmoothPosition = -1
    /**
     * Starts at construction time, so the first onScrolled measures its interval from when the
     * listener was created.
     */
    private var lastScrollTime = System.currentTimeMillis()
    private var isDragging = false
    private var lastDraggingPosition = -1
    /**
     * Created on the first settle that vibrates; it stays null while the scene has no context, and
     * creation is then retried on the next settle.
     */
    private var tipView: VibratorHelper3? = null
    /**
     * Position that last fired onItemSettled; reset to -1 whenever no child is near secondEdge, so
     * settling on the same item again fires again.
     */
    private var lastSettledPosition = -1
    private val maxScale by lazy { CarouselScaleConfig.centerScale.toFloat() }
    /**
     * Lower scale bound for the center zone, mirrored below 1 by scaleFactor; e.g. maxScale 1.2
     * and scaleFactor 0.5 give 1 - 0.2 × 0.5 = 0.9.
     */
    private val minScale by lazy { 1f - (maxScale - 1f) * scaleFactor }
    /**
     * -1 marks "not computed yet"; the getters below fill these caches on first read, and nothing
     * shown clears them.
     */
    private var cachedCenterX = -1
    private var cachedLeftEdge = -1
    private var cachedSecondEdge = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        CarouselLogger.log("CarouselViewScrollListener", "carousel view onScrollStateChanged, new state: $newState")
        // onScrolled reads this flag to decide whether to send drag-time selections.
        isDragging = newState == SCROLL_STATE_DRAGGING

        when (newState) {
            SCROLL_STATE_IDLE -> {
                // Idle sends true; the NullSlipEffect-free branch can follow it with false when
                // the centered item is position 0 and disableCenterOnIdle is set.
                onDraggingChanged(true)
                val touchedView = centerViewFinder.findCenterView(layoutManager)
                if (touchedView != null) {
                    val offset = centerViewFinder.computeOffset(layoutManager, touchedView)
                    // When the center view is within 2 px of the snap point, it is forced to full
                    // scale with no translation, clearing what onScrolled left behind.
                    if (abs(offset[0]) < 2) {
                        applyItemScale(touchedView, maxScale)
                        ViewTransformHelper.setTranslationX(touchedView, 0f)
                    }
                }

                // A missing center view or a tag that isn't an Int skips selection, but touch
                // release and the circle alpha below still run.
                val position = touchedView?.tag as? Int
                if (position != null) {
                    val effect = adapter.getItem(position)
                    if (effect != null) {
                        // A NullSlipEffect is selected, and the item before it (if any) is then
                        // reported through onSelectionChanged with true.
                        if (effect is NullSlipEffect) {
                            actions.onEffectSelected.invoke(effect, position, false)
                            if (position - 1 >= 0) {
                                val previousEffect = adapter.getItem(position - 1)
                                if (previousEffect != null) {
                                    onSelectionChanged.invoke(position - 1, previousEffect, true)
                                }
                            }
                        } else {
                            if (disableCenterOnIdle && position == 0) {
                                onDraggingChanged(false)
                            }
                            updateRecordVisibility(position)
                            CarouselLogger.log("CarouselViewScrollListener", "SCROLL_STATE_IDLE in position: $position effect: ${EffectClassResolver.resolve(effect).name}")
                            actions.onEffectSelected.invoke(effect, position, false)
                            onIdle.invoke()
                        }
                    }
                }
                // Touch interception is released, and the circle alpha snaps to fully shown or
                // hidden to match its visibility, undoing any partial fade from onScrolled.
                actions.interceptOtherTouchEvents.invoke(false)
                if (circleView.visibility == View.VISIBLE) {
                    ViewAlphaHook.beforeSetAlpha(circleView)
                    circleView.alpha = 1.0f
                } else {
                    ViewAlphaHook.beforeSetAlpha(circleView)
                    circleView.alpha = 0.0f
                }
            }
            // Dragging and settling are handled the same way: not idle, and other touches are
            // intercepted.
            SCROLL_STATE_DRAGGING -> {
                onDraggingChanged(false)
                actions.interceptOtherTouchEvents.invoke(true)
            }
            SCROLL_STATE_SETTLING -> {
                onDraggingChanged(false)
                actions.interceptOtherTouchEvents.invoke(true)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val now = System.currentTimeMillis()
        val timeDiff = now - lastScrollTime
        lastScrollTime = now
        // Speed is in pixels per millisecond: dx 30 over 10 ms gives 3.0. A zero interval, as with
        // two calls in the same millisecond, counts as speed 0.
        val scrollSpeed = if (timeDiff > 0) abs(dx.toFloat() / timeDiff.toFloat()) else 0f
        // True when the speed is above the threshold.
        val isScrollingSlow = scrollSpeed > speedThreshold

        var selectedPosition = -1
        var nearestView: View? = null
        var minDistance = Int.MAX_VALUE

        // Each child is placed in one of three zones by its leading edge: the right edge in RTL,
        // the left edge otherwise.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val end = if (isRtl) layoutManager.getDecoratedRight(child) else layoutManager.getDecoratedLeft(child)

            // Zone 1 is at or past centerX, with 2 px tolerance. Progress is distance from centerX
            // over the centerX–leftEdge span: with centerX 900 and leftEdge 648 (span 252), an
            // edge at 1026 gives 0.5, halfway between maxScale and minScale. Past the full span
            // the child is hidden and its transforms are reset.
            if (if (isRtl) end <= centerX + 2 else end >= centerX - 2) {
                val scaleProgress = abs(centerX - end).toFloat() / abs(centerX - leftEdge)
                if (scaleProgress > 1.0f) {
                    ViewTransformHelper.setVisibility(View.INVISIBLE, child)
                    ViewTransformHelper.setScaleX(child, 1.0f)
                    ViewTransformHelper.setScaleY(child, 1.0f)
                    ViewTransformHelper.setTranslationX(child, 0.0f)
                } else {
                    CarouselLogger.log(
                        "CarouselViewScrollListener",
                        "child: $i is scaling in the record center end=$end secondEnd=$centerX progress=$scaleProgress"
                    )
                    ViewTransformHelper.setVisibility(View.VISIBLE, child)
                    val scale = minScale + (maxScale - minScale) * (1.0f - min(scaleProgress, 1f))
                    child.pivotX = DpUtils.dp(84) / 2f - DpUtils.dp(2)
                    child.pivotY = DpUtils.dp(84) / 2f - DpUtils.dp(2)
                    ViewTransformHelper.setScaleX(child, scale)
                    ViewTransformHelper.setScaleY(child, scale)
                    // The translation pulls the child back by its distance past centerX, plus the
                    // offsetDp shift, so it stays pinned near the center while it shrinks.
                    ViewTransformHelper.setTranslationX(
                        child,
                        if (isRtl) {
                            (centerX - end).toFloat() - DimensionUtils.toPx(DpUtils.dp(offsetDp))
                        } else {
                            (centerX - end).toFloat() + DimensionUtils.toPx(DpUtils.dp(offsetDp))
                        }
                    )
                }
            } else if (if (isRtl) end >= leftEdge else end <= leftEdge) {
                ViewTransformHelper.setVisibility(View.VISIBLE, child)
                ViewTransformHelper.setScaleX(child, 1.0f)
                ViewTransformHelper.setScaleY(child, 1.0f)
                ViewTransformHelper.setTranslationX(child, 0.0f)
            } else {
                // Zone 3 lies between leftEdge and centerX, and the scale grows from 1 toward
                // maxScale as the edge nears the center. With span 252 and an edge 126 px short,
                // progress is 0.5, so the scale is 1 + (maxScale - 1) × 0.5 and a visible circle
                // gets alpha 0.5.
                ViewTransformHelper.setVisibility(View.VISIBLE, child)
                ViewTransformHelper.setTranslationX(child, 0.0f)
                val scaleProgress = 1.0f - abs(centerX - end).toFloat() / abs(centerX - leftEdge)
                CarouselLogger.log(
                    "CarouselViewScrollListener",
                    "child: $i is animating dx=$dx dy=$dy end=$end secondEnd=$centerX scale progress=$scaleProgress"
                )
                // If several children fall in this zone, the last one iterated sets
                // selectedPosition.
                selectedPosition = child.tag as? Int ?: -1
                if (circleView.visibility == View.VISIBLE) {
                    ViewAlphaHook.beforeSetAlpha(circleView)
                    circleView.alpha = 1.0f - scaleProgress
                }
                val scale = 1.0f + (maxScale - 1.0f) * scaleProgress
                applyItemScale(child, scale)
            }

            // nearestView becomes the first child past secondEdge, and is replaced only by a later
            // child past it that is closer than every child seen so far. minDistance counts
            // children on both sides.
            val diff = if (isRtl) end < secondEdge else end > secondEdge
            if (diff) {
                if (nearestView == null) nearestView = child
            }
            if (abs(end - secondEdge) < minDistance) {
                minDistance = abs(end - secondEdge)
                if (diff) nearestView = child
            }
        }

        // While an item moves into the center, the record circle's visibility follows the item
        // just before it.
        if (selectedPosition > 0) {
            val previousPosition = selectedPosition - 1
            if (previousPosition != lastSmoothPosition) {
                val effect = adapter.getItem(previousPosition)
                if (effect != null) {
                    updateRecordVisibility(previousPosition)
                }
            }
        }

        // A child edge within 20 px of secondEdge counts as settled. A new settle position
        // vibrates (unless both loop and center scale are enabled) and reports the item at
        // selectedPosition - 1 through onItemSettled.
        if (minDistance < 20) {
            if (selectedPosition != lastSettledPosition) {
                if (!isLoopEnabled || !isCenterScaleEnabled) {
                    if (tipView == null) {
                        val context: Context? = scene.sceneContext
                        tipView = if (context != null) VibratorHelper3(context) else null
                    }
                    tipView?.vibratePredefined()
                }
                lastSettledPosition = selectedPosition
                val effect = adapter.getItem(selectedPosition - 1)
                if (effect != null) {
                    onItemSettled.invoke(selectedPosition, effect)
                }
            }
        } else {
            lastSettledPosition = -1
        }

        // With loop enabled, drag selections fire while the speed is at or below the threshold;
        // otherwise they fire only while dragging near secondEdge. Each nearest position fires
        // once, through lastDraggingPosition.
        val shouldNotify = if (isLoopEnabled) isDragging && !isScrollingSlow else isDragging && minDistance < 20
        if (shouldNotify) {
            val nearestPosition = nearestView?.tag as? Int
            if (nearestPosition != null && nearestPosition != lastDraggingPosition) {
                lastDraggingPosition = nearestPosition
                val effect = adapter.getItem(nearestPosition)
                if (effect != null) {
                    CarouselLogger.log("CarouselViewScrollListener", "SCROLL_STATE_DRAGGING in position: $nearestPosition effect: ${EffectClassResolver.resolve(effect).name}")
                    // A NullSlipEffect is never selected during a drag; both branches end the
                    // method.
                    if (effect is NullSlipEffect) return else {
                        actions.onEffectSelected.invoke(effect, nearestPosition, true)
                        return
                    }
                }
            }
        }
    }

    /**
     * Derived from computeBaseOffset on first read and cached after that.
     */
    val centerX: Int
        get() {
            if (cachedCenterX == -1) {
                cachedCenterX = computeBaseOffset()
            }
            return cachedCenterX
        }

    val secondEdge: Int
        get() {
            if (cachedSecondEdge == -1) {
                cachedSecondEdge = computeSecondEdge()
            }
            return cachedSecondEdge
        }

    val leftEdge: Int
        get() {
            if (cachedLeftEdge == -1) {
                cachedLeftEdge = computeLeftEdge()
            }
            return cachedLeftEdge
        }

    /**
     * The horizontal pivot is the item's start edge: 0 in LTR, 80 dp in RTL. The vertical pivot
     * matches the one used for center-zone items.
     */
    fun applyItemScale(view: View, scale: Float) {
        view.pivotX = if (isRtl) DpUtils.dp(80) else 0.0f
        view.pivotY = DpUtils.dp(84) / 2 - DpUtils.dp(2)
        ViewTransformHelper.setScaleX(view, scale)
        ViewTransformHelper.setScaleY(view, scale)
    }

    /**
     * The posted onScrolled also updates lastScrollTime and can fire settle or drag callbacks,
     * just like a real scroll.
     */
    fun scrollToItem(recyclerView: RecyclerView, position: Int) {
        CarouselLogger.log("CarouselViewScrollListener", "scrollToPosition: $position")
        recyclerView.scrollToPosition(position)
        // Re-apply the item transforms once the jump has been laid out
        HandlerHook.viewPost(recyclerView, Runnable { onScrolled(recyclerView, 0, 0) })
    }

    /**
     * RTL uses a fixed 166 dp from the left. LTR measures from the container's right side:
     * containerWidth minus 42 dp plus 2 dp.
     */
    fun computeBaseOffset(): Int {
        return if (isRtl) {
            DimensionUtils.toPx(DpUtils.dp(166))
        } else {
            containerWidth - DimensionUtils.toPx(DpUtils.dp(42)) + DimensionUtils.toPx(DpUtils.dp(2))
        }
    }

    /**
     * Positions more than 2 away from lastSmoothPosition jump instead of animating. With
     * lastSmoothPosition -1, position 1 (distance 2) scrolls smoothly and position 2 (distance 3)
     * jumps.
     */
    fun smoothScrollToItem(recyclerView: RecyclerView, position: Int) {
        CarouselLogger.log("CarouselViewScrollListener", "smoothScrollToPosition: $position")
        if (abs(lastSmoothPosition - position) > 2) {
            scrollToItem(recyclerView, position)
        } else {
            lastSmoothPosition = -1
            recyclerView.smoothScrollToPosition(position)
        }
    }

    /**
     * secondEdge lies 42 dp from centerX, and leftEdge (below) 84 dp, both toward the start side:
     * subtracted in LTR, added in RTL.
     */
    fun computeSecondEdge(): Int {
        return centerX + if (isRtl) DimensionUtils.toPx(DpUtils.dp(42)) else -DimensionUtils.toPx(DpUtils.dp(42))
    }

    fun computeLeftEdge(): Int {
        return centerX + if (isRtl) DimensionUtils.toPx(DpUtils.dp(84)) else -DimensionUtils.toPx(DpUtils.dp(84))
    }

    /**
     * A repeated position returns early. lastSmoothPosition is updated even when the permission
     * check below blocks the change, so circleView then stays as it was.
     */
    fun updateRecordVisibility(position: Int) {
        if (lastSmoothPosition == position) return
        lastSmoothPosition = position
        if ((!SimplifyCameraPermissionExperiment.isEnabled() && !SimplifyCameraPermissionExperimentV2Gif.isEnabled()) || PermissionResultUtils.isPermissionGranted("android.permission.CAMERA")) {
            // Position 0 or below shows the record circle; any later position hides it.
            if (position <= 0) {
                val oldVisibility = circleView.visibility
                circleView.visibility = View.VISIBLE
                AttachInfoRecomputeHelper.animateVisibility(oldVisibility, View.VISIBLE, circleView)
            } else {
                val oldVisibility = circleView.visibility
                circleView.visibility = View.GONE
                AttachInfoRecomputeHelper.animateVisibility(oldVisibility, View.GONE, circleView)
            }
        }
    }
}

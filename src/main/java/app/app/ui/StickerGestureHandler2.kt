/*
 * Routes touch, scale, rotate and drag callbacks for the one sticker in stickerHolder through
 * three stages: a hit test against its rotated visible rectangle, the registered policies in
 * gestureHandlers, and then updateState followed by a notification to every GestureAction. A
 * policy whose canStartGesture is false cannot veto a step. Its block is only recorded in
 * pendingSync, and on release runAfterSync may clamp the sticker into a CanvasBounds policy before
 * the release callback runs. lastDownEvent, saved by onDown, lets a two-finger gesture start when
 * the first finger landed on the sticker even though the focus lies outside it.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import gesture.GestureEvent
import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * Handles move, scale and rotate gestures on a single sticker.
 * Registered policies may block a gesture step; registered actions are notified of each step.
 */
open class StickerGestureHandler2(
    open val stickerHolder: StateHolder9<BaseStickerModel>,
    val config: ServiceLocator14?
) : TextStickerGestureAdapter() {

    /**
     * Set by consumeScroll when a drag starts on the sticker. While the sticker is hidden,
     * consumeDoubleTap sends onMoveEnd only if this still holds a point, and clears it.
     */
    private var pendingTapPoint: PairHolder<Pair<Float, Float>>? = null
    /**
     * Set by onScaleBegin. While the sticker is hidden, consumeScaleFactor uses it the same way to
     * decide whether an end notification is still owed.
     */
    private var pendingScaleFocus: PairHolder<Pair<Float, Float>>? = null
    /**
     * Set by onDoubleTap when a rotation starts. consumeLongPressFloat checks it and clears it
     * while the sticker is hidden.
     */
    private var pendingRotateFocus: PairHolder<Pair<Float, Float>>? = null
    /**
     * Saved by onDown and cleared by onUp. Between them, onScaleBegin and onDoubleTap read it to
     * accept gestures whose focus falls outside the sticker.
     */
    private var lastDownEvent: MotionEvent? = null

    /** True when a policy that does not own the gesture blocked a step; the sticker is pulled back on release. */
    private var pendingSync = false
    /**
     * Set by a move step in consumeRotation and reset by onDown. While it is set, onFling and
     * onScroll keep claiming events that land outside the sticker.
     */
    private var scrollActive = false

    /**
     * Every action is called in list order for each notification, through dispatchAction.
     */
    val actions = ArrayList<GestureAction>()
    /**
     * Consulted in list order. The first policy that can start gestures and reports a block ends
     * the step without changing the sticker.
     */
    val gestureHandlers = ArrayList<StickerGesturePolicy>()

    /**
     * Resolved once from config on first use. runAfterSync checks the current sticker's
     * isInteractive flag in this list.
     */
    private val stickerItems: List<StickerItem2>? by lazyValue {
        CanvasGateway.stickerItems(config)
    }
    /**
     * Resolved once. It only supplies the landscape flag read in runAfterSync.
     */
    private val editorState: StickerPanel? by lazyValue {
        CanvasGateway.editorState(config)
    }

    /** Enabled flag for external callers. */
    open val isEnabled: Boolean = true

    /** Remaining passes of [realignWithinBounds]; reset whenever the sticker is moved. */
    var retryCount = 10

    /** Whether touches should always be treated as inside the sticker. */
    open val isAlwaysInside: Boolean
        get() = false

    open val isEdgeTouch: Boolean
        get() = false

    /**
     * Padding used by hitTest, consumeMotionEvent and onSingleTapConfirmed. The other hit tests
     * pass 0f.
     */
    open val touchSlop: Float
        get() = 0f

    open val isVisible: Boolean
        get() = stickerHolder.state.visible

    /**
     * In gameplay state the rectangle is measured in container coordinates. With a null config the
     * plain rectangle is always used.
     */
    val visibleRect: RectF
        get() = if (config != null && CanvasStates.stateOf(config).isGameplay)
            stickerHolder.state.visibleRectWithoutRotationInContainer
        else
            stickerHolder.state.visibleRectWithoutRotation

    val zIndex2: Int
        get() = stickerHolder.state.zIndex

    /**
     * The test runs against the unrotated rectangle turned by the sticker's rotation, widened by
     * touchSlop. A hidden sticker never hits.
     */
    fun hitTest(event: MotionEvent): Boolean {
        if (!isVisible) return false
        return RectHitUtils.hitRotated(event.x, event.y, stickerHolder.state.rotation, visibleRect, touchSlop)
    }

    /**
     * Repeatedly notifies the holder while the rotated sticker lies fully inside the inset bounds,
     * at most [retryCount] times.
     */
    fun realignWithinBounds() {
        // The decrement runs before any check, so each call uses up one pass and the recursion
        // below ends after at most retryCount nested calls.
        if (retryCount < 1) return
        retryCount--
        val rect = stickerHolder.state.visibleRectWithoutRotationInContainer
        // Only the first CanvasBounds among the policies is used. Without one, nothing happens
        // beyond the spent pass.
        val bounds = gestureHandlers.firstNotNullOfOrNull { it as? CanvasBounds }
        if (bounds != null) {
            val id = stickerHolder.state.id
            val rotation = stickerHolder.state.rotation
            val item = findStickerById(id, bounds.stickerItems)
            if (item != null && item.isBoundsLimited) {
                // Rotating the rectangle about its own centre and mapping it gives the
                // axis-aligned box around the rotated sticker. For example, a 100x50 rectangle at
                // 90 degrees becomes 50x100 around the same centre.
                val matrix = Matrix()
                matrix.postRotate(rotation, rect.centerX(), rect.centerY())
                matrix.mapRect(rect)
                // The inset shrinks every side. With bounds 0..1000 and an inset of 20, the box
                // must lie within 20..980 on both axes.
                if (RectF(
                        bounds.boundsLeft + bounds.boundsInset,
                        bounds.boundsTop + bounds.boundsInset,
                        bounds.boundsRight - bounds.boundsInset,
                        bounds.boundsBottom - bounds.boundsInset
                    ).contains(rect)
                ) {
                    stickerHolder.updateState({ copy() }, true)
                    // On the pass that spends the last retry, the holder is notified a second time
                    // before the final recursive call returns at the guard.
                    if (retryCount == 0) {
                        stickerHolder.updateState({ copy() }, true)
                    }
                    // The recursion continues only while the box stays inside. The first pass that
                    // finds it outside ends the chain.
                    realignWithinBounds()
                }
            }
        }
    }

    /** Runs [fallback], first animating the sticker back into bounds if a policy blocked the gesture. */
    fun runAfterSync(fallback: () -> Unit) {
        val landscape = editorState?.getTextPresenter()?.landscapeVisible == true
        val items = stickerItems
        when {
            // If no policy block was recorded during the gesture, the callback runs at once.
            !pendingSync ->
                fallback()
            // Precedence makes this (items found and interactive) || landscape. If no CanvasBounds
            // policy is registered here, fallback runs directly.
            items != null && findStickerById(stickerHolder.state.id, items)?.isInteractive == true || landscape -> {
                val bounds = gestureHandlers.firstNotNullOfOrNull { it as? CanvasBounds }
                if (bounds != null) {
                    // The clamped state and the callback go together to animateTranslation, so the
                    // release notification follows the pull-back instead of running here.
                    val aligned = bounds.clampStickerToBounds(stickerHolder.state)
                    StickerGeometry.animateTranslation(aligned, stickerHolder, 0L, fallback)
                } else {
                    fallback()
                }
            }
            else -> fallback()
        }
        // Cleared on every path, including when fallback is deferred, so the next gesture starts
        // with no recorded block.
        pendingSync = false
    }

    /**
     * Hit testing here includes touchSlop. If any policy's canSelect accepts the sticker id, the
     * event is consumed without sending onTap.
     */
    override fun consumeMotionEvent(event: MotionEvent): Boolean {
        if (!isVisible) return false
        val rect = visibleRect
        if (!RectHitUtils.hitRotated(event.x, event.y, stickerHolder.state.rotation, rect, touchSlop)) {
            return false
        }
        for (handler in gestureHandlers) {
            val id = stickerHolder.state.id
            stickerHolder.state.type
            event.x
            event.y
            if (handler.canSelect(id)) return true
        }
        dispatchAction { it.onTap(event) }
        return true
    }

    /**
     * Clears the per-gesture flags for a new touch sequence. onPress is sent only for a strict hit
     * with zero slop, and the event is never claimed.
     */
    override fun onDown(event: MotionEvent?): Boolean {
        event ?: return false
        if (!isVisible) return false
        pendingSync = false
        scrollActive = false
        lastDownEvent = event
        if (RectHitUtils.hitRotated(event.x, event.y, stickerHolder.state.rotation, visibleRect, 0f)) {
            dispatchAction { it.onPress(event) }
        }
        return false
    }

    /**
     * The scale starts if touches always count as inside, if the focus is on the sticker, or if
     * the last down was on it. It also records the focus so the end callback can match it.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        if (!isVisible) return false
        val rect = visibleRect
        val lastDown = lastDownEvent
        val downInside = lastDown != null
            && (isAlwaysInside
                || RectHitUtils.hitRotated(lastDown.x, lastDown.y, stickerHolder.state.rotation, rect, 0f))
        if (!isAlwaysInside
            && !RectHitUtils.hitRotated(detector.focusX, detector.focusY, stickerHolder.state.rotation, rect, 0f)
            && !downInside
        ) {
            return false
        }
        pendingScaleFocus = PairHolder(Pair(detector.focusX, detector.focusY))
        dispatchAction { it.onScaleStart(stickerHolder.state) }
        return true
    }

    /**
     * onScale calls this after all policies allow the step. Subclasses can replace how the new
     * scale is stored.
     */
    open fun applyScale(scale: Float) {
        stickerHolder.updateState({ copy(scale = scale) }, true)
    }

    final override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (!isVisible) return false
        // Both branches produce state scale times scaleFactor unless getScaledScale is overridden.
        // For example, 1.2 × 1.1 gives 1.32.
        val scale = if (CanvasGateway.hasExpectedFontSize())
            getScaledScale(detector)
        else
            stickerHolder.state.scale * detector.scaleFactor
        for (handler in gestureHandlers) {
            // Each policy judges the container rectangle the sticker would have at the proposed
            // scale, not the current one.
            val rect = stickerHolder.state.let { state ->
                state.copy(scale = scale).visibleRectWithoutRotationInContainer
            }
            val id = stickerHolder.state.id
            val type = stickerHolder.state.type
            val blocked = handler.canTransform(scale, stickerHolder.state.rotation, id, rect, type)
            if (!handler.canStartGesture()) {
                pendingSync = blocked || pendingSync
                continue
            }
            // A blocked step still returns true, so the detector treats it as consumed while the
            // sticker keeps its old scale.
            if (blocked) return true
        }
        applyScale(scale)
        dispatchAction { it.onScale(stickerHolder.state) }
        return true
    }

    open fun getScaledScale(detector: ScaleGestureDetector): Float {
        return stickerHolder.state.scale * detector.scaleFactor
    }

    fun applyZIndex(newZ: Int) {
        stickerHolder.updateState({ copy(zIndex = newZ) }, true)
    }

    /**
     * Uses the same entry rule as onScaleBegin, but with the rotation detector's focus, and
     * records pendingRotateFocus.
     */
    override fun onDoubleTap(event: RotationGestureDetector): Boolean {
        if (!isVisible) return false
        val rect = visibleRect
        val lastDown = lastDownEvent
        val downInside = lastDown != null
            && (isAlwaysInside
                || RectHitUtils.hitRotated(lastDown.x, lastDown.y, stickerHolder.state.rotation, rect, 0f))
        if (!isAlwaysInside
            && !RectHitUtils.hitRotated(event.focusX, event.focusY, stickerHolder.state.rotation, rect, 0f)
            && !downInside
        ) {
            return false
        }
        pendingRotateFocus = PairHolder(Pair(event.focusX, event.focusY))
        dispatchAction { it.onRotateStart(stickerHolder.state) }
        return true
    }

    final override fun consumeFloatGesture(value: Float): Boolean {
        if (!isVisible) return false
        // The value is treated as radians and subtracted from the current angle. For example,
        // rotation 30 with value ≈0.5236 gives ≈0 degrees.
        val degrees = stickerHolder.state.rotation - Math.toDegrees(value.toDouble()).toFloat()
        for (handler in gestureHandlers) {
            // The rectangle passed is the current one; the policy receives the proposed angle
            // separately.
            val blocked = handler.canRotate(
                degrees,
                stickerHolder.state.id,
                stickerHolder.state.visibleRectWithoutRotationInContainer
            )
            if (!handler.canStartGesture()) {
                pendingSync = blocked || pendingSync
                continue
            }
            if (blocked) return true
        }
        stickerHolder.updateState({ copy(rotation = degrees) }, true)
        dispatchAction { it.onRotate(stickerHolder.state) }
        return true
    }

    /**
     * The release notification goes through runAfterSync, so it may wait for the sticker to be
     * clamped back into bounds.
     */
    override fun onUp(event: MotionEvent?): Boolean {
        event ?: return false
        if (!isVisible) return false
        lastDownEvent = null
        runAfterSync { dispatchAction { it.onRelease(event) } }
        return false
    }

    /**
     * onFling is sent only when the fling ends on the sticker. Starting on it, or having moved it
     * in this gesture, still claims the event without notifying.
     */
    final override fun onFling(e1: MotionEvent?, e2: MotionEvent?, vx: Float, vy: Float): Boolean {
        if (!isVisible) return false
        e1 ?: return false
        e2 ?: return false
        val rect = visibleRect
        if (RectHitUtils.hitRotated(e2.x, e2.y, stickerHolder.state.rotation, rect, 0f)) {
            dispatchAction { it.onFling(e1, e2, vx, vy) }
            return true
        }
        if (RectHitUtils.hitRotated(e1.x, e1.y, stickerHolder.state.rotation, rect, 0f)) return true
        if (scrollActive) return true
        scrollActive = false
        return false
    }

    /**
     * Notifies only when the current point is on the sticker. A drag that has already moved the
     * sticker keeps the event even after leaving it.
     */
    final override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        if (!isVisible) return false
        e1 ?: return false
        e2 ?: return false
        val rect = visibleRect
        if (RectHitUtils.hitRotated(e2.x, e2.y, stickerHolder.state.rotation, rect, 0f)) {
            dispatchAction { it.onScroll(e1, e2, distanceX, distanceY) }
            return true
        }
        if (scrollActive) return true
        return false
    }

    // --- Gesture event consumers ---

    override fun consumeScaleFactor(value: Float): Boolean {
        // While hidden, the method returns false unless a scale had begun, and it clears that
        // record. The refresh still runs through runAfterSync.
        if (!isVisible) {
            if (pendingScaleFocus?.value == null) return false
            pendingScaleFocus?.value = null
        }
        runAfterSync { dispatchAction { it.refresh(stickerHolder.state) } }
        return isVisible
    }

    /**
     * Sends onMoveEnd when visible, or when hidden but a drag start is still recorded.
     */
    override fun consumeDoubleTap(event: GestureEvent) {
        if (!isVisible) {
            if (pendingTapPoint?.value == null) return
            pendingTapPoint?.value = null
        }
        dispatchAction { it.onMoveEnd(stickerHolder.state) }
    }

    /**
     * The rotation counterpart of consumeScaleFactor, keyed on pendingRotateFocus.
     */
    override fun consumeLongPressFloat(value: Float): Boolean {
        if (!isVisible) {
            if (pendingRotateFocus?.value == null) return false
            pendingRotateFocus?.value = null
        }
        runAfterSync { dispatchAction { it.refresh(stickerHolder.state) } }
        return isVisible
    }

    /**
     * distX and distY are hit-tested as a point. A hidden sticker sends onThresholdExceeded on a
     * hit and declines the gesture.
     */
    override fun consumeScroll(down: GestureEvent?, distX: Float, distY: Float): Boolean {
        val rect = visibleRect
        val isHit = isAlwaysInside || RectHitUtils.hitRotated(distX, distY, stickerHolder.state.rotation, rect, 0f)
        if (!isVisible) {
            if (isHit) dispatchAction { it.onThresholdExceeded(stickerHolder.state) }
            return false
        }
        if (isHit) {
            pendingTapPoint = PairHolder(Pair(distX, distY))
            dispatchAction { it.onMoveBegin(stickerHolder.state) }
            return true
        }
        return false
    }

    /**
     * Moves the sticker by event.delta and refills retryCount to 10. Policies judge the translated
     * rectangle. For example, translateX 100 with delta.x 15 proposes 115.
     */
    override fun consumeRotation(event: GestureEvent): Boolean {
        if (!isVisible) return false
        scrollActive = true
        retryCount = 10
        val nextX = stickerHolder.state.translateX + event.delta.x
        val nextY = stickerHolder.state.translateY + event.delta.y
        for (handler in gestureHandlers) {
            val candidateState = stickerHolder.state.copy(translateX = nextX, translateY = nextY)
            val id = stickerHolder.state.id
            val blocked = handler.canScale(
                stickerHolder.state.rotation,
                id,
                candidateState.visibleRectWithoutRotationInContainer
            )
            if (!handler.canStartGesture()) {
                pendingSync = blocked || pendingSync
                continue
            }
            if (blocked) return true
        }
        stickerHolder.updateState({ copy(translateX = nextX, translateY = nextY) }, true)
        dispatchAction { it.onMove(event) }
        return true
    }

    /**
     * Any exception other than ConcurrentModificationException thrown by a callback propagates to
     * the caller.
     */
    fun dispatchAction(callback: (GestureAction) -> Unit) {
        try {
            for (action in actions) {
                callback(action)
            }
        } catch (e: ConcurrentModificationException) {
            // Actions may be added or removed while dispatching; the rest of this dispatch is skipped.
        }
    }

    /**
     * Every raw event is forwarded with no visibility or hit check.
     */
    final override fun onTouchEvent(event: MotionEvent) {
        dispatchAction { it.pushTouchEvent(event) }
    }

    /**
     * The hit test uses touchSlop. onClick is sent only while the sticker is hidden, and a
     * policy's canDelete accepting the id consumes the tap before the final notification.
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        val rect = visibleRect
        if (!RectHitUtils.hitRotated(event.x, event.y, stickerHolder.state.rotation, rect, touchSlop)) {
            return false
        }
        if (!isVisible) dispatchAction { it.onClick() }
        for (handler in gestureHandlers) {
            val id = stickerHolder.state.id
            stickerHolder.state.type
            event.x
            event.y
            if (handler.canDelete(id)) return true
        }
        dispatchAction { it.onLongPress(event) }
        return true
    }

}

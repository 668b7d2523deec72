/*
 * Routes touch gestures on a lyric sticker: drags, scale and rotation begins, taps and the up
 * event. Each gesture first checks visibility, meaning the sticker is focused in the sticker
 * session or overlaps text stickers, and the editor's current time falls inside the sticker's
 * start/end window. Hit tests use the unrotated visible rect together with the sticker's rotation.
 * The begin handlers set scaleActive, rotateActive or dragActive, and the matching consume or end
 * hook reads and clears that flag while a LyricStickerSyncAction is current. Most paths then
 * commit state through dispatchAction or runAfterSync.
 */
package app.ui

import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import qon.GestureEvent

/**
 * The base handler and getStickerHolder are both given the result of editor.getStickerStore().
 */
class LyricStickerGestureHandler(
    val editor: LyricStickerEditor,
    val locator: ServiceLocator,
    val lyricSticker: ObservableState<LyricStickerModel>
) : StickerGestureHandler(editor.getStickerStore(), locator) {

    val movable: Boolean = true
    /**
     * An 8dp margin, returned to the base class through getTouchSlop.
     */
    val hitPadding: Float = DimensionUtils.dpToPx(8)
    /**
     * True only while consumeMotionEvent or onSingleTapConfirmed runs; isVisibleAtCurrentTime
     * passes it to isVisibleAt.
     */
    var tapInProgress: Boolean = false
    /**
     * The 1dp threshold, rounded to whole pixels, that consumeRotation applies to the x distance
     * from lastTouchPoint.
     */
    val touchSlop: Int = PixelUtils.roundToPixel(DimensionUtils.dpToPx(1))
    /**
     * Set by onScaleBegin and cleared by consumeScaleFactor once it has queued a commit during
     * sync.
     */
    var scaleActive: Boolean = false
    var dragActive: Boolean = false
    var rotateActive: Boolean = false
    var lastTouchPoint: PointF = PointF()

    override fun getStickerHolder(): ObservableState<BaseStickerModel<*>> {
        return editor.getStickerStore()
    }

    fun currentStickerState(): StickerState? {
        return locator.resolve(StickerSession::class).getStickerState()
    }

    override fun isVisible(): Boolean {
        // A null sticker state counts as not focused.
        val focused = currentStickerState()?.containsStickerId(lyricSticker.value.getId()) ?: false
        // Overlap with text stickers also qualifies, but the time window is still required either
        // way.
        if (focused || LyricStickerUtils.overlapsTextStickers(lyricSticker.value, false)) {
            return isVisibleAtCurrentTime()
        }
        return false
    }

    override fun isAlwaysInside(): Boolean {
        // Unlike isVisible, overlap does not count; when this returns true, the scale and rotation
        // begin handlers skip the focus-point hit test.
        val focused = currentStickerState()?.containsStickerId(lyricSticker.value.getId()) ?: false
        if (focused) {
            return isVisibleAtCurrentTime()
        }
        return false
    }

    fun isVisibleAtCurrentTime(): Boolean {
        if (currentStickerState()?.isVisibleAt(lyricSticker.value.getId(), tapInProgress) == true) {
            return false
        }
        // With no editor host the time is 0. Example: start 1000 and end 3000 give true at time
        // 2000, and false at 0 unless the start is 0 or below.
        val time = locator.resolve(StickerSession::class).getEditorHost()?.getCurrentTime() ?: 0
        if (!getStickerHolder().value.getVisible()) {
            return false
        }
        if (getStickerHolder().value.getStartTime().toInt() > time) {
            return false
        }
        if (time > getStickerHolder().value.getEndTime().toInt()) {
            return false
        }
        return true
    }

    fun alignZIndex() {
        // Without a sticker state, or without a min layer, nothing changes.
        val minLayer = currentStickerState()?.getMinLayer() ?: return
        // Example: min 3 and max 7 lift a zIndex of 1 to 7, while a zIndex of 4 stays.
        if (getStickerHolder().value.getZIndex() >= minLayer) {
            return
        }
        val maxLayer = currentStickerState()?.getMaxLayer()
        if (maxLayer != null) {
            applyZIndex(maxLayer)
        }
    }

    fun notifyStateChanged() {
        if (!isVisible()) {
            return
        }
        // The current action is committed only while the sticker is visible.
        editor.getCurrentAction().commit()
    }

    override fun isEdgeTouch(): Boolean {
        return movable
    }

    override fun getTouchSlop(): Float {
        return hitPadding
    }

    override fun consumeMotionEvent(event: MotionEvent): Boolean {
        // The flag is raised before notifyStateChanged so the visibility check sees the tap, and
        // it is lowered after super returns.
        tapInProgress = true
        notifyStateChanged()
        val handled = super.consumeMotionEvent(event)
        tapInProgress = false
        return handled
    }

    override fun consumeScaleFactor(factor: Float): Boolean {
        val isSyncing = editor.getCurrentAction() is LyricStickerSyncAction
        // Outside sync, or with no scale begun, the base class handles the factor. Otherwise the
        // flag is cleared first, so later factors go to super, and the commit is queued with
        // runAfterSync.
        if (!isSyncing || !scaleActive) {
            return super.consumeScaleFactor(factor)
        }
        scaleActive = false
        val callback = { _: LyricStickerGestureHandler ->
            commitState()
        }
        runAfterSync(callback)
        return true
    }

    override fun consumeScroll(gesture: GestureEvent, offsetX: Float, offsetY: Float): Boolean {
        notifyStateChanged()
        // The result is kept in dragActive for onRotationEnd; the z-index is realigned only when
        // super consumed the scroll.
        dragActive = super.consumeScroll(gesture, offsetX, offsetY)
        if (dragActive) {
            alignZIndex()
            // Stores the scroll offsets, not absolute coordinates, and consumeRotation measures
            // against them.
            lastTouchPoint = PointF(offsetX, offsetY)
        }
        return dragActive
    }

    override fun consumeRotation(gesture: GestureEvent): Boolean {
        // Movements within the touch slop are swallowed here
        val xDelta = Math.abs(gesture.xAxis - lastTouchPoint.x)
        // Example: with touchSlop 3, lastTouchPoint.x 10 and xAxis 12 the event is reported
        // consumed without rotating.
        if (!(xDelta > touchSlop) && !(Math.abs(gesture.xAxis - lastTouchPoint.x) > touchSlop)) {
            return true
        }
        return super.consumeRotation(gesture)
    }

    override fun onRotationEnd(gesture: GestureEvent) {
        val isSyncing = editor.getCurrentAction() is LyricStickerSyncAction
        // Mirrors consumeScaleFactor but keys on dragActive and dispatches the commit right away
        // instead of waiting for sync.
        if (!isSyncing || !dragActive) {
            super.onRotationEnd(gesture)
            return
        }
        dragActive = false
        val callback = { _: LyricStickerGestureHandler ->
            commitState()
        }
        dispatchAction(callback)
    }

    override fun onDown(event: MotionEvent?): Boolean {
        // This returns false on every path; a visible down only commits and forwards to super.
        if (!isVisible() || event == null) {
            return false
        }
        notifyStateChanged()
        super.onDown(event)
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        var contains: Boolean
        notifyStateChanged()
        if (!isVisible()) {
            scaleActive = false
            return false
        }
        val rect = getStickerHolder().value.getVisibleRectWithoutRotation()
        // lastEvent comes from the base class; with none, only the focus-point test below can
        // start the gesture.
        if (lastEvent != null) {
            val event = lastEvent!!
            contains = isAlwaysInside() || PointRotator.hitTest(
                event.x,
                event.y,
                getStickerHolder().value.getRotation(),
                rect,
                0f
            )
        } else {
            contains = false
        }
        if (!isAlwaysInside()) {
            // The detector's focus point gets a 3dp margin; passing either this or the last-event
            // test is enough.
            val insideRect = PointRotator.hitTest(
                detector.focusX,
                detector.focusY,
                getStickerHolder().value.getRotation(),
                rect,
                DimensionUtils.dpToPx(3)
            )
            if (!insideRect && !contains) {
                scaleActive = false
                return false
            }
        }
        val callback = { _: LyricStickerGestureHandler ->
            commitState()
        }
        // Commit is dispatched and the sticker raised before scaleActive is set, so
        // consumeScaleFactor sees a begun gesture.
        dispatchAction(callback)
        alignZIndex()
        scaleActive = true
        return true
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        tapInProgress = true
        notifyStateChanged()
        val rect = getStickerHolder().value.getVisibleRectWithoutRotation()
        // A tap outside the rotated rect is declined with no commit.
        if (!PointRotator.hitTest(
                event.x,
                event.y,
                getStickerHolder().value.getRotation(),
                rect,
                0f
            )
        ) {
            tapInProgress = false
            return false
        }

        // A hit on a sticker that is not visible still dispatches a commit but reports the tap
        // unhandled.
        if (!isVisible()) {
            val callback = { _: LyricStickerGestureHandler ->
                commitState()
            }
            dispatchAction(callback)
            tapInProgress = false
            return false
        }

        // The first handler whose canDelete accepts the sticker id ends the tap as handled, with
        // no commit dispatched.
        for (handler in getStickerHandlers()) {
            val currentStickerId = getStickerHolder().value.getId()
            val currentType = getStickerHolder().value.getType()
            val eventX = event.x
            val eventY = event.y
            val safeRect = RectF(rect)
            if (handler.canDelete(currentStickerId)) {
                tapInProgress = false
                return true
            }
        }
        // When no handler accepted the id, the commit is dispatched and the tap counts as handled.
        val callback2 = { _: LyricStickerGestureHandler ->
            commitState()
        }
        dispatchAction(callback2)
        tapInProgress = false
        return true
    }

    override fun consumeLongPressFloat(value: Float): Boolean {
        val isSyncing = editor.getCurrentAction() is LyricStickerSyncAction
        // Same pattern as consumeScaleFactor, keyed on rotateActive set by consumeDoubleTap.
        if (!isSyncing || !rotateActive) {
            return super.consumeLongPressFloat(value)
        }
        rotateActive = false
        val callback = { _: LyricStickerGestureHandler ->
            commitState()
        }
        runAfterSync(callback)
        return true
    }

    /**
     * Follows onScaleBegin step for step, but uses the rotation tracker's focus point and sets
     * rotateActive.
     */
    override fun consumeDoubleTap(tracker: RotationGestureDetector): Boolean {
        notifyStateChanged()
        if (!isVisible()) {
            rotateActive = false
            return false
        }
        val rect = getStickerHolder().value.getVisibleRectWithoutRotation()
        var contains = false
        if (lastEvent != null) {
            val event = lastEvent!!
            if (isAlwaysInside() || PointRotator.hitTest(
                    event.x,
                    event.y,
                    getStickerHolder().value.getRotation(),
                    rect,
                    0f
                )
            ) {
                contains = true
            }
        }
        if (!isAlwaysInside()) {
            val insideRect = PointRotator.hitTest(
                tracker.focusX,
                tracker.focusY,
                getStickerHolder().value.getRotation(),
                rect,
                DimensionUtils.dpToPx(3)
            )
            if (!insideRect && !contains) {
                rotateActive = false
                return false
            }
        }
        val callback = { _: LyricStickerGestureHandler ->
            commitState()
        }
        dispatchAction(callback)
        alignZIndex()
        rotateActive = true
        return true
    }

    override fun onUp(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        if (!isVisible()) {
            return false
        }
        // lastEvent is cleared only for a visible sticker, so the next scale or rotation begin
        // depends on its focus point until the base class sets a new one.
        lastEvent = null
        val callback = { _: LyricStickerGestureHandler ->
            commitState()
        }
        runAfterSync(callback)
        return false
    }

    override fun isEnabled(): Boolean {
        return false
    }
}

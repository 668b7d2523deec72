/*
 * Provides a draggable sticker overlay. The layout is inflated in the constructor, and touch
 * handling decides between a tap and a drag. A drag moves stickerView inside dragBounds while
 * toggling the delete region, the bottom hint and the masks. onInterceptTouchEvent records a press
 * on ACTION_DOWN and starts a drag once the finger passes the touch slop, after which onTouchEvent
 * receives the events and moves the view. On release, the sticker's stored center and yPercent are
 * updated and reported through actionHandler, or deletion is requested if the sticker overlaps the
 * delete region; reset() clears the shared gesture state between gestures.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import Y.ActionConsumer5
import app.lambda.ViewPostRunnable
import com.bytedance.android.livesdk.model.RoomDecoration
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.android.livesdk.model.Sticker
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.math.abs
import org.json.JSONException
import org.json.JSONObject

/**
 * bounds is indexed top, bottom, left, right and is read only by updateLayoutHeight, which copies
 * it into dragBounds, so reassigning bounds does not change dragging until updateLayoutHeight runs
 * again. When deferInit is true, construction posts a ViewPostRunnable through
 * HandlerHook.viewPost.
 */
abstract class BaseDecorationView<T : Sticker> constructor(
    context: Context,
    val sticker: T,
    val interactive: Boolean,
    var bounds: IntArray,
    val actionHandler: StickerActionListener2,
    deferInit: Boolean
) : ConstraintLayout(context) {
    /**
     * Becomes true once the current gesture passes the touch slop; from then on
     * onInterceptTouchEvent returns true and onTouchEvent moves the view.
     */
    private var isDragging: Boolean = false
    /**
     * Set on ACTION_DOWN only when the touch lands inside stickerView; a press that ends without a
     * drag is handled as a tap and calls initDecorationView.
     */
    private var pressed: Boolean = false
    /**
     * Finger position that the next ACTION_MOVE delta is measured from; on each axis it advances
     * only when the view actually moved on that axis.
     */
    private var dragX = 0f
    private var dragY = 0f
    private var touchStartY = 0f
    /**
     * Down position used only for the touch-slop test.
     */
    private var touchStartX = 0f
    private var viewStartX = 0f
    private var viewStartY = 0f
    /**
     * Last highlight state applied to the delete icon and region, so the drawable and color change
     * only when the overlap changes.
     */
    private var deleteHighlighted = false
    var stickerView: View? = null
    private var moved = false
    private var contentView: View? = null
    private var deleteRegionView: View? = null
    private var regionView: View? = null
    private var deleteIcon: TextView? = null
    private var hintView: View? = null
    private var maskTop: View? = null
    private var maskBottom: View? = null
    protected val screenWidth = ViewVisibility4.getScreenWidth(context)
    protected val screenHeight = ViewVisibility4.getScreenHeight(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Indexed as [0] top, [1] bottom, [2] left, [3] right. updateLayoutHeight copies every index
     * from bounds.
     */
    private val dragBounds = IntArray(4)
    /**
     * Reused buffers for isOverDeleteRegion, which runs on every drag move, so no objects are
     * allocated per event.
     */
    private val deleteRegionLocation = IntArray(2)
    private val stickerLocation = IntArray(2)
    private val stickerRect = Rect()
    private val deleteRegionRect = Rect()
    var downX = -1f
    var downY = -1f
    val subscription: Disposable8?
    var locToRest = 0
    /**
     * Maps yPosition into 0..100 between the dimension offset and the bottom drag bound: with h =
     * 100, yPosition = 550 and dragBounds[1] = 1000 this gives 450 / 900 * 100 = 50. dragBounds
     * must already be filled; if dragBounds[1] equals h, the float division gives infinity or NaN,
     * which toInt turns into Int.MAX_VALUE or 0.
     */
    fun getYPercent(): Int {
        val h = context.resources.getDimensionPixelSize(R.dimen.awf)
        val s = sticker
        return (((s.yPosition - h).toFloat() / (dragBounds[1] - h)) * 100).toInt()
    }

    abstract fun getContentArea(): View

    abstract fun attachContent(view: View)

    abstract fun initDecorationView()

    var showMaskOnDragging = false
    /**
     * The base implementation reports the sticker through onStickerDeleted.
     */
    open fun notifyUpdate() {
        actionHandler.onStickerDeleted(sticker)
    }

    /**
     * Compares screen coordinates of stickerView and the delete region, so the two views need not
     * share a parent. It returns false while stickerView is null, and the deleteRegionView!!
     * throws if that view was not found in the layout.
     */
    fun isOverDeleteRegion(): Boolean {
        val stickerView = stickerView ?: return false
        stickerView.getLocationOnScreen(stickerLocation)
        stickerRect.apply {
            left = stickerLocation[0]
            top = stickerLocation[1]
            right = left + stickerView.measuredWidth
            bottom = top + stickerView.measuredHeight
        }
        // Shifts the sticker rectangle down by one percent of its height, e.g. 2 px for a 200 px
        // sticker.
        stickerRect.offset(0, stickerView.measuredHeight / 100)
        deleteRegionView!!.also { dr ->
            dr.getLocationOnScreen(deleteRegionLocation)
            deleteRegionRect.apply {
                left = deleteRegionLocation[0]
                top = deleteRegionLocation[1]
                right = left + dr.measuredWidth
                bottom = top + dr.measuredHeight
            }
        }
        // Rect.intersect also overwrites stickerRect with the overlap; that is harmless because
        // the rectangle is rebuilt on every call.
        return stickerRect.intersect(deleteRegionRect)
    }

    /**
     * A JSONException stops filling the object, so the caller may receive only the keys written
     * before the failure; the id is sent as a string.
     */
    open fun getDecorationInfo(): JSONObject {
        val json = JSONObject()
        try {
            json.put("id", sticker.id.toString())
            json.put("type", sticker.type)
            json.put("content", sticker.content)
            json.put("x", sticker.xPosition)
            json.put("y", sticker.yPosition)
            json.put("w", screenWidth)
            json.put("h", screenHeight)
        } catch (e: JSONException) {
            ViewUtils5.reportError(e)
        }
        return json
    }

    fun getDeleteRegionVBottom() = deleteRegionView!!.bottom

    fun getType(): Int = sticker.type

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.dispose()
    }

    /**
     * Chained assignments set the anchor and start coordinates to -1 and all three gesture flags
     * to false; viewStartX/Y and deleteHighlighted are left as they are.
     */
    fun reset() {
        dragY = -1f
        dragX = dragY
        touchStartY = dragX
        touchStartX = touchStartY
        moved = false
        isDragging = moved
        pressed = moved
    }

    fun setMaskVisible(visible: Boolean) {
        // Masks are never touched unless showMaskOnDragging is set.
        if (!showMaskOnDragging) return
        if (visible) {
            maskTop?.let { LiveUtilsKt.setVisible(it) }
            maskBottom?.let { LiveUtilsKt.setVisible(it) }
        } else {
            maskTop?.let { LiveUtilsKt.setInvisible(it) }
            maskBottom?.let { LiveUtilsKt.setInvisible(it) }
        }
    }

    /**
     * Refreshes the drag limits from bounds and sizes the bottom region to the space below the
     * bottom bound.
     */
    fun updateLayoutHeight(init: Boolean) {
        dragBounds[0] = bounds[0]
        dragBounds[1] = bounds[1]
        dragBounds[2] = bounds[2]
        dragBounds[3] = bounds[3]
        // For example, screenHeight 2000 and bounds[1] = 1700 give a 300 px region.
        val editViewHeight = screenHeight - bounds[1]
        regionView!!.also {
            // If the region has no layout params, the method returns here with dragBounds already
            // updated and no listener added.
            val lp = it.layoutParams ?: return
            lp.height = editViewHeight
            ViewUtils5.applyLayoutParams(it, lp)
            // Each call adds another BottomRegionLayoutListener carrying the init flag.
            it.addOnLayoutChangeListener(BottomRegionLayoutListener(this, init))
        }
    }

    /**
     * Visibility is written only when it differs from the current value.
     */
    fun setContentVisible(visible: Boolean) {
        if (visible) {
            if (contentView!!.visibility != View.VISIBLE) {
                ViewUtils5.setViewVisibility(View.VISIBLE, contentView)
            }
            // For RoomStickerView this calls onStickerReset on every request to show content,
            // which during a drag means every ACTION_MOVE.
            if (this is RoomStickerView)
                actionHandler.onStickerReset()
        } else {
            if (contentView!!.visibility != View.INVISIBLE) {
                ViewUtils5.setViewVisibility(View.INVISIBLE, contentView)
            }
        }
    }

    /**
     * Children always receive the event first. A non-interactive view whose sticker type is
     * neither 3 nor 7 still reports false, so the event is not consumed here.
     */
    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(event)
        return if (!interactive && sticker.type != 3 && sticker.type != 7) {
            false
        } else {
            handled
        }
    }

    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Non-interactive views and views without a stickerView fall back to the default
        // ConstraintLayout behaviour.
        if (!interactive || stickerView == null) {
            return super.onInterceptTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each gesture starts from cleared state, so flags from an earlier gesture cannot
                // leak in.
                reset()
                val tx = event.x
                val ty = event.y
                val interactiveSticker = InteractiveStickers.isInteractiveSticker(sticker)
                val isTextView = this is DecorationTextProvider
                val view = this as? DecorationTextProvider
                // The hit height is the decoration text height only for a type-4 interactive
                // DecorationTextProvider whose text height is positive; otherwise the sticker's
                // measured height is used.
                val h =
                    if (isTextView && sticker.type == 4 && interactiveSticker && (view?.getDecorationTextHeight()
                            ?: 0) > 0
                    ) {
                        view!!.getDecorationTextHeight()
                    } else {
                        stickerView!!.measuredHeight
                    }
                // The touch counts as a press only inside stickerView's rectangle in this layout's
                // coordinates; touches outside it record nothing.
                if (tx < stickerView!!.x || tx > stickerView!!.x + stickerView!!.measuredWidth
                    || ty < stickerView!!.y || ty > stickerView!!.y + h
                ) {
                    // nothing
                } else {
                    touchStartX = event.x
                    touchStartY = event.y
                    viewStartX = stickerView!!.x
                    viewStartY = stickerView!!.y
                    pressed = true
                    // Stops ancestors from stealing the gesture, so a drag can develop.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // Editable text also keeps the parent from intercepting, even when the press
                // missed the sticker.
                if (view?.getTextEditable() == true) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                return super.onInterceptTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) return true
                if (!pressed) return super.onInterceptTouchEvent(event)
                // Either axis reaching touchSlop starts the drag, and the current finger position
                // becomes the delta anchor for onTouchEvent.
                if (abs(event.x - touchStartX) >= touchSlop.toFloat() || abs(event.y - touchStartY) >= touchSlop.toFloat()) {
                    dragX = event.x
                    dragY = event.y
                    isDragging = true
                }
                if (!isDragging) {
                    if (super.onInterceptTouchEvent(event)) {
                        return true
                    }
                    return false
                }
                // Returning true redirects the rest of the gesture to onTouchEvent.
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // A press that never became a drag is a tap: initDecorationView runs before the
                // state is cleared.
                if (!isDragging) {
                    if (pressed) {
                        initDecorationView()
                    }
                    reset()
                }
                if (isDragging) return true
                if (super.onInterceptTouchEvent(event)) {
                    return true
                }
                return false
            }

            else -> {
                // Other actions, such as extra pointers, are intercepted while a drag is active
                // and otherwise passed to the default.
                if (!isDragging) {
                    return super.onInterceptTouchEvent(event)
                }
            }
        }
        return true
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!interactive || stickerView == null) {
            return super.onTouchEvent(event)
        }
        val isTextView = this is DecorationTextProvider
        val view = this as? DecorationTextProvider
        // While text is editable, touches that did not start a press are consumed without moving
        // anything.
        if (view != null && view.getTextEditable() && !pressed) {
            return true
        }
        if (!isDragging) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }

            MotionEvent.ACTION_MOVE -> {
                // Deltas are taken from the last anchor rather than the down point, so each move
                // adds only the new finger travel.
                val deltaX = event.x - dragX
                val deltaY = event.y - dragY
                val targetX = stickerView!!.x + deltaX
                var newX = targetX
                // Clamps X to [dragBounds[2], dragBounds[3] - width]: with right = 1080, width =
                // 300 and a target of 900, X becomes 780.
                if (newX < dragBounds[2].toFloat()) {
                    newX = dragBounds[2].toFloat()
                }
                if (newX + stickerView!!.measuredWidth > dragBounds[3]) {
                    newX = (dragBounds[3] - stickerView!!.measuredWidth).toFloat()
                }
                // The anchor advances only when the view moved, so a sticker pinned at an edge
                // stays pinned until the finger comes back past the point where it stopped.
                if (newX != stickerView!!.x) {
                    ViewUtils5.setViewX(stickerView, newX)
                    dragX = event.x
                    moved = true
                }
                val oldY = stickerView!!.y
                var dy = deltaY + oldY
                // The top clamp runs before the bottom clamp, so if the span is shorter than the
                // sticker, the bottom limit wins.
                if (dy < dragBounds[0].toFloat()) {
                    dy = dragBounds[0].toFloat()
                }
                val h = if (isTextView && sticker.type == 4 && InteractiveStickers.isInteractiveSticker(
                        sticker
                    )
                ) {
                    view!!.getDecorationTextHeight()
                } else {
                    stickerView!!.measuredHeight
                }.toFloat()
                var confirmedY = dy
                if (confirmedY + h > dragBounds[1]) {
                    confirmedY = dragBounds[1] - h
                }
                if (confirmedY != stickerView!!.y) {
                    ViewUtils5.setViewY(stickerView, confirmedY)
                    dragY = event.y
                    moved = true
                }
                // The delete icon and region color are switched only on a change of overlap.
                val isOverDelete = isOverDeleteRegion()
                if (isOverDelete != deleteHighlighted) {
                    deleteHighlighted = isOverDelete
                    deleteIcon!!.setCompoundDrawablesWithIntrinsicBounds(
                        0, if (deleteHighlighted) R.drawable.faj else R.drawable.fai, 0, 0
                    )
                    deleteRegionView!!.setBackgroundColor(
                        if (deleteHighlighted) ThemeAttributeResolver.resolveColor(
                            R.attr.c4a, context
                        ) else ThemeAttributeResolver.resolveColor(R.attr.eq9, context)
                    )
                }
                stickerView?.also {
                    val interactive = InteractiveStickers.isInteractiveSticker(sticker)
                    val fullHeight =
                        if (isTextView && sticker.type == 4 && interactive) view!!.getDecorationTextHeight() else it.measuredHeight
                    // The hint shows while the sticker's bottom edge touches the bottom drag
                    // bound.
                    if (it.y + fullHeight >= dragBounds[1]) {
                        if (hintView!!.visibility != View.VISIBLE) {
                            ViewUtils5.setViewVisibility(View.VISIBLE, hintView)
                        }
                    } else if (hintView!!.visibility != View.INVISIBLE) {
                        ViewUtils5.setViewVisibility(View.INVISIBLE, hintView)
                    }
                }
                if (DisplayUtils3.isPortrait()) {
                    actionHandler.setStickerEnabled(true)
                }
                // Content and masks are shown on every move of an active drag.
                setContentVisible(visible = true)
                setMaskVisible(visible = true)
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled drag clears state and hides the editing chrome without saving the
                // position.
                reset()
                setContentVisible(visible = false)
                if (DisplayUtils3.isPortrait()) {
                    actionHandler.setStickerEnabled(false)
                }
                setMaskVisible(visible = false)
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (isOverDeleteRegion()) {
                    // Deletion takes priority over saving the new position.
                    showConfirm(AwS544S0100000_17(this, 311), AwS544S0100000_17(this, 312))
                } else if (moved) {
                    stickerView.also { current ->
                        requireNotNull(current) { "Required value was null." }
                        // Stores the center, not the corner: x = 100.7 with width 301 gives 100.7
                        // + 150 = 250.7, truncated to 250.
                        sticker.xPosition = (current.x + current.measuredWidth / 2).toInt()
                        sticker.yPosition = (current.y + current.measuredHeight / 2).toInt()
                        // Recomputed from the center yPosition just written.
                        sticker.yPercent = getYPercent()
                        // The listener call depends on the sticker's class; an interactive text
                        // sticker being edited skips the update.
                        if (sticker is RoomSticker) {
                            if (InteractiveStickers.isInteractiveSticker(sticker)) {
                                if (!isTextView) {
                                    actionHandler.onStickerChanged(null, sticker as RoomSticker)
                                } else if (view!!.getTextEditable()) {
                                    Logger26.debug(
                                        "BaseDecorationView",
                                        "do not send /set request when in editing"
                                    )
                                } else {
                                    actionHandler.onStickerChanged(
                                        view.getContent(),
                                        sticker as RoomSticker
                                    )
                                }
                            } else {
                                val content = if (isTextView) view!!.getContent() else null
                                actionHandler.onStickerChanged(content, sticker as RoomSticker)
                            }
                        } else if (sticker is RoomDecoration) {
                            actionHandler.onDecorationUpdated(sticker as RoomDecoration)
                        } else {
                            actionHandler.onStickerSelected(sticker)
                        }
                    }
                }
                reset()
                // Editable text returns early, leaving content, the enabled state and the masks as
                // they were during the drag.
                if (view == null || !view.getTextEditable()) {
                    setContentVisible(false)
                } else {
                    return true
                }
                if (DisplayUtils3.isPortrait()) {
                    actionHandler.setStickerEnabled(false)
                }
                setMaskVisible(false)
                return true
            }
        }
        return true
    }

    /**
     * The base version ignores both callbacks and reports deletion directly.
     */
    open fun showConfirm(
        confirmCallback: AwS544S0100000_17,
        cancelCallback: AwS544S0100000_17
    ) {
        actionHandler.onStickerDeleted(sticker)
    }

    /**
     * Only interactive views stamp the current screen height onto the sticker; both paths return
     * the same instance.
     */
    open fun getRoomDecoration(): T {
        if (interactive) {
            sticker.screenHeight = screenHeight
            return sticker
        }
        return sticker
    }

    /**
     * Runs after every property initializer above, because Kotlin runs initializers and init
     * blocks in source order. The layout must be inflated before the findViewById calls.
     */
    init {
        inflate(context, R.layout.g3o, this)
        contentView = findViewById(R.id.lw1)
        deleteRegionView = findViewById(R.id.f9x)
        regionView = findViewById(R.id.c5u)
        deleteIcon = findViewById(R.id.f9y)
        hintView = findViewById(R.id.c5t)
        maskBottom = findViewById(R.id.leo)
        maskBottom?.let {
            ImageLoader9.loadAsset(
                it,
                "tiktok_live_sticker_preview_mask",
                "live_event_sticker_mask_bottom.png",
                ImageView.ScaleType.FIT_XY
            )
        }
        maskTop = findViewById(R.id.lep)
        maskTop?.let { view ->
            view.setPaddingRelative(0, DisplayUtils3.getStatusBarHeight(), 0, 0)
            ImageLoader9.loadAsset(
                view,
                "tiktok_live_sticker_preview_mask",
                "live_event_sticker_mask_top.png",
                ImageView.ScaleType.FIT_XY
            )
        }
        // dragBounds must be filled before getYPercent reads dragBounds[1].
        updateLayoutHeight(init = true)
        sticker.yPercent = getYPercent()
        if (deferInit) {
            HandlerHook.viewPost(this, ViewPostRunnable(this, 200))
        }
        // Listens for StickerEvent4 on the event bus; the subscription is disposed in
        // onDetachedFromWindow.
        subscription = EventBus10.getBus().ofType(StickerEvent4::class.java)
            .subscribeWith(ActionConsumer5(this, 95)) as Disposable8?
    }
}

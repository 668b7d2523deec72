/*
 * Presents content as a bottom sheet inside a caller's container, forwarding AdContainer calls to
 * a delegate and adjusting the sheet when they succeed. show builds or reuses a coordinator that
 * holds a scroll view with the sheet behavior, a rounded frame, the content frame and a handle,
 * shows the delegate into the content frame and opens the sheet half expanded. expand and the
 * handler messages poll every 16 ms until the sheet can expand, then until it reports expanded.
 * applySlideOffset drives corners, handle, clickability and dimming from the slide offset.
 * dismiss, hide and onVisibilityChanged go through reset, while remove detaches the views.
 */
package app.ui

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.widget.RadiusLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.landpage.embedded.behavior.EmbeddedLandingPageBehavior
import com.ss.android.ugc.tiktok.lite.R

class EmbeddedLandingSheetController(
    val config: LandingPageConfig2,
    val delegate: AdContainerImpl,
) : AdContainer by delegate, View.OnClickListener, Handler.Callback, LandingSheet {

    var coordinatorParent: SheetCoordinatorLayout? = null
    var scrollView: ObservableScrollView2? = null
    var radiusLayout: RadiusLayout? = null
    var sheetHandle: SheetHandleView? = null
    var contentFrame: FrameLayout? = null

    /**
     * Messages are handled on the main thread through handleMessage; reset and remove drop every
     * pending message, which ends any polling chain.
     */
    val handler = BPEAHandler(Looper.getMainLooper(), this)
    val sheetCallback = SheetCallback(this)
    val location = IntArray(2)

    val swipeListener = SwipeListener2(this)

    /**
     * The sheet is reset only when the delegate reports success, so a failed dismiss leaves the
     * views and pending messages untouched.
     */
    override fun dismiss(logType: String?): Boolean {
        val success = delegate.dismiss(logType)
        if (success) {
            reset()
        }
        return success
    }

    override fun expand(): Boolean {
        val success = delegate.expand()
        LandingLog.log(LandingLog.builder().append("expand ").append(if (success) "success" else "failed"))
        if (success) {
            expandSheet(true)
        }
        return success
    }

    override fun show(containerView: FrameLayout, fm: FragmentManager): Boolean {
        val existing = containerView.findViewById<View>(R.id.a3q)
        // Reuse the views of an earlier show when they are all still in place
        var reusedFrame: FrameLayout? = null
        // Reuse needs the coordinator and all four descendants, each found by id with the expected
        // type; if any is missing or of another type, the old coordinator is removed and
        // everything is rebuilt.
        if (existing is SheetCoordinatorLayout) {
            val foundScrollView = containerView.findViewById<View>(R.id.a3t)
            val foundRadiusLayout = containerView.findViewById<View>(R.id.a3u)
            val foundHandle = containerView.findViewById<View>(R.id.a3r)
            val foundFrame = containerView.findViewById<View>(R.id.a3s)
            if (foundScrollView is ObservableScrollView2 && foundRadiusLayout is RadiusLayout
                && foundHandle is SheetHandleView && foundFrame is FrameLayout
            ) {
                coordinatorParent = existing
                scrollView = foundScrollView
                radiusLayout = foundRadiusLayout
                sheetHandle = foundHandle
                contentFrame = foundFrame
                reusedFrame = foundFrame
            }
        }
        val contentView: FrameLayout
        if (reusedFrame == null) {
            if (existing != null) {
                ViewUtils5.removeChild(existing, containerView)
            }

            // Setup coordinator parent
            coordinatorParent = SheetCoordinatorLayout(containerView.context, null).also { coordinator ->
                coordinator.id = R.id.a3q
                containerView.addView(coordinator, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }

            // Setup scroll view and its behavior
            val scroll = ObservableScrollView2(containerView.context).also { scrollView ->
                scrollView.id = R.id.a3t
                scrollView.isFillViewport = true
                // Use layout params w/ behavior(CoordinatorLayout.Behavior)
                val layoutParams = CoordinatorLayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    // The scroll view carries the behavior, which is why getBehavior looks on the
                    // coordinator's first child.
                    setBehavior(EmbeddedLandingPageBehavior<View>().also { behavior ->
                        behavior.full = config.full
                        behavior.isDisableScrollWhenAnimating = config.draggable

                        // Setup bottom sheet behavior
                        behavior.bottomSheetBehavior.apply {
                            halfExpandedRatio = config.halfExpandedRatio
                            isDraggable = config.draggable
                            // With hiding allowed, collapse skipped and a zero peek height, hiding
                            // the sheet does not stop at a collapsed height.
                            isHideable = true
                            skipCollapsed = true
                            peekHeight = 0
                            addBottomSheetCallback(sheetCallback)
                        }

                        // Setup swipe to scroll down behavior
                        val swipeBehavior = behavior.swipeBehavior
                        // Guarded so the same listener is never added twice.
                        if (!swipeBehavior.slideListeners.contains(swipeListener)) {
                            swipeBehavior.slideListeners.add(swipeListener)
                        }
                    })
                }
                coordinatorParent?.addView(scrollView, layoutParams)
            }

            // Setup radius layout
            radiusLayout = RadiusLayout(containerView.context).also { radius ->
                radius.id = R.id.a3u
                radius.setRadius(CORNER_RADIUS)
                scroll.addView(radius, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }

            // Setup content frame
            contentView = (if (config.useLockedFrame) AnimatedVisibilityFrameLayoutLocked(containerView.context) else VisibilityAwareFrameLayout(containerView.context)).also { frame ->
                frame.id = R.id.a3s
                val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                frame.setVisibilityChangeListener(this)
                radiusLayout?.addView(frame, layoutParams)
            }
            contentFrame = contentView

            // Setup handle view
            sheetHandle = SheetHandleView(containerView.context).also { handle ->
                handle.id = R.id.a3r
                val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    topMargin = TOP_MARGIN
                    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }
                radiusLayout?.addView(handle, layoutParams)
            }
        } else {
            contentView = reusedFrame
        }

        // Attach the fragment
        val success = delegate.show(contentView, fm)
        LandingLog.log(LandingLog.builder().append("show ").append(if (success) "success" else "failed"))
        if (!success) {
            return false
        }

        // Paints the half-expanded look before the state change; with a ratio of 0.5 the dimming
        // alpha is (255 * 0.5 * 0.5).toInt() = 63.
        applySlideOffset(config.halfExpandedRatio)

        // Animation stays off until scheduleHalfExpand sees the sheet expanded.
        getBehavior()?.isAnimated = false
        val behavior2 = getBehavior()?.bottomSheetBehavior.also {
            LandingLog.log(
                LandingLog.builder()
                    .append("show, bottom sheet behavior state(before set to STATE_HALF_EXPANDED): ")
                    .append(it?.state)
            )
        }
        if (behavior2 != null) {
            // reset removed this callback, so on a reused hierarchy it has to be added again here.
            behavior2.addBottomSheetCallback(sheetCallback)
            // Fit-to-contents is turned off so the half-expanded ratio applies.
            behavior2.isFitToContents = false
            behavior2.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        LandingLog.log(
            LandingLog.builder()
                .append("show, bottom sheet behavior state(after set to STATE_HALF_EXPANDED): ")
                .append(behavior2?.state)
        )

        // Re-adds the swipe listener that reset removed, again without duplicates.
        getBehavior()?.run {
            swipeBehavior?.apply {
                if (!slideListeners.contains(swipeListener)) {
                    slideListeners.add(swipeListener)
                }
            }
        }

        return true
    }

    override fun hide(): Boolean {
        val success = delegate.hide()
        if (success) {
            reset()
        }
        return success
    }

    /**
     * Polls for STATE_EXPANDED: once it is reached, animation is turned on and polling stops;
     * otherwise MSG_HALF_EXPAND brings control back here about 16 ms later. A missing behavior
     * ends the chain.
     */
    fun scheduleHalfExpand() {
        val behavior = getBehavior() ?: return
        if (behavior.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.isAnimated = true
            return
        }
        val next = Message.obtain()
        next.what = MSG_HALF_EXPAND
        ViewUtils5.sendMessageDelayed(handler, next, 16L)
    }

    /**
     * Does nothing; its only effect comes from being set as the coordinator's click listener in
     * applySlideOffset.
     */
    override fun onClick(v: View) {}

    override fun remove(): Boolean {
        val success = delegate.remove()
        if (success) {
            // On success the coordinator leaves its parent, so the next show no longer finds it by
            // id and builds a new hierarchy.
            coordinatorParent?.run {
                val parent = this.parent
                if (parent != null) {
                    ViewUtils5.detachFromParent(this, parent as ViewGroup)
                }
            }
            coordinatorParent = null
            radiusLayout = null
            contentFrame = null
            handler.removeCallbacksAndMessages(null)
        }
        return success
    }

    override fun handleMessage(msg: Message): Boolean = when (msg.what) {
        MSG_EXPAND -> {
            // Passing false keeps pending messages in place, since this call is itself the queued
            // retry being handled.
            expandSheet(false)
            true
        }
        MSG_HALF_EXPAND -> {
            scheduleHalfExpand()
            true
        }
        else -> false
    }

    /**
     * Only the content frame counts; becoming invisible hides the sheet, and becoming visible does
     * nothing.
     */
    override fun onVisibilityChanged(view: View, isVisible: Boolean) {
        if (view == contentFrame) {
            if (!isVisible) {
                hide()
            }
        }
    }

    fun expandSheet(immediate: Boolean) {
        // An immediate call drops any queued retry so that only one polling chain runs.
        if (immediate) {
            handler.removeMessages(MSG_EXPAND)
        }
        val parent = coordinatorParent ?: return
        // Expand only once the coordinator parent sits at x = 0 on screen, else retry
        parent.getLocationOnScreen(location)
        // A missing behavior ends polling, while an ongoing drag falls through to the retry below,
        // just like a nonzero x.
        if (location[0] == 0) {
            val behavior = getBehavior() ?: return
            val bottomSheetBehavior = behavior.bottomSheetBehavior ?: return
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Fit-to-contents goes back on for the expanded state, and scheduleHalfExpand then
                // waits for the sheet to settle there.
                bottomSheetBehavior.isFitToContents = true
                scheduleHalfExpand()
                return
            }
        }
        val message = Message.obtain()
        message.what = MSG_EXPAND
        ViewUtils5.sendMessageDelayed(handler, message, 16L)
    }

    /**
     * Returns null when there is no coordinator, it has no first child, the child's params are not
     * CoordinatorLayoutParams, or the attached behavior is of another type.
     */
    fun getBehavior(): EmbeddedLandingPageBehavior<*>? {
        val target = coordinatorParent ?: return null
        val containerView = target.getChildAt(0) ?: return null
        val containerViewParams = containerView.layoutParams ?: return null
        if (containerViewParams !is CoordinatorLayoutParams) {
            return null
        }
        val behavior = containerViewParams.attachedBehavior ?: return null

        return behavior as? EmbeddedLandingPageBehavior<*>
    }

    /**
     * Leaves the views in place but hidden, unclickable and transparent, and detaches
     * sheetCallback before hiding the sheet so that change is not reported to it.
     */
    fun reset() {
        coordinatorParent?.isClickable = false
        coordinatorParent?.let { run { ViewUtils5.setCoordinatorVisibility(it, View.GONE) } }
        coordinatorParent?.setBackgroundColor(Color.TRANSPARENT)
        coordinatorParent?.let { run { ViewUtils5.setClickListener(it, null) } }
        getBehavior()?.run {
            bottomSheetBehavior?.apply {
                removeBottomSheetCallback(sheetCallback)
                if (state != BottomSheetBehavior.STATE_HIDDEN) {
                    state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }

        getBehavior()?.run {
            swipeBehavior?.apply {
                slideListeners.remove(swipeListener)
            }
        }

        // Stops any pending expand or half-expand polling.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Does nothing until show has set all four views.
     */
    fun applySlideOffset(slideOffset: Float) {
        val parent = coordinatorParent
        val radius = radiusLayout
        val handle = sheetHandle
        val content = contentFrame
        if (parent == null || radius == null || handle == null || content == null) {
            return
        }

        // An offset of exactly 1 means fully expanded: square corners, no handle, no click
        // blocking and no dimming.
        val value = if (slideOffset == 1f) 0f else CORNER_RADIUS
        ViewUtils5.setRadiusLayoutVisibility(radius, View.VISIBLE)
        radius.setRadius(value)
        ViewUtils5.setHandleVisibility(handle, if (slideOffset == 1f) View.GONE else View.VISIBLE)
        ViewUtils5.setFrameVisibility(View.VISIBLE, content)

        ViewUtils5.setCoordinatorVisibility(parent, View.VISIBLE)

        val isClickable = slideOffset != 1f

        parent.isClickable = isClickable

        // Block touches behind the sheet while it is not fully expanded
        val click = if (isClickable) this else null
        ViewUtils5.setClickListener(parent, click)

        parent.setBackgroundColor(
            if (slideOffset == 1f || !parent.isAttachedToWindow) {
                Color.TRANSPARENT
            } else {
                // Dimming rises with the offset up to half opacity: an offset of 0.8 gives alpha
                // (255 * 0.8 * 0.5).toInt() = 102; a detached coordinator stays transparent.
                Color.argb((255 * slideOffset * 0.5).toInt(), 0, 0, 0)
            }
        )
    }


    companion object {

        /**
         * Computed once, when the companion loads.
         */
        val CORNER_RADIUS = DpConverter2.dpToPx(14).toFloat()

        val TOP_MARGIN = DimensionUtils2.roundToPx(DpConverter2.dpToPx(4))

        private const val MSG_EXPAND = 1

        private const val MSG_HALF_EXPAND = 2
    }

}

/*
 * Runs one of nineteen deferred UI actions against an untyped target, with one integer argument,
 * index, chosen by a fixed type code. run() dispatches on type to a wrapper that brackets the work
 * with TraceLogger.begin and end under a fixed label. The wrapper swallows a throwable only when
 * ExceptionFilter.shouldIgnore accepts it and rethrows it otherwise. Each action casts target to
 * the class it expects, so the type code and target given at construction must agree, or the cast
 * throws inside the wrapper. What index means depends on the action: an adapter position, a dot or
 * list index, a pixel offset, a popup width or a generation stamp.
 */
package Y

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AnimatedDotIndicatorView
import app.ui.AutoHideTipView
import app.ui.BigCardImageView
import app.ui.CommentRecyclerView
import app.ui.DebounceController
import app.ui.DensityUtils
import app.ui.DensityUtils9
import app.ui.DotIndicatorHost
import app.ui.ExceptionFilter
import app.ui.InterpolatorFactory3
import app.ui.ListUtils17
import app.ui.PagerSmoothScroller
import app.ui.PoiChipsLayout
import app.ui.PoiDotIndicatorView
import app.ui.Result2
import app.ui.SelectableRecyclerAdapter
import app.ui.SmoothScroller4
import app.ui.SpanPreservingWatcher
import app.ui.TraceLogger
import app.ui.ViewPreDrawOrDetachListener
import app.ui.ViewUtils5
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.address.widget.SearchHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.UsHeaderVH
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictPage
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.feed.assem.stitchbutton.VideoStitchButtonAssem
import com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightAssem
import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarUIAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5

/**
 * The primary constructor takes index, target and type in that order. The secondary constructor
 * reorders its arguments into that form.
 */
class ARunnableS15S0101000_5(index: Int, target: Any?, type: Int) : java.lang.Runnable {
    /**
     * Fixed at construction and read only by run() and toString(), so one instance always performs
     * the same action.
     */
    val type: Int
    /**
     * Mutable, so the same instance can be pointed at another object. The object's class must
     * still match what the action for type casts it to.
     */
    var target: Any?
    var index: Int

    /**
     * Copies the constructor arguments into the fields before any action can run.
     */
    init {
        this.type = type
        this.target = target
        this.index = index
    }

    // The assem is only part of the signature and is not kept.
    constructor(target: CommentRecyclerView?, index: Int, assem: FollowingInnerSkylightAssem?, type: Int) : this(index, target, type)

    /**
     * A type outside 0 to 18 matches no branch, so run() returns without doing anything or logging
     * a trace.
     */
    override fun run() {
        when (type) {
            0 -> this.setContainerVisibilityTask()
            1 -> this.hideDotAtTask()
            2 -> this.autoCollapseTask()
            3 -> this.districtTask()
            4 -> this.shrinkDotTask()
            5 -> this.performClickTask()
            6 -> this.scrollToPositionEndTask()
            7 -> this.smoothScrollToCenterTask()
            8 -> this.scrollByTask()
            9 -> this.disappearDotTask()
            10 -> this.resizePopupWindowTask()
            11 -> this.resizeOneSearchPopupWindowTask()
            12 -> this.updateIndicatorStyleTask()
            13 -> this.setSelectionTask()
            14 -> this.onPageSelectedTask()
            15 -> this.updateIndicatorStyleOptPageTask()
            16 -> this.updateIndicatorStyleOptTask()
            17 -> this.scrollToPositionTask()
            18 -> this.selectedTask()
        }
    }

    /**
     * Prefixes the default identity string with the type code, so a task with type 7 prints as 7_
     * followed by the class name and hash. This tells queued tasks apart in logs.
     */
    override fun toString(): kotlin.String {
        return "${type.toString()}_${super.toString()}"
    }

    /**
     * Hands index to ViewUtils5.setVisibility together with the assem's container view. Here index
     * carries the value to apply, not a position.
     */
    private fun setContainerVisibilityTask() {
        TraceLogger.begin("VideoStitchButtonAssem@b312.setContainerVisibility\$1")
        try {
            val containerView = (target as VideoStitchButtonAssem).containerView
            ViewUtils5.setVisibility(index, containerView)
        }catch(e: Throwable) {
            // Exceptions the filter accepts end the task quietly. Every other throwable leaves
            // run() after TraceLogger.begin.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("VideoStitchButtonAssem@b312.setContainerVisibility\$1")
    }

    /**
     * Calls setSmallDot on the host for dot index. The label and the setter are the only link
     * between hiding and the small dot.
     */
    private fun hideDotAtTask() {
        TraceLogger.begin("DotIndicatorView@30b4.hideDotAt\$1")
        try {
            (target as DotIndicatorHost).setSmallDot(index)
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("DotIndicatorView@30b4.hideDotAt\$1")
    }

    /**
     * Delegates to resizePopupWindow below. It runs under the SearchHelper trace label and
     * exception filter.
     */
    private fun resizePopupWindowTask() {
        TraceLogger.begin("SearchHelper@1c1d.resizePopupWindow\$1")
        try {
            this.resizePopupWindow()
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("SearchHelper@1c1d.resizePopupWindow\$1")
    }

    /**
     * The same wrapper for the variant that checks that the popup view is attached and caps height
     * by the list alone.
     */
    private fun resizeOneSearchPopupWindowTask() {
        TraceLogger.begin("OneSearchHelper@14de.resizePopupWindow\$1")
        try {
            this.resizeOneSearchPopupWindow()
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("OneSearchHelper@14de.resizePopupWindow\$1")
    }

    /**
     * Delegates to updateIndicatorStyle, which may post a second task rather than change the
     * indicator itself.
     */
    private fun updateIndicatorStyleTask() {
        TraceLogger.begin("BigCardImageView@bdf4.updateIndicatorStyle\$1")
        try {
            this.updateIndicatorStyle()
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("BigCardImageView@bdf4.updateIndicatorStyle\$1")
    }

    /**
     * Moves the cursor of the watcher's EditText to offset index. An offset beyond the text length
     * makes setSelection throw, and that exception goes to the filter.
     */
    private fun setSelectionTask() {
        TraceLogger.begin("SpanPreservingTextWatcher@a73c.afterTextChanged\$2")
        try {
            (target as SpanPreservingWatcher).editText.setSelection(index)
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("SpanPreservingTextWatcher@a73c.afterTextChanged\$2")
    }

    /**
     * Marks page index as selected on the header's image indicator, following a pager page change.
     */
    private fun onPageSelectedTask() {
        TraceLogger.begin("UsHeaderVH@4448.bindViewPager\$1\$onPageSelected\$1")
        try {
            (target as UsHeaderVH).imageIndicator.setSelectedIndex(index)
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("UsHeaderVH@4448.bindViewPager\$1\$onPageSelected\$1")
    }

    /**
     * Uses updateSelection with true rather than setSelectedIndex, the entry point used on page
     * selection.
     */
    private fun updateIndicatorStyleOptPageTask() {
        TraceLogger.begin("UsHeaderVH@4448.updateIndicatorStyleOpt\$1\$1\$1\$2")
        try {
            (target as UsHeaderVH).imageIndicator.updateSelection(index, true)
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("UsHeaderVH@4448.updateIndicatorStyleOpt\$1\$1\$1\$2")
    }

    /**
     * Delegates to updateIndicatorStyleOpt, the header-pager counterpart of the BigCardImageView
     * path.
     */
    private fun updateIndicatorStyleOptTask() {
        TraceLogger.begin("UsHeaderVH@4448.updateIndicatorStyleOpt\$1")
        try {
            this.updateIndicatorStyleOpt()
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("UsHeaderVH@4448.updateIndicatorStyleOpt\$1")
    }

    /**
     * Jumps the list to position index without animation. Nothing happens when the assem has no
     * RecyclerView yet.
     */
    private fun scrollToPositionTask() {
        TraceLogger.begin("ActionBarUIAssem@82b0.scrollToPosition\$1")
        try {
            val recyclerView = (target as ActionBarUIAssem).recyclerView
            if (recyclerView != null) {
                recyclerView.scrollToPosition(index)
            }
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("ActionBarUIAssem@82b0.scrollToPosition\$1")
    }

    /**
     * The adapter's scrollImmediately flag chooses between an instant jump and an animated scroll
     * to position index. A null RecyclerView skips either branch.
     */
    private fun selectedTask() {
        TraceLogger.begin("Adapter@e408.selected\$1")
        try {
            val adapter = target as SelectableRecyclerAdapter
            if (adapter.scrollImmediately) {
                val recyclerView = adapter.recyclerView
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(index)
                }
            } else {
                val recyclerView = adapter.recyclerView
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(index)
                }
            }
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("Adapter@e408.selected\$1")
    }

    /**
     * Delegates to autoCollapse, where index is compared with the view's generation counter.
     */
    private fun autoCollapseTask() {
        TraceLogger.begin("MusicLyricTagView@e592.scheduleAutoCollapse\$autoCollapseRunnable\$1")
        try {
            this.autoCollapse()
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("MusicLyricTagView@e592.scheduleAutoCollapse\$autoCollapseRunnable\$1")
    }

    /**
     * Looks up the district at index through ListUtils17.getOrNull. When that lookup gives null,
     * nothing is resumed.
     */
    private fun districtTask() {
        TraceLogger.begin("DistrictPage@aef9.onDestroyView\$1")
        try {
            val districts = (target as DistrictPage).viewModel.districts
            val district = ListUtils17.getOrNull(index, districts) as District?
            if (district != null) {
                // Resumes a pending continuation once before dropping it.
                val continuation = district.continuation
                if (continuation != null) {
                    val unit = Unit
                    Result2.constructor_impl(unit)
                    continuation.resumeWith(unit)
                }
                // Cleared on every pass, so a later run for the same index finds null and cannot
                // resume the same continuation a second time.
                district.continuation = null
            }
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("DistrictPage@aef9.onDestroyView\$1")
    }

    /**
     * Delegates to shrinkDot, which bounds-checks index against the dot list.
     */
    private fun shrinkDotTask() {
        TraceLogger.begin("PoiDotIndicatorView@815a.shrinkDot\$1")
        try {
            this.shrinkDot()
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("PoiDotIndicatorView@815a.shrinkDot\$1")
    }

    /**
     * Simulates a tap on the item at adapter position index. findViewHolderForAdapterPosition
     * returns null for items that are not laid out, and the click is then skipped.
     */
    private fun performClickTask() {
        TraceLogger.begin("BottomBarUIManager@eb86.performItemClick\$1\$1\$1\$1\$1")
        try {
            val viewHolderForAdapterPosition = (target as RecyclerView).findViewHolderForAdapterPosition(index)
            if (viewHolderForAdapterPosition != null) {
                val itemView: View? = viewHolderForAdapterPosition.itemView
                if (itemView != null) {
                    itemView.performClick()
                }
            }

        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("BottomBarUIManager@eb86.performItemClick\$1\$1\$1\$1\$1")
    }

    /**
     * Delegates to scrollToPositionEnd, which smooth-scrolls to index only after range checks.
     */
    private fun scrollToPositionEndTask() {
        TraceLogger.begin("PoiChips@84aa.scrollToPositionEnd\$1")
        try {
            this.scrollToPositionEnd()
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("PoiChips@84aa.scrollToPositionEnd\$1")
    }

    /**
     * Delegates to smoothScrollToCenter, which centres item index in the comment list.
     */
    private fun smoothScrollToCenterTask() {
        TraceLogger.begin("FollowingInnerSkylightAssem@81e1.smoothScrollToCenter\$1")
        try {
            this.smoothScrollToCenter()
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("FollowingInnerSkylightAssem@81e1.smoothScrollToCenter\$1")
    }

    /**
     * Scrolls the view vertically by index pixels. For example, index 120 raises scrollY by 120
     * and moves content up, and a negative value moves it back.
     */
    private fun scrollByTask() {
        TraceLogger.begin("KeyBoardScrollUtilKt@3ba.adjustLynxViewForKeyboard\$1")
        try {
            (target as View).scrollBy(0, index)
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("KeyBoardScrollUtilKt@3ba.adjustLynxViewForKeyboard\$1")
    }

    /**
     * Same call as hideDotAt, but on an AnimatedDotIndicatorView reached by the
     * disappear-animation path.
     */
    private fun disappearDotTask() {
        TraceLogger.begin("DotIndicatorView@3ad5.disappearAnimation\$1")
        try {
            (target as AnimatedDotIndicatorView).setSmallDot(index)
        }catch(e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("DotIndicatorView@3ad5.disappearAnimation\$1")
    }

    /**
     * index holds the generation captured when the collapse was scheduled. If the view has bumped
     * its generation since then, this run is stale and does nothing.
     */
    fun autoCollapse() {
        if (index != (target as AutoHideTipView).generation) {
            return
        }
        // A detached view is left alone, because animating its layout would have no effect on
        // screen.
        if (!(target as AutoHideTipView).isAttachedToWindow) {
            return
        }
        // Before the first layout the width is unknown. Work is handed to a pre-draw-or-detach
        // wait with another task, and this run ends.
        if (!(target as AutoHideTipView).isLaidOut) {
            ViewPreDrawOrDetachListener.awaitPreDraw(target as AutoHideTipView, ARunnableS71S0200000_5((target as AutoHideTipView), (target as AutoHideTipView), 20))
            return
        }
        // Built before either branch, so the animated path and the immediate path share the same
        // finish callback.
        val setFinishListener = AwS532S0100000_5((target as AutoHideTipView), 78)
        val linearLayout = (target as AutoHideTipView).container
        if (linearLayout != null) {
            val tuxIconView = (target as AutoHideTipView).icon
            if (tuxIconView != null) {
                val integer = linearLayout.width
                // Falls back to the measured width when the laid-out width is 0. For example,
                // width 0 and measuredWidth 240 give 240, while both 0 take the immediate branch
                // below.
                val position = if (integer > 0) integer else linearLayout.measuredWidth
                if (position > 0) {
                    // Collapses the container width and fades it out while the icon slides back.
                    val layoutParams = linearLayout.layoutParams
                    // Pins the container to an explicit pixel width so the animator shrinks a
                    // concrete number. For example, 240 is animated down to 0.
                    layoutParams.width = position
                    ViewUtils5.applyLayoutParams(linearLayout, layoutParams)
                    linearLayout.requestLayout()
                    val ofInt = ValueAnimator.ofInt(position, 0)
                    ofInt.addUpdateListener(AUListenerS237S0100000_1(linearLayout, 18))
                    val alphaAnimator = ObjectAnimator.ofFloat(linearLayout, View.ALPHA, linearLayout.alpha, 0.0f)
                    val translationAnimator = ObjectAnimator.ofFloat(tuxIconView, View.TRANSLATION_X, tuxIconView.translationX, 0.0f)
                    // All three animators share this 300 ms duration and one interpolator through
                    // the AnimatorSet.
                    val long = 300L
                    val createInterpolator = InterpolatorFactory3.createInterpolator()
                    val animatorSet = AnimatorSet()
                    animatorSet.duration = long
                    animatorSet.interpolator = createInterpolator
                    animatorSet.playTogether(ofInt, alphaAnimator, translationAnimator)
                    // The end listener receives the container, the icon and the finish callback
                    // built above.
                    animatorSet.addListener(ALAdapterS2S0300000_5(linearLayout, tuxIconView, setFinishListener, 3))
                    animatorSet.start()
                    (target as AutoHideTipView).animatorSet = animatorSet
                } else {
                    // With no width to animate, jumps straight to the end state: alpha 0, hidden
                    // with 8 (the value of View.GONE), icon offset reset, then the finish callback
                    // runs directly.
                    ViewUtils5.resetAlpha(linearLayout, 0.0f)
                    ViewUtils5.hideView(8, linearLayout)
                    ViewUtils5.setTranslationX(tuxIconView, 0.0f)
                    setFinishListener.invoke()
                }
            }
        }
    }

    /**
     * Only indices below dots.size are touched. The dot becomes fully opaque and gets the
     * indicator's background drawable.
     */
    fun shrinkDot() {
        if (index < (target as PoiDotIndicatorView).dots.size) {
            ViewUtils5.setAlpha(ListProtector.get((target as PoiDotIndicatorView).dots, index), 1.0f)
            ListProtector.get((target as PoiDotIndicatorView).dots, index).setImageResource((target as PoiDotIndicatorView).dotIndicatorBackground)
        }
    }

    /**
     * Runs only when the chip list uses a LinearLayoutManager. Any other layout manager, or none,
     * makes this a no-op.
     */
    fun scrollToPositionEnd() {
        val recyclerView = (target as PoiChipsLayout).viewBinding.recyclerView
        var layoutManager: RecyclerView.LayoutManager? = null
        if (recyclerView != null) {
            layoutManager = recyclerView.layoutManager
        }

        if (layoutManager is LinearLayoutManager && layoutManager != null) {
            val poiChips = target as PoiChipsLayout
            val i = index
            val context = poiChips.context
            // Needs a context and 0 <= index < item count. For example, with 5 items, index 5 or
            // -1 starts no scroll.
            if (context != null && i >= 0 && i < (poiChips.viewBinding.recyclerView.state.getItems() as ArrayList<*>).size) {
                val smoothScroller: SmoothScroller4 = PagerSmoothScroller(context, 3)
                smoothScroller.targetPosition = i
                layoutManager.startSmoothScroll(smoothScroller)
            }

        }

    }

    /**
     * A list without a parent is detached, so no scroll is attempted.
     */
    fun smoothScrollToCenter() {
        if ((target as CommentRecyclerView).parent == null) {
            return
        }
        // Throws ClassCastException if the list uses another layout manager, and the wrapper's
        // filter then decides.
        val layoutManager = (target as CommentRecyclerView).layoutManager as LinearLayoutManager
        // The usable width excludes padding. Items are treated as 40dp wide when centring.
        val width = ((target as CommentRecyclerView).width - (target as CommentRecyclerView).paddingLeft) - (target as CommentRecyclerView).paddingRight
        val itemSize = DensityUtils9.dpToPx(40.0)
        val viewByPosition = layoutManager.findViewByPosition(index)
        if (viewByPosition != null) {
            (target as CommentRecyclerView).smoothScrollBy(-(((width - itemSize) / 2) - viewByPosition.left), 0)
        } else {
            // Off-screen items are placed without animation at the centring offset. If the item is
            // wider than the list, the offset is negative: width 100 and itemSize 120 give -10.
            layoutManager.scrollToPositionWithOffset(index, if (itemSize < width) (width - itemSize) / 2 else -(itemSize - width) / 2)
        }

        // Passes 0, the value of RecyclerView.SCROLL_STATE_IDLE, after either scroll call.
        ViewUtils5.setScrollState(0, (target as CommentRecyclerView))
    }

    // Fits the popup between the anchor and the bottom of the visible frame, capped by its content.
    fun resizePopupWindow() {
        // Does nothing unless the popup exists and is showing.
        val popupWindow = (target as SearchHelper).popupWindow
        if (popupWindow != null && popupWindow.isShowing) {
            val rect = Rect()
            (target as SearchHelper).anchorView.getWindowVisibleDisplayFrame(rect)
            val rect2 = Rect()
            (target as SearchHelper).anchorView.getGlobalVisibleRect(rect2)
            // Space below the anchor, minus a 40dp margin. For example, frame bottom 2000, anchor
            // bottom 600 and 40dp = 120px give 1280.
            var height = (rect.bottom - rect2.bottom) - DensityUtils.dip2Px(40.0f, (target as SearchHelper).context).toInt()
            val searchHelper = target as SearchHelper
            val recyclerView = searchHelper.recyclerView
            if (recyclerView != null) {
                val i = index
                // The content height is the list's scroll range plus the height of the R.id.tpx
                // view. A range of 900 plus 100 gives 1000, which caps 1280 down to 1000.
                val computeVerticalScrollRange2 = recyclerView.computeVerticalScrollRange() + searchHelper.popupView.findViewById<View>(R.id.tpx).height
                if (height > computeVerticalScrollRange2) {
                    height = computeVerticalScrollRange2
                }

                val popupWindow2 = searchHelper.popupWindow
                // Resizes only when the height changed and is positive. index is passed as the
                // width argument of PopupWindow.update(width, height).
                if ((popupWindow2 == null || height != popupWindow2.height) && height > 0) {
                    val popupWindow3 = searchHelper.popupWindow
                    if (popupWindow3 != null) {
                        popupWindow3.update(i, height)
                        return
                    }
                }

            }

        }

    }

    /**
     * Unlike resizePopupWindow, this first requires the popup view to be attached, and it caps the
     * height by the list's scroll range alone.
     */
    fun resizeOneSearchPopupWindow() {
        val popupView = (target as DebounceController).popupView
        if (popupView.parent == null) {
            return
        }
        val popupWindow = (target as DebounceController).popupWindow
        if (popupWindow != null && popupWindow.isShowing) {
            val rect = Rect()
            (target as DebounceController).anchorView.getWindowVisibleDisplayFrame(rect)
            val rect2 = Rect()
            (target as DebounceController).anchorView.getGlobalVisibleRect(rect2)
            // Same available-height formula as resizePopupWindow: visible frame bottom minus
            // anchor bottom minus 40dp.
            var height = (rect.bottom - rect2.bottom) - DensityUtils.dip2Px(40.0f, (target as DebounceController).context).toInt()
            val controller = target as DebounceController
            val recyclerView = controller.recyclerView
            if (recyclerView != null) {
                val i = index
                val computeVerticalScrollRange = recyclerView.computeVerticalScrollRange()
                if (height > computeVerticalScrollRange) {
                    height = computeVerticalScrollRange
                }

                val popupWindow2 = controller.popupWindow
                // A height that is unchanged, zero or negative leaves the popup untouched.
                // Otherwise index becomes the popup width.
                if ((popupWindow2 == null || height != popupWindow2.height) && height > 0) {
                    val popupWindow3 = controller.popupWindow
                    if (popupWindow3 != null) {
                        popupWindow3.update(i, height)
                        return
                    }
                }

            }

        }

    }

    /**
     * Returns if the image view is detached. It posts the next step on the host view only once
     * both dimensions are positive, passing the target, index, width, height and code 0.
     */
    fun updateIndicatorStyle() {
        if ((target as BigCardImageView).imageView.getParent() == null) return
        val width = (target as BigCardImageView).imageView.getWidth()
        val height = (target as BigCardImageView).imageView.getHeight()
        if (width > 0 && height > 0) {
            HandlerHook.viewPost((target as BigCardImageView).hostView, ARunnableS0S0103000_5((target as BigCardImageView), index, width, height, 0))
        }

    }

    /**
     * Mirrors updateIndicatorStyle for the header pager. It posts to the image indicator with code
     * 1 once the pager has a positive size.
     */
    fun updateIndicatorStyleOpt() {
        if ((target as UsHeaderVH).headerPager.getParent() == null) return
        val width = (target as UsHeaderVH).headerPager.getWidth()
        val height = (target as UsHeaderVH).headerPager.getHeight()
        if (width > 0 && height > 0) {
            HandlerHook.viewPost((target as UsHeaderVH).imageIndicator, ARunnableS0S0103000_5((target as UsHeaderVH), index, width, height, 1))
        }

    }
}

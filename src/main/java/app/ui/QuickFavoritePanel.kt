/*
 * Shows a small floating dialog of favorite collections, where the user picks a cell by pressing
 * or dragging a finger across the row. onCollectionsLoaded builds the content. It is either an
 * empty state whose view starts a new collection, or one action cell followed by up to three
 * collection cells, and it then queues two runnables that record each cell's hit rectangle.
 * onLoadingChanged shows the dialog with a scale-and-fade entrance. Touches on the container reach
 * onTouch, while events passed to dispatchSheetTouch are compared with location-relative
 * rectangles, and both map a point to a cell through selectIndex. Lifting or cancelling calls
 * confirmSelection, which fires the matching callback, and dismiss then plays the reverse
 * animation before the dialog really closes.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * location is read as an x, y pair and subtracted from each cell's screen position, so events
 * given to dispatchSheetTouch must be relative to that point. onNewCollection, onSelect and
 * onShowMore are the three outcomes confirmSelection can fire, and enterFrom is only copied into
 * the show event.
 */
class QuickFavoritePanel(val hostContext: Context, val location: IntArray, val onNewCollection: Function0<Unit>, val onSelect: Function2<CollectionDetail, Int, Unit>, val onShowMore: Function0<Unit>, val enterFrom: String) : BaseShareSheet(hostContext) {
    var collections: List<CollectionDetail>? = null
    var container: LinearLayout? = null
    var dragRects: List<RectF>? = null
    var touchRects: List<RectF>? = null
    var panelRoot: View? = null
    /**
     * Index into both container's children and itemViews, which are filled in the same order; -1
     * means no cell is selected, and confirmSelection does nothing while it holds.
     */
    var selectedIndex = -1
    val horizontalGap = DpConverter2.toPx(8).toFloat()
    val verticalGap = DpConverter2.toPx(8).toFloat()
    val panelHeight = DimensionUtils2.roundToPx(DpConverter2.toPx(90))
    val itemHeight = DimensionUtils2.roundToPx(DpConverter2.toPx(56))
    private val itemWidth = DimensionUtils2.roundToPx(DpConverter2.toPx(8))
    private val rightOffset by lazy { ScreenUtils10.getScreenWidth(hostContext) - itemWidth * 3 - (horizontalGap.toInt()) * 4 }
    val statusBarHeight by lazy { ScreenUtils10.getStatusBarHeight(hostContext) }
    private val leftOffset by lazy { horizontalGap.toInt() }
    /**
     * Screen height less the panel and one gap; it is only used halved together with
     * statusBarHeight to place the panel vertically.
     */
    private val bottomInset by lazy { ScreenUtils10.getScreenHeight(hostContext) - panelHeight - verticalGap.toInt() }
    /**
     * Cells in the order they were added to container, so an index chosen by selectIndex also
     * picks the right entry here in confirmSelection.
     */
    val itemViews: MutableList<CollectionCellView> = ArrayList()

    // Hit rectangles of the cells in the container's coordinates, ordered from left to right
    val setupRunnable = Runnable {
        // container is null before onCollectionsLoaded, which leaves touchRects null so hit tests
        // are ignored; sorting by left makes a list index follow the visual order, which
        // selectIndex maps back to a child index.
        touchRects = container?.let { layout ->
            (0 until layout.childCount).map { index ->
                val child = layout.getChildAt(index)
                RectF(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            }.sortedBy { it.left }
        }
    }

    // Hit rectangles of the cells relative to the anchor location, ordered from left to right
    val dragRectsRunnable = Runnable {
        dragRects = container?.let { layout ->
            (0 until layout.childCount).map { index ->
                val child = layout.getChildAt(index)
                val position = IntArray(2)
                child.getLocationOnScreen(position)
                RectF(position[0].toFloat(), position[1].toFloat(), (position[0] + child.width).toFloat(), (position[1] + child.height).toFloat()).apply {
                    // Turns screen coordinates into ones relative to location; if the array is
                    // shorter than two, the missing axis is left unshifted.
                    offset(-location.getOrElse(0) { 0 }.toFloat(), -location.getOrElse(1) { 0 }.toFloat())
                }
            }.sortedBy { it.left }
        }
    }

    init {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setDimAmount(0.3f)
            it.attributes?.let { params ->
                // TOP | START for RTL, TOP | END otherwise
                params.gravity = if (RtlUtils6.isRtl()) 8388659 else 8388661
                val screenWidth = ScreenUtils10.getScreenWidth(hostContext)
                val screenHeight = ScreenUtils10.getScreenHeight(hostContext)
                // In landscape this is the height, so the x offset is measured from the shorter
                // side rather than from the width.
                val shortSide = if (screenWidth > screenHeight) screenHeight else screenWidth
                // Example: 1080 px portrait screen, itemWidth and both gaps at 24 px. rightOffset
                // = 1080 − 72 − 96 = 912, so the LTR x becomes 1080 − 912 − 24 = 144.
                params.x = ((if (RtlUtils6.isRtl()) leftOffset else shortSide - rightOffset) - verticalGap).toInt()
                val systemBarHeight = ScreenUtils10.getStatusBarHeight(it.getContext())
                // Example: screen height 2400, both bar heights 72, panelHeight 270, itemHeight
                // 168 and verticalGap 24. bottomInset is 2106 and (72 + 2106) / 2 = 1089, so y =
                // 1089 − 72 − 102 − 84 = 831.
                params.y = (statusBarHeight + bottomInset) / 2 - systemBarHeight - (panelHeight - itemHeight) - itemHeight / 2
            }
        }
    }

    override fun onCollectionsLoaded(collections: MutableList<CollectionDetail>) {
        // The inflated root becomes panelRoot, which both animations act on; container and
        // collections are set here so that touch handling and the rectangle builders have data.
        val root = ViewUtils5.inflate(R.layout.cek, ViewUtils5.inflaterFrom(ThemedContext(hostContext, R.style.x4)), null)
        panelRoot = root
        container = root.findViewById(R.id.kpo)
        this.collections = collections
        val errorView = root.findViewById<View>(R.id.okc)
        if (errorView != null) {
            // Clicking the error view starts a new collection and closes the panel; the listener
            // is attached even when the view is then hidden.
            ViewUtils5.setOnClick(View.OnClickListener {
                onNewCollection()
                dismiss()
            }, errorView)
        }
        if (this.collections.isNullOrEmpty()) {
            OutlineClipHelper.applyRoundCorners(root.findViewById<View>(R.id.cover), DpConverter2.toPx(6), null, null, null, null)
            // The values 0 and 8 match View.VISIBLE and View.GONE: the empty state shows the error
            // view and takes the container out of layout.
            if (errorView != null) {
                ViewUtils5.setViewVisibility(0, errorView)
            }
            container?.let { ViewUtils5.setLayoutVisibility(8, it) }
            window?.let {
                it.attributes?.let { params ->
                    val systemBarHeight = ScreenUtils10.getStatusBarHeight(it.getContext())
                    // Drops init's (panelHeight − itemHeight) term because the row is hidden; with
                    // init's numbers this gives 1089 − 84 − 72 = 933.
                    params.y = (statusBarHeight + bottomInset) / 2 - itemHeight / 2 - systemBarHeight
                }
            }
        } else {
            if (errorView != null) {
                ViewUtils5.setViewVisibility(8, errorView)
            }
            container?.let { ViewUtils5.setLayoutVisibility(0, it) }
            val collectionCount = this.collections?.size ?: 0
            // Cleared first so that a repeated load does not append a second set of cells.
            itemViews.clear()
            fun createAction(icon: Int, text: Int, isMore: Boolean): CollectionCellView {
                val view = CollectionCellView(hostContext)
                // Each action cell gets exactly one flag; confirmSelection checks isCreateItem
                // before isMoreItem and treats a cell with neither flag as a collection.
                if (isMore) view.isMoreItem = true else view.isCreateItem = true
                ViewUtils5.setIconVisibility(view.iconView, 0)
                view.titleView.setText(view.getContext().getString(text))
                val iconSpec = IconDrawableBuilder()
                iconSpec.iconRes = icon
                iconSpec.tintAttr = R.attr.a0t
                iconSpec.width = DimensionUtils2.roundToPx(DpConverter2.toPx(20))
                iconSpec.height = DimensionUtils2.roundToPx(DpConverter2.toPx(20))
                view.iconView.setTuxIcon(iconSpec)
                return view
            }
            // Four or more collections get an overflow cell, since only three are shown, and fewer
            // get a create cell; either way the action cell is child 0 and itemViews[0].
            if (collectionCount >= 4) itemViews.add(createAction(R.raw.icon_ellipsis_horizontal_fill, R.string.knt, true)) else itemViews.add(createAction(R.raw.icon_plus_fill, R.string.knu, false))
            container?.addView(itemViews.last())
            itemViews.last().disableParentClipping()
            // Example: with [A, B, C, D] the row becomes [more, C, B, A] with orderIndex 2, 1, 0,
            // which is each collection's position in the loaded list; with [A, B] it becomes
            // [create, B, A] with 1, 0.
            this.collections?.take(3)
                ?.reversed()
                ?.forEachIndexed { index, collectionDetail ->
                    val view = CollectionCellView(hostContext)
                    view.setCollectionDetail(collectionDetail)
                    val orderIndex = minOf(collectionCount, 3) - 1 - index
                    val params = ParamsBuilder()
                    params.appendParam("enter_from", enterFrom)
                    params.appendParam("collection_id", collectionDetail.id)
                    params.appendParam("enter_method", "click_bubble")
                    params.appendParam("collection_name", collectionDetail.name)
                    params.appendIntParam(orderIndex, "order")
                    // One show event is logged per visible collection, at the moment its cell is
                    // built and before the dialog is shown.
                    EventTracker43.logEvent("show_favourite_collection", params.params)
                    view.setCollectionIndex(orderIndex)
                    container?.addView(view)
                    view.disableParentClipping()
                    itemViews.add(view)
                }
            // Touches delivered here come in the container's own coordinates, which is why onTouch
            // tests against touchRects.
            container?.setOnTouchListener(this)
            // Both builders are posted instead of run now because freshly added children have zero
            // bounds until layout; dismiss removes them if they are still pending.
            container?.let { HandlerHook.viewPost(it, setupRunnable) }
            container?.let { HandlerHook.viewPost(it, dragRectsRunnable) }
        }
        setContentView(root)
    }

    /**
     * isLoading is not read: every call shows the dialog, queues the entrance and fires a haptic
     * pulse.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        // show() runs through the call guard, which may intercept it
        val encodedText = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLl2EYAwyyYek258TcqX2VnWFmhdvX3GcoTIr0n99LjtwDzG0bD6y972eFCai9+IvO1Q9NovScKj//RSag==", null)
        val callGuard = CallGuard()
        val args = arrayOfNulls<Any>(0)
        val callInfo = CallInfo(false, "()V", encodedText)
        if (callGuard.preInvoke(300000, "com/ss/android/ugc/aweme/favorites/business/collection/quickfavorite/AbstractQuickFavoritePanelDialog", "show", this, args, "void", callInfo).intercepted) {
            callGuard.postInvoke(300000, "com/ss/android/ugc/aweme/favorites/business/collection/quickfavorite/AbstractQuickFavoritePanelDialog", "show", null, args, this, callInfo, false)
        } else {
            show()
            callGuard.postInvoke(300000, "com/ss/android/ugc/aweme/favorites/business/collection/quickfavorite/AbstractQuickFavoritePanelDialog", "show", null, args, this, callInfo, true)
        }
        // The springs target 1f after being set to 0.3f, mirroring dismiss. They and the 150 ms
        // fade start only from a post on panelRoot, and only if panelRoot has a parent once show()
        // has returned; otherwise no entrance plays.
        val contentWidthGetter = InterpolatorFactory3.createSpring(panelRoot, AnimatedProperty.SCALE_X, 1f).apply { setValue(0.3f) }
        val contentHeightGetter = InterpolatorFactory3.createSpring(panelRoot, AnimatedProperty.SCALE_Y, 1f).apply { setValue(0.3f) }

        val animator = ObjectAnimator.ofFloat(panelRoot, "alpha", 0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150
        }

        if (panelRoot?.getParent() != null) {
            panelRoot?.let {
                HandlerHook.viewPost(it, Runnable {
                    animator.start()
                    contentWidthGetter.start()
                    contentHeightGetter.start()
                })
            }
        }

        VibratorHelper2(hostContext).performHaptic(0)
    }

    override fun dispatchSheetTouch(event: MotionEvent, view: View): Boolean {
        // Keeps the view's parent and its ancestors from intercepting the rest of the gesture, so
        // the drag keeps arriving here.
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Down events fall through and return false; moves are tested against dragRects because
        // these coordinates are relative to location.
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                hitTestAndSelect(dragRects, event.getX(), event.getY())
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                confirmSelection()
                return true
            }
        }
        return false
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // 0 and 2 are ACTION_DOWN and ACTION_MOVE, 1 is ACTION_UP and 3 is ACTION_CANCEL, so a
            // plain tap selects on down and confirms on up.
            0, 2 -> {
                hitTestAndSelect(touchRects, event.getX(), event.getY())
                return true
            }
            1 -> {
                confirmSelection()
                return true
            }
            3 -> {
                confirmSelection()
                return true
            }
        }
        return false
    }

    /**
     * Lifting outside every cell leaves selectedIndex at -1, so the panel stays open. Otherwise
     * the callback runs before the selection is cleared and the dialog dismissed.
     */
    fun confirmSelection() {
        if (selectedIndex != -1) {
            itemViews.getOrNull(selectedIndex)?.let { child ->
                when {
                    child.isCreateItem -> onNewCollection()
                    child.isMoreItem -> onShowMore()
                    else -> child.getCollectionDetail()?.let { onSelect(it, child.getCollectionDetailIndex()) }
                }
            }
            selectIndex(-1)
            dismiss()
            DialogUtils4.onDialogDismissed(this)
        }
    }

    fun selectIndex(index: Int) {
        // Worked RTL case: with four children, the leftmost rectangle (index 0) selects child 3
        // and index 2 selects child 1; -1 is never flipped.
        var targetIndex = index
        // In RTL the hit index counts from the other end; four cells are assumed without a container
        if (targetIndex >= 0 && RtlUtils4.isRtl(hostContext)) targetIndex = (container?.childCount ?: 4) - 1 - targetIndex
        // A newly hit cell shrinks the previous one to 1x and hides its title with 4 (INVISIBLE,
        // which keeps its space). It then grows the target to 1.44x and slides its title up from
        // its own height while fading it in. On the first selection getChildAt(-1) returns null,
        // so nothing is shrunk, and hitting the already selected cell changes nothing.
        if (targetIndex != -1 && targetIndex != selectedIndex) {
            (container?.getChildAt(selectedIndex) as? CollectionCellView)?.apply {
                contentLayout.animate().scaleX(1f).scaleY(1f)
                ViewUtils5.setTextVisibility(titleView, 4)
            }
            (container?.getChildAt(targetIndex) as? CollectionCellView)?.apply {
                VibratorHelper2(getContext()).performHaptic(0)
                contentLayout.animate().scaleX(1.44f).scaleY(1.44f)
                ViewUtils5.setTextVisibility(titleView, 0)
                ViewUtils5.startAnimator(ObjectAnimator.ofFloat(titleView, "translationY", titleView.getHeight().toFloat(), 0f))
                ViewUtils5.startAnimator(ObjectAnimator.ofFloat(titleView, "alpha", 0f, 1f))
            }
            selectedIndex = targetIndex
        } else if (targetIndex != -1) selectedIndex = targetIndex
        else {
            // A point outside every cell restores the previously selected cell and clears the
            // selection.
            if (selectedIndex != -1) {
                (container?.getChildAt(selectedIndex) as? CollectionCellView)?.apply {
                    contentLayout.animate().scaleX(1f).scaleY(1f)
                    ViewUtils5.setTextVisibility(titleView, 4)
                }
            }
            selectedIndex = targetIndex
        }
    }

    /**
     * Null rects, before the posted builders have run, leave the selection untouched. indexOfFirst
     * gives -1 for a point outside all rects, and where two rects overlap the leftmost one wins.
     */
    fun hitTestAndSelect(rects: List<RectF>?, x: Float, y: Float) {
        if (rects != null) {
            selectIndex(rects.indexOfFirst { it.contains(x, y) })
        }
    }

    override fun dismiss() {
        // Pending builders are cancelled first so they do not write rectangles for a closing
        // panel.
        container?.let {
            HandlerHook.viewRemoveCallbacks(it, setupRunnable)
            HandlerHook.viewRemoveCallbacks(it, dragRectsRunnable)
        }

        // Plays the entrance in reverse: the springs go from 1f toward 0.3f while a 150 ms fade
        // goes to transparent.
        val contentWidthGetter = InterpolatorFactory3.createSpring(panelRoot, AnimatedProperty.SCALE_X, 0.3f).apply { setValue(1f) }
        val contentHeightGetter = InterpolatorFactory3.createSpring(panelRoot, AnimatedProperty.SCALE_Y, 0.3f).apply { setValue(1f) }

        val animator = ObjectAnimator.ofFloat(panelRoot, "alpha", 1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 150
        }

        // super.dismiss() is reached from the fade-out end listener below when panelRoot is
        // attached, and directly otherwise.
        if (panelRoot?.getParent() != null) {
            panelRoot?.let {
                HandlerHook.viewPost(it, Runnable {
                    // The dialog itself goes away once the fade-out ends
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super@QuickFavoritePanel.dismiss()
                        }
                    })
                    animator.start()
                    contentWidthGetter.start()
                    contentHeightGetter.start()
                })
            }
        } else {
            super.dismiss()
        }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // Setting a dismiss listener also cancels any rectangle builders still queued on the
        // container.
        container?.let {
            HandlerHook.viewRemoveCallbacks(it, setupRunnable)
            HandlerHook.viewRemoveCallbacks(it, dragRectsRunnable)
        }
        super.setOnDismissListener(listener)
    }

    override fun onAttachedToWindow() {
        // Registers only when hostContext resolves to an Activity, keyed by that activity's
        // hashCode.
        ActivityResolver2.findActivity(hostContext)?.let { activity -> ConfigurationObserverRegistry.register(activity.hashCode(), ActivityLifecycleListener2(this)) }
    }
}

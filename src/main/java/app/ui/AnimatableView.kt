/*
 * Shows a toolbar as a RelativeLayout and keeps it in step with a stream of DiffUpdateResult
 * values. bindData must run first: it hands the factory to every region updater and subscribes to
 * the factory's items. Each result is debounced on a shared single-thread scheduler, may be
 * rewritten so that no transition runs, and is then applied on the main thread by
 * dispatchListUpdateResult. That method fills the five fixed slots, the three slide regions and
 * the collapsed toolbar, and then records the new lists in the @Volatile fields that findItemView
 * reads. If an update throws, handleUpdateError empties every list and region and releases the
 * factory.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.event.ToolbarItemConfig
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class AnimatableView(context: Context) : RelativeLayout(context, null, 0) {
    /**
     * Set by bindData. Each slide updater's createItem lambda dereferences it with !!, so an
     * update that creates an item before bindData has run throws.
     */
    private var componentFactory: PublishComponentFactory? = null

    var currentAnimator: Animator? = null

    private var subscription: Disposable? = null

    /**
     * Read by dispatchListUpdateResult, which hides the fixed scroll view and later scrolls it
     * right only while this is false, the layout is RTL and the old slide data is empty.
     */
    var hasExpanded = false
    /**
     * When true, each update passes the old and new items to the impression tracker and posts a
     * check for the items it tracks.
     */
    var trackFullyVisible = false
    /**
     * The same map goes to the fixed callback and to all three SectionViewUpdaters, keyed by item
     * tag; findItemView also reads it.
     */
    val itemMap by lazy { mutableMapOf<String, ItemViewHolder>() }
    /**
     * Kept apart from itemMap so that the collapsed toolbar's holders do not collide with the tags
     * used in the main regions.
     */
    val collapsedItemMap by lazy { mutableMapOf<String, ItemViewHolder>() }
    val slideGuideTouchIcon by lazy { findViewById<View>(R.id.slide_guide_touch_icon) }
    val slideGuideTextView by lazy { findViewById<View>(R.id.slide_guide_tv) }
    val fixedRegionScrollView by lazy { findViewById<HorizontalScrollView>(R.id.fixed_scroll_view) }
    val fixedRegion by lazy { findViewById<RelativeLayout>(R.id.fixed_region) }
    val slideRegion by lazy { findViewById<LinearLayout>(R.id.slide_region) }
    val slideLeftRegion by lazy { findViewById<LinearLayout>(R.id.slide_left_region) }
    val slideRightRegion by lazy { findViewById<LinearLayout>(R.id.slide_right_region) }
    val collapsedToolbarViewContainer by lazy { findViewById<LinearLayout>(R.id.collapsed_toolbar_view_container) }
    val collapseViewContainer by lazy { findViewById<LinearLayout>(R.id.collapse_view_container) }
    val nextButtonContainer by lazy { findViewById<LinearLayout>(R.id.next_btn_container) }
    private val collapseToolbarAndNextContainer by lazy { findViewById<LinearLayout>(R.id.collapsed_toolbar_and_next) }

    /**
     * Reading it always returns the scroll view's live horizontal offset, not the stored field.
     */
    var expandedToolbarScrollX = Int.MAX_VALUE
        get() = fixedRegionScrollView.scrollX
        set(value) {
            field = value
        }

    /**
     * Checked in list order by findTouchHandler, and the first one that can handle the event wins.
     */
    private val touchHandlers: MutableList<Collapsible> = mutableListOf()
    /**
     * Holds the handler chosen for the current gesture until onTouchEvent sees ACTION_UP or
     * ACTION_CANCEL.
     */
    private var touchHandler: Collapsible? = null
    private val batchViewStateListeners =
        CopyOnWriteArrayList<DiffOptions>()

    /**
     * Actions queued here run and are cleared only at the end of a dispatchListUpdateResult call
     * that does not throw.
     */
    private val pendingActions: MutableList<() -> Unit> = mutableListOf()

    /**
     * beginBatchEdit queues a non-null action and ignores null through the early return;
     * endBatchEdit does nothing.
     */
    private val batchViewStateListener by lazy {
        object : DiffOptions {
            override fun beginBatchEdit(predicate: (() -> Unit)?) {
                pendingActions.add(predicate ?: return)
            }

            override fun endBatchEdit() {
            }
        }
    }

    @Volatile
    private var normalList: List<ToolbarItemConfig> = emptyList()
    @Volatile
    private var slideList: List<ToolbarItemConfig> = emptyList()
    @Volatile
    private var slideLeftList: List<ToolbarItemConfig> = emptyList()
    @Volatile
    private var slideRightList: List<ToolbarItemConfig> = emptyList()
    @Volatile
    private var fixedList: List<ToolbarItemConfig> = emptyList()

    /**
     * Looks up the five fixed slot containers in the inflated layout and shares itemMap, so
     * holders for fixed tags go into the same map as the slide regions.
     */
    private val fixedListUpdateCallback by lazy {
        FixedListUpdateCallback(
            privacySettingContainer = findViewById(R.id.privacy_setting_container),
            sendDmContainer = findViewById(R.id.send_dm_container),
            storyPublishContainer = findViewById(R.id.story_publish_container),
            saveLocalContainer = findViewById(R.id.save_local_container),
            moreContainer = findViewById(R.id.more_container),
            itemMap = itemMap,
        )
    }
    private val collapsedListUpdateCallback by lazy {
        CollapsedListUpdateCallback(
            toolbarContainer = collapsedToolbarViewContainer,
            itemMap = collapsedItemMap,
            collapseViewContainer = collapseViewContainer,
            collapseToolbarAndNextContainer = collapseToolbarAndNextContainer,
        )
    }
    /**
     * Every slide region builds items through componentFactory and binds them with
     * ItemViewHolder::bind; trace is passed in as the update hook.
     */
    private val slideListUpdateCallback by lazy {
        SectionViewUpdater(
            containerView = slideRegion,
            updateTrace = ::trace,
            createItem = { componentFactory!!.createItem(it) },
            bindItem = ItemViewHolder::bind,
            itemMap = itemMap
        )
    }
    /**
     * The left region's updater is wrapped in a TailSectionAdapter and the right region's in a
     * HeadSectionAdapter; handleUpdateError reaches each inner updater through sectionUpdater.
     */
    private val slideLeftRegionWithDividerUpdateCallback by lazy {
        TailSectionAdapter(
            sectionUpdater = SectionViewUpdater(
                containerView = slideLeftRegion,
                updateTrace = ::trace,
                createItem = { componentFactory!!.createItem(it) },
                bindItem = ItemViewHolder::bind,
                itemMap = itemMap
            )
        )
    }
    private val slideRightRegionWithDividerUpdateCallback by lazy {
        HeadSectionAdapter(
            sectionUpdater = SectionViewUpdater(
                containerView = slideRightRegion,
                updateTrace = ::trace,
                createItem = { componentFactory!!.createItem(it) },
                bindItem = ItemViewHolder::bind,
                itemMap = itemMap
            )
        )
    }
    private val toolbarFirstTimeFullyVisibleCallback by lazy { ImpressionTracker() }

    /**
     * Concatenates the lists in the order normal, slide, left, right. For example, normal [a] plus
     * slide [b, c] gives [a, b, c], so find-style lookups prefer earlier regions.
     */
    val currentDisplayListData: List<ToolbarItemConfig>
        get() {
            return (normalList + slideList + slideLeftList + slideRightList)
        }

    init {
        // Every lazy findViewById below relies on this inflation having already run.
        inflate(context, R.layout.d_8, this)
        // Evaluating these lazies here does their view lookups right after inflation.
        fixedRegion
        slideRegion
        slideLeftRegion

        // Reading itemHeight also creates the collapsed callback, which sizes the
        // collapsed-toolbar row to one item.
        collapseToolbarAndNextContainer.layoutParams.height =
            collapsedListUpdateCallback.itemHeight
    }

    /**
     * Applies one result in a fixed order: fixed slots, then the slide, left and right regions,
     * then the stored lists, the collapsed toolbar, impression tracking, the RTL scroll and
     * finally the queued actions.
     */
    fun dispatchListUpdateResult(result: DiffUpdateResult) {
        try {
            // On a first RTL fill the scroll view is hidden here, so the unscrolled start is not
            // shown; the posted block near the end scrolls it and shows it again.
            if (isRtl(context) && result.oldSlideData.isEmpty() && !hasExpanded) {
                setViewVisibility(View.INVISIBLE, fixedRegionScrollView)
            }

            LogUtil.i(LogScene.DEFAULT, "PhotoToolbarView", "dispatchListUpdateResult,$result")

            fixedListUpdateCallback.apply {
                // itemList must be set before updateVisibility, because that method reads it.
                // fixedRegion changes visibility only when some slot's presence changed.
                itemList = result.newFixedData
                if (updateVisibility()) {
                    fixedRegion.isVisible = result.newFixedData.isNotEmpty()
                }
            }

            slideListUpdateCallback.apply {
                // Each region follows the same order: setLists gives the old and new data, the
                // diff callback pushes its updates, and applyDiff then applies them.
                setLists(result.oldSlideData, result.newSlideData)
                result.fixedDiffCallback.dispatchUpdatesTo(this)
                applyDiff()
            }

            slideLeftRegionWithDividerUpdateCallback.apply {
                setLists(result.removedFixed, result.insertedFixed)
                result.slideDiffCallback.dispatchUpdatesTo(this)
                applyDiff()
            }

            slideRightRegionWithDividerUpdateCallback.apply {
                setLists(result.removedSlide, result.insertedSlide)
                result.animationCallback.dispatchUpdatesTo(this)
                applyDiff()
            }

            // These are stored only after every region has updated, so a throw earlier leaves them
            // to handleUpdateError.
            normalList = result.newFixedData
            slideList = result.newSlideData
            slideLeftList = result.insertedFixed
            slideRightList = result.insertedSlide

            result.changedSlide.apply {
                val moreCollapse = find { it.tag == "more_collapse" }
                val moreExpand = find { it.tag == "more_expand" }
                val nextStep = find { it.tag == "next_step" }

                // The collapsed toolbar updates only when all three tagged items are in
                // changedSlide; otherwise it keeps its previous state.
                if (moreCollapse != null && moreExpand != null && nextStep != null) {
                    collapsedListUpdateCallback.updateItems(
                        moreCollapse,
                        moreExpand,
                        nextStep,
                        result.newSlideData,
                        result.insertedFixed,
                        result.insertedSlide,
                    )
                }
            }

            if (trackFullyVisible) {
                toolbarFirstTimeFullyVisibleCallback.setItems(
                    result.oldFixedData + result.oldSlideData + result.removedFixed + result.removedSlide,
                    result.newFixedData + result.newSlideData + result.insertedFixed + result.insertedSlide
                )

                val tracker = toolbarFirstTimeFullyVisibleCallback
                // addAll copies the tracked items into a new list, so the posted check works on
                // the items as they were at this update.
                val candidates = ArrayList<ToolbarItemConfig>()
                candidates.addAll(tracker.trackedItems)
                if (candidates.isNotEmpty()) {
                    tracker.hostView.post { tracker.checkFullyVisible(candidates) }
                }
            }

            if (isRtl(context) && result.oldSlideData.isEmpty() && !hasExpanded) {
                // Posting lets the new children be laid out before fullScroll moves to the right
                // end.
                fixedRegionScrollView.post {
                    fixedRegionScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                    setViewVisibility(View.VISIBLE, fixedRegionScrollView)
                }
            }

            // If an exception is caught, these actions neither run nor get cleared, so they wait
            // for the next successful update.
            pendingActions.forEach { it() }
            pendingActions.clear()
        } catch (e: ClassCastException) {
            handleUpdateError(e)
        } catch (e: IllegalStateException) {
            handleUpdateError(e)
        } catch (e: RuntimeException) {
            handleUpdateError(e)
        }
    }

    fun findTouchHandler(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }

        val action = ev.action
        // On ACTION_CANCEL no handler is chosen, so touchHandler becomes null and the method
        // returns false.
        touchHandler = touchHandlers.firstOrNull { it.canHandle() && action != MotionEvent.ACTION_CANCEL }
        return touchHandler != null
    }

    fun findItemView(type: Int): View? {
        // Takes the first item, in currentDisplayListData order, whose type matches, and returns
        // its holder's view by tag. It returns null when no item matches or no holder exists for
        // that tag.
        return currentDisplayListData.find { it.itemType.type == type }
            ?.let { itemMap[it.tag]?.itemView }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Once a handler is found the gesture is intercepted, so children stop getting it and
        // onTouchEvent here takes over.
        if (findTouchHandler(ev)) {
            return true
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            val handler = touchHandler
            if (handler != null) {
                // While a handler is set, it is dismissed on every event of the gesture and the
                // event is consumed; the handler is dropped only on UP or CANCEL.
                handler.dismiss()
                when (event.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchHandler = null
                    else -> Unit
                }
                return true
            }
            // DOWN is skipped here because onInterceptTouchEvent has already searched for a
            // handler on DOWN.
            if (event.action != MotionEvent.ACTION_DOWN && findTouchHandler(event)) {
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing stops results from reaching a detached view. A later bindData subscribes
        // again.
        subscription?.dispose()
        toolbarFirstTimeFullyVisibleCallback.unregisterListeners()
    }

    fun addFullyVisibleListener(key: String, action: () -> Unit) {
        val tracker = toolbarFirstTimeFullyVisibleCallback
        // A new registration replaces any listener under the same key. The wrapper removes its own
        // entry before running the action, so it cannot be found under that key again.
        tracker.visibleListeners[key] = {
            tracker.visibleListeners.remove(key)
            action()
        }
    }

    fun bindData(factory: ToolbarComponentProvider, action: () -> Unit) {
        // The earlier stream is disposed first, so only one factory drives the view.
        subscription?.dispose()
        componentFactory = factory

        fixedListUpdateCallback.itemFactory = factory
        slideListUpdateCallback.componentFactory = factory
        slideLeftRegionWithDividerUpdateCallback.sectionUpdater.componentFactory = factory
        slideRightRegionWithDividerUpdateCallback.sectionUpdater.componentFactory = factory
        collapsedListUpdateCallback.factory = factory

        // debounce keeps only the last result of any burst that arrives less than 10 ms apart.
        subscription = factory.observeItems()
            .observeOn(updateScheduler)
            .debounce(10, TimeUnit.MILLISECONDS)
            .map { result ->
                var currentCollapsed = false
                // find stops at the first visible next_step item, so currentCollapsed holds the
                // visibility of the last more_collapse or more_expand seen before that point. For
                // [more_collapse visible, next_step visible], currentCollapsed is true and the
                // found item is next_step.
                val changedSlideItem: ToolbarItemConfig? = result.newSlideData.find { item ->
                    if (item.tag == "more_collapse" || item.tag == "more_expand") {
                        currentCollapsed = item.visible()
                    }
                    item.tag == "next_step" && item.visible()
                }

                // Rebinds without a diff transition by treating the new slide data as the old one
                if (result.oldSlideData.find { it.tag == "more_collapse" }?.visible() != currentCollapsed && changedSlideItem == null ||
                    changedSlideItem != null && result.oldSlideData.none { it.tag == changedSlideItem.tag }
                ) {
                    // For example, if the old more_collapse was hidden, currentCollapsed is true
                    // and there is no visible next_step, the old data becomes the new data and the
                    // slide diff sees no change. An old list with no more_collapse gives null,
                    // which never equals a Boolean, so that case also rewrites when no visible
                    // next_step exists.
                    result.copy(oldSlideData = result.newSlideData)
                } else result
            }
            .observeOn(mainThread())
            .subscribe(
                { result ->
                    dispatchListUpdateResult(result)
                    action()
                },
                { throwable -> throw throwable }
            )
    }

    companion object {
        /**
         * The companion owns this scheduler, so the map stage of every instance runs on the same
         * single thread.
         */
        val updateScheduler by lazy { Schedulers.single() }

        /**
         * Puts the view back into an empty state: clears the stored lists, hides and empties the
         * fixed slots, resets the three section updaters, removes region children and releases the
         * factory. componentFactory itself stays set.
         */
        private fun AnimatableView.handleUpdateError(e: Exception) {
            LogUtil.e(LogScene.DEFAULT, "PhotoToolbarView", "exception on update:\n${e.format()}")
            val empty = emptyList<ToolbarItemConfig>()
            normalList = empty
            slideList = empty
            slideLeftList = empty
            slideRightList = empty
            fixedListUpdateCallback.apply {
                itemList = empty
                privacySettingContainer.gone()
                sendDmContainer.gone()
                moreContainer.gone()
                storyPublishContainer.gone()
                saveLocalContainer.gone()
            }
            slideListUpdateCallback.reset()
            slideLeftRegionWithDividerUpdateCallback.sectionUpdater.reset()
            slideRightRegionWithDividerUpdateCallback.sectionUpdater.reset()

            this.fixedRegion.removeAllViews()
            this.slideRegion.removeAllChildren()
            this.slideLeftRegion.removeAllChildren()
            this.slideRightRegion.removeAllChildren()

            componentFactory?.release()
        }
    }
}

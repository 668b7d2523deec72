/*
 * View holder for the tab section card. It hosts a ViewPager2 whose pages are section holders and
 * keeps the selected tab in its MixMallTab data. It pauses tracking and scroll listeners on the
 * page being left and resumes them on the page being entered. bind loads the tab items into the
 * pager adapter, selects the starting tab, applies the background and orientation, and records
 * timing marks. selectTab also syncs the tab bar, the mall service and the shared structure
 * fields.
 */
package app.ui

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class MultiTabViewHolder(view: View, dt: ContainerController) :
    CardController(view, dt) {

    val rootView: View
    val viewPager: ViewPager2

    /**
     * Fallback ARGB colors that applyBackground uses when the tab data gives no color string.
     */
    val defaultBgColor = -0xa0a0b
    val darkBgColor = -0x1000000

    /**
     * Guards one-time setup in bind (the pre-draw listener and the launched coroutine); set true
     * at the end of the first bind.
     */
    var initialized = false

    init {
        rootView = view
        viewPager = view.findViewById(R.id.view_page)
        // Triple the touch slop of the pager's inner RecyclerView
        try {
            var scaledPagingTouchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
            val declaredField = ViewPager2::class.java.getDeclaredField("LLIZLLLIL")
            declaredField.isAccessible = true
            // The pager's inner RecyclerView is read by reflection from a private field.
            val innerRecyclerView = declaredField.get(viewPager) as? RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            (touchSlopField.get(innerRecyclerView) as? Int)?.let {
                scaledPagingTouchSlop = it
            }
            touchSlopField.set(innerRecyclerView, (scaledPagingTouchSlop * 3.0f).toInt())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
    }

    /**
     * Only the page at lastIndex is paused or resumed alongside this holder's own listeners.
     */
    override fun pauseTracking() {
        unregisterListeners()
        val di = data as MixMallTab? ?: return
        updateTabHolder(di.lastIndex, false)
    }

    override fun resumeVisibleTracking() {
        registerListeners()
        val di = data as MixMallTab? ?: return
        updateTabHolder(di.lastIndex, true)
    }

    /**
     * Moves the selection to tabIndex. With lastIndex 1 and tabIndex 3, pendingIndex becomes 1 and
     * lastIndex becomes 3; holder 1 is paused and holder 3 resumed.
     */
    fun selectTab(tabIndex: Int) {
        val tabState = data as MixMallTab? ?: return
        tabState.pendingIndex = tabState.lastIndex
        tabState.lastIndex = tabIndex
        updateTabHolder(tabState.pendingIndex, false)

        val eq = updateTabHolder(tabIndex, true)
        // Only a page whose view is a MixMallContainerView is announced as the selected container.
        if (eq?.itemView is MixMallContainerView) {
            val view = eq.itemView as MixMallContainerView
            statsReporter.getServiceCenter().getService(ContainerViewService::class.java)?.let {
                it.notifyContainerSelected(view, 0)
            }
        }
        val tabTrack = statsReporter.getServiceCenter().getService(TabTrackParamsProvider::class.java)
        // The tab bar is moved only when it shows a different position and has an item at
        // tabIndex. The source is "slide" when a tab was already selected and "default" when
        // selectedPosition is -1.
        if (tabTrack != null && tabIndex != tabTrack.adapterHost.selectedPosition) {
            val tabBarAdapter = tabTrack.adapterHost.adapter
            if (tabBarAdapter is TabBarAdapter && tabBarAdapter.tabItems?.let { ListUtils10.getOrNull(tabIndex, it) } != null) {
                val source = if (tabTrack.adapterHost.selectedPosition != -1) "slide" else "default"
                tabTrack.adapterHost.selectPosition(tabIndex, source, false)
            }
        }

        val mixMallService = MixMallServices.getMixMallService(statsReporter.getServiceCenter())
        mixMallService?.setTabIndex(tabIndex)

        val tabState2 = data as MixMallTab?
        tabState2?.tabItems?.let { ListUtils10.getOrNull(tabIndex, it) }?.let { pageDetails ->
            pageDetails.tabIndex = tabIndex + 1
            val tabInfo = statsReporter.getCardStore().getTabBarState()?.getTabBarCard()?.tabItem?.data?.let {
                ListUtils10.getOrNull(tabIndex, it)?.nameEn
            } ?: ""
            pageDetails.subtitle = tabInfo
        }

        // Publishes the current tab after the block above, so it uses the updated 1-based index
        // and subtitle.
        val tabState3 = data as MixMallTab?
        tabState3?.tabItems?.let { ListUtils10.getOrNull(tabIndex, it) }?.let { pageDetails ->
            val mallUtils = statsReporter.getStructure()
            mallUtils.update(
                "mix_mall_current_tab",
                Pairs.hashMapOf(
                    Pair("name_en", pageDetails.subtitle),
                    Pair("index", pageDetails.tabIndex),
                    Pair("id", pageDetails.id)
                ),
                UpdateSource.NATIVE,
                Pairs.emptyMap()
            )
            statsReporter.getStructure().update("previous_list_name", pageDetails.subtitle, UpdateSource.NATIVE, Pairs.emptyMap())
        }
    }

    fun applyBackground(di: MixMallTab?) {
        if (di == null) {
            return
        }
        // A gradient for the current theme wins and returns early; it is sized against the pager
        // once it has a height, otherwise against the body list.
        if (ThemeUtils.isDarkMode(context)) {
            di.darkBgColor?.gradientColorDark?.let {
                val shapeDrawable = ShapeDrawable(RectShape())
                val targetView: ViewGroup =
                    if (viewPager.height != 0) viewPager else statsReporter.getPages().container.bodyList
                val paint = shapeDrawable.paint
                val linearGradient =
                    GradientColorFactory.createLinearGradient(
                        it,
                        targetView
                    )
                paint.shader = linearGradient
                viewPager.background = shapeDrawable
                return
            }
        } else {
            di.darkBgColor?.gradientColor?.let {
                val shapeDrawable = ShapeDrawable(RectShape())
                val targetView: ViewGroup =
                    if (viewPager.height != 0) viewPager else statsReporter.getPages().container.bodyList
                val paint = shapeDrawable.paint
                val linearGradient =
                    GradientColorFactory.createLinearGradient(
                        it,
                        targetView
                    )
                paint.shader = linearGradient
                viewPager.background = shapeDrawable
                return
            }
        }

        // If there is no gradient, a parsed color string is used, or else the theme's default
        // constant.
        val color = if (ThemeUtils.isDarkMode(rootView.context)) {
            di.darkBgColor?.colorDark?.let {
                ColorParser9.parseColor(it)
            } ?: darkBgColor
        } else {
            di.darkBgColor?.color?.let {
                ColorParser9.parseColor(it)
            } ?: defaultBgColor
        }
        viewPager.setBackgroundColor(color)
    }

    /**
     * Looks up the page holder at adapter position index in the pager's inner RecyclerView (its
     * child 0); the result is null when that page has no bound holder.
     */
    fun updateTabHolder(index: Int, visible: Boolean): MixMallSectionViewHolder? {
        val viewHolder = viewPager.getChildAt(0).let { it as? RecyclerView }
            ?.findViewHolderForAdapterPosition(index)
            as? MixMallSectionViewHolder
        if (visible) {
            viewHolder?.let {
                // A page with loadState 1 triggers a load-more check tagged "switch_feed_tab" when
                // it becomes visible.
                val isLoadState = it.loadState == 1
                it.registerScrollListeners()
                if (isLoadState) {
                    it.checkLoadMore(-1, "switch_feed_tab")
                }
            }
        } else {
            viewHolder?.let {
                // On hide, every child card on the page pauses tracking, and the page's scroll
                // listener is removed from both its RecyclerView and its container view.
                for (index in 0 until it.recyclerView.childCount) {
                    val view = it.recyclerView.getChildAt(index)
                    val viewHolder =
                        it.recyclerView.getChildViewHolder(view)
                    (viewHolder as? CardController)?.pauseTracking()
                }
                it.scrollListener?.let { listener ->
                    it.recyclerView.scrollListeners?.remove(listener)
                    (it.controller.value as MixMallContainerView?)?.let { mixMallContainerView ->
                        mixMallContainerView.scrollListeners?.remove(listener)
                    }
                }
            }
        }
        return viewHolder
    }

    override fun bind(item: MixMallItem) {
        item as MixMallTab
        // The pre-draw listener is added only on the first bind.
        if (!initialized) {
            ViewTreeObservers.addOnPreDrawListener(
                statsReporter.getPages().container.bodyList.viewTreeObserver,
                LayoutItemViewHolder(this, 2)
            )
        }
        (viewPager.adapter as? TabPageAdapter)?.let { dp ->
            dp.tabData = item
            // Swaps the new tab items into the differ and dispatches the computed changes to the
            // pager adapter.
            val dt = dp.differ
            dt.swapLists(item.tabItems)
            ListResultFactory.calculate(dt, true).dispatchTo(dp)
        }
        var index = item.selectedIndex
        // A selectedIndex of -1 means no selection yet, so the default index is used.
        if (index == -1) {
            index = item.defaultIndex
        }
        viewPager.setCurrentItem(index, false)
        selectTab(index)
        applyBackground(item)

        // A fresh TabSelectListener8 is registered on every bind.
        statsReporter.getServiceCenter().register(TabSelectListener8::class.java, TabSelectListener8(this))
        if (!initialized) {
            statsReporter.getViewModel().viewModelScope.launch(block = UnderExpressionLauncher5(this))
        }
        // The orientation branches below require the pager's inner RecyclerView to have a
        // LinearLayoutManager, because they use !!.
        val linearLayoutManager = viewPager.getChildAt(0).let { it as? RecyclerView }
            ?.layoutManager as LinearLayoutManager?

        // tabSwitchMode: 0 = vertical, 2 = decided by the page, other = horizontal
        if (statsReporter.getCardStore().getTabBarState()?.getTabBarCard()?.tabItem?.style?.tabSwitchMode?.let {
                when (it) {
                    0 -> {
                        viewPager.isUserInputEnabled = false
                        linearLayoutManager!!.orientation = RecyclerView.VERTICAL
                        true
                    }

                    // Mode 2 yields null, which, like a missing mode, falls through to
                    // pages.verticalTabs.
                    2 -> null
                    else -> {
                        viewPager.isUserInputEnabled = true
                        linearLayoutManager!!.orientation = RecyclerView.HORIZONTAL
                        true
                    }
                }
            } == null
        ) {
            if (statsReporter.getPages().verticalTabs) {
                viewPager.isUserInputEnabled = false
                linearLayoutManager!!.orientation = RecyclerView.VERTICAL
            } else {
                viewPager.isUserInputEnabled = true
                linearLayoutManager!!.orientation = RecyclerView.HORIZONTAL
            }
        }
        initialized = true
        // Only runs when pages.timing exists; the first bind records t_tabbar_load_end, and every
        // later bind overwrites t_tabbar_update_end.
        val gb = statsReporter.getPages().timing ?: return
        if (gb.extraMap?.containsKey("t_tabbar_load_end") == true) {
            gb.extraMap?.put("t_tabbar_update_end", System.currentTimeMillis())
        } else {
            gb.extraMap?.put("t_tabbar_load_end", System.currentTimeMillis())
        }
    }
}

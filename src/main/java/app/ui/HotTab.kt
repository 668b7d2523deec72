/*
 * Shows hot-music charts, one VerticalMusicPanel per chart, with a row of text tabs that switch
 * between them. tabTextViews and chartTabs are matched by index, and selectChartTab restyles the
 * tabs, moves event observers from the old panel to the new one, attaches the new panel's view to
 * the lazily built container, and rebinds the shared MusicVisibilityManager to it. loadData
 * reapplies the current selection and starts or resumes the loader, and onCollectionChanged pushes
 * collect state into every panel's data.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.OnThisDayData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Outer hot-music panel tab.
 * 热门面板，展示热门音乐榜单
 */
class HotTab(panelContext: MusicPanelContext) : MusicTabBase() {
    override val tabKey: MusicTab
        get() = MusicTab.TAB_HOT

    val context: Context = panelContext
    var container: FrameLayout? = null
    /**
     * Indexed in parallel with chartTabs: entry i is styled as selected when chart i is chosen.
     */
    val tabTextViews: MutableList<TuxTextView> = ArrayList()
    val chartTabs: MutableList<VerticalMusicPanel> = ArrayList()
    /**
     * selectChartTab reads the old value for observer removal and logging before it overwrites it.
     */
    var selectedIndex: Int = 0
    /**
     * Cleared when the tab is selected and set again by loadData; chart panels read it through
     * isVisibleProvider.
     */
    var hasLoaded: Boolean = false

    /**
     * An empty frame; chart views are added to it the first time each chart is selected.
     */
    val rootView: View by lazy {
        val frameLayout = FrameLayout(context)
        container = frameLayout
        frameLayout
    }

    val loader: MusicVisibilityManager = MusicVisibilityManager()

    override fun getListAdapter(): RecyclerAdapter<*>? = getChartTab(selectedIndex)?.listAdapter

    /**
     * A remote setting chooses between two title strings, and any value other than 1 gives the
     * second one.
     */
    override fun getTitleRes(): Int =
        if (SettingsManager.getInstance().getIntValue(31744, 0, "music_panel_hot_tab_name", true) == 1) R.string.u7l else R.string.u7k

    override val view: View get() = rootView

    override fun onTabSelected() {
        hasLoaded = false
    }

    /**
     * Does nothing while requestParam is null. Otherwise it reapplies selectedIndex to restore
     * styling, observers and visibility, then starts the loader, or restores it if it is already
     * running.
     */
    override fun loadData(reset: Boolean) {
        hasLoaded = true
        val param = requestParam
        if (param != null) {
            param.listRequest.isUnlimitedOnly = false
            param.performanceLogger.initTab(tabKey.stringValue, reset, false)
            // Reading rootView here forces the container to be built when this setting is on.
            if (SettingsManager.getInstance().getIntValue(31744, 0, "default_landing_tab_in_music_panel", true) == 1) {
                rootView
            }
            selectChartTab(selectedIndex)
            if (loader.isRunning) {
                loader.restore()
            } else {
                loader.start()
            }
            val videoPublishEditModel: VideoPublishEditModel? = videoPublishEditModel
            val onThisDayData: OnThisDayData? = videoPublishEditModel?.creativeModel?.onThisDayData
            if (onThisDayData != null && onThisDayData.isInOnThisDayPreviewPage) {
                onThisDayData.setMusicSelectedFromV2("on_this_day_page_hot_music")
            }
        }
    }

    override fun getEnterMethod(): String = "edit_page_hot"

    override fun isPaginated(): Boolean = false

    fun createChartTab(version: String): VerticalMusicPanel {
        val panelDiContainer = requireNotNull(diContainer)
        val verticalMusicPanel = VerticalMusicPanel(version, context, panelDiContainer)
        // The panel counts as visible only after loadData has run since the tab was last selected.
        verticalMusicPanel.isVisibleProvider = { hasLoaded }
        return verticalMusicPanel
    }

    /**
     * Bounds-checked lookup: -1, or any index at or past chartTabs.size, gives null instead of
     * throwing.
     */
    fun getChartTab(i: Int): VerticalMusicPanel? {
        if (i >= 0 && i < chartTabs.size) {
            return ListProtector.get(chartTabs, i)
        }
        return null
    }

    fun selectChartTab(i: Int) {
        var i2 = 0
        for (next in tabTextViews) {
            val tabLayout = next
            val gradientDrawable = GradientDrawable()
            // A missing corner dimension is ignored, which leaves the background with square
            // corners.
            try {
                gradientDrawable.cornerRadius = context.getResources().getDimension(R.dimen.b5)
            } catch (e: Resources.NotFoundException) {
            }
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            // The selected tab and the others take different theme colors; an unresolved
            // background attribute falls back to -1, and an unresolved text color leaves the text
            // color unchanged.
            if (i == i2) {
                var createThemeColor = ThemeAttrResolver.accessInfo(R.attr.z_, context) ?: -1
                gradientDrawable.setColor(createThemeColor)
                val createThemeColor2 = ThemeAttrResolver.accessInfo(R.attr.zy, context)
                if (createThemeColor2 != null) {
                    tabLayout.setTextColor(createThemeColor2)
                }
            } else {
                var createThemeColor3 = ThemeAttrResolver.accessInfo(R.attr.zc, context) ?: -1
                gradientDrawable.setColor(createThemeColor3)
                val createThemeColor4 = ThemeAttrResolver.accessInfo(R.attr.a0t, context)
                if (createThemeColor4 != null) {
                    tabLayout.setTextColor(createThemeColor4)
                }
            }
            tabLayout.setBackgroundDrawable(gradientDrawable)
            i2++
        }
        // The previous chart's observers are removed first, using the old selectedIndex; when i
        // equals it, they are removed and then added again below.
        getChartTab(selectedIndex)?.let { tab ->
            tab.musicVM?.let { vm ->
                vm.closeEvent.removeObserver(tab.onCloseEvent)
                vm.dismissEvent.removeObserver(tab.dismissEvent)
            }
            tab.curSelectMusicItem.selectEvent.removeObserver(tab.musicChangeEvent)
        }
        getChartTab(i)?.let { tab ->
            val adapter = tab.listAdapter
            if (adapter != null) {
                val data = adapter.data
                // An existing non-empty list is redrawn before refreshIfEmpty is called.
                if (data != null && !data.isEmpty()) {
                    tab.listAdapter?.notifyDataSetChanged()
                }
            }
            tab.refreshIfEmpty()
            val owner = tab.hostLifecycle
            // Observing and the show event need a lifecycle owner; without one the chart is still
            // shown but is neither observed nor logged.
            if (owner != null) {
                tab.musicVM?.let { vm ->
                    vm.closeEvent.observe(owner, tab.onCloseEvent)
                    vm.dismissEvent.observe(owner, tab.dismissEvent)
                }
                tab.curSelectMusicItem.selectEvent.observe(owner, tab.musicChangeEvent)
                MobClickHelper.onEventV3("show_hot_tab_chart", EventMapBuilder().appendParam("enter_from", if (tab.panelParam.musicPageType == MusicPageType.RECORDPAGE) "video_shoot_page" else "video_edit_page").appendParam("chart_region", tab.regionName).params)
            }
        }
        // The region switch is logged only when the index actually changes, with the previous
        // region taken from the old index.
        if (selectedIndex != i) {
            MobClickHelper.onEventV3("click_chart_region_button", EventMapBuilder().appendParam("enter_from", "hot_tab_music_chart").appendParam("prev_chart_region", getChartTab(selectedIndex)?.regionName).appendParam("chart_region", getChartTab(i)?.regionName).params)
        }
        var i3 = 0
        for (next2 in chartTabs) {
            val tab2 = next2
            if (i3 == i) {
                // A chart view is added to the container only the first time it is chosen; the
                // other views that are already attached are hidden, not removed.
                if (tab2.view.parent == null) {
                    container?.let {
                        it.addView(tab2.view, FrameLayout.LayoutParams(-1, -1))
                    }
                }
                ViewUtils.updateVisibility(View.VISIBLE, tab2.view)
            } else if (tab2.view.parent != null) {
                ViewUtils.updateVisibility(View.GONE, tab2.view)
            }
            i3++
        }
        selectedIndex = i
        getChartTab(i)?.let { tab ->
            val recyclerView = tab.recyclerView
            val adapter = tab.listAdapter
            if (recyclerView != null && adapter != null) {
                // The data supplier looks chart i up on each call instead of holding its current
                // list.
                loader.attach(recyclerView, adapter, { getChartTab(i)?.listAdapter?.data }, true)
                if (!loader.isRunning) {
                    loader.start()
                } else {
                    loader.restore()
                }
            }
        }
    }

    /**
     * In each chart's data, sets the collection state on the first entry with the same musicId;
     * charts without an adapter or data are skipped, and nothing is inserted or removed.
     */
    override fun onCollectionChanged(item: MusicModel, state: MusicModel.CollectionType) {
        for (next in chartTabs) {
            val adapter = next.listAdapter
            if (adapter != null) {
                val list = adapter.data
                if (list != null) {
                    val model = list.find { it.musicId == item.musicId }
                    model?.setCollectionType(state)
                }
            }
        }
    }
}

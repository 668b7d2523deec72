/*
 * Keeps tab and chip selectors, view-model state and analytics in step with the page a pager
 * selects, choosing the behaviour by an integer tag. Two series list pages write the position into
 * their UI state, a series centre page syncs its chips and reports tab switches, and an
 * image-creation page scrolls its tab strip and reports template tab changes. Any other tag falls
 * through to the base listener.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesHistoryMainPageAssem
import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesYourListsMainPageAssem
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateMultiTabAssem

class PageSelectedListener(
    private val host: Any,
    private val tag: Int,
) : PageChangeListenerBase() {

    override fun onPageSelected(position: Int) {
        when (tag) {
            0 -> {
                val host = this.host as SeriesHistoryMainPageAssem
                // A null chip bar skips the visual sync, but the state is still updated.
                host.chipBar?.selectChipAt(position)
                val viewModel = host.viewModel.value
                if (ExperimentSwitch2.isEnabled()) {
                    // The experiment switch decides which field carries the page, and the other is
                    // set to -1; for example, position 2 gives position=2, secondaryPosition=-1
                    // when enabled and secondaryPosition=2, position=-1 when disabled.
                    viewModel.setState { MyListUIState2(position = position, secondaryPosition = -1) }
                } else {
                    viewModel.setState { MyListUIState2(secondaryPosition = position, position = -1) }
                }
            }
            1 -> {
                val host = this.host as SeriesYourListsMainPageAssem
                // The tab is looked up by position and selected with the flag set to true; a null
                // tab bar skips this step.
                host.tabBar?.let { it.selectTab(it.getTabAt(position), true) }
                val viewModel = host.viewModel.value
                if (ExperimentSwitch2.isEnabled()) {
                    viewModel.setState { MyListUIState2(position = position, secondaryPosition = -1) }
                } else {
                    viewModel.setState { MyListUIState2(secondaryPosition = position, position = -1) }
                }
            }
            2 -> {
                val host = this.host as SeriesCenterMainPageAssem
                host.chipBar?.selectChipAt(position)
                // A selection flagged by the page itself is consumed without reporting
                if (host.ignoreNextPageSelect) {
                    // Clearing the flag here means only the one selection right after it was set
                    // goes unreported.
                    host.ignoreNextPageSelect = false
                } else {
                    // A position past the end of the scene list gives a null scene, and the metric
                    // name is then reported as "".
                    val scene = (host.pageViewModel().getState() as SeriesCenterState).scenes
                        .getOrNull(position) as SeriesCenterCenterScene?
                    SeriesEventTracker.reportTabSwitch(
                        position,
                        "series_center",
                        ClickEventTags.pageName,
                        scene?.metricName ?: "",
                        null,
                    )
                }
            }
            3 -> {
                val host = this.host as TakoImageCreateMultiTabAssem
                host.tabController?.scrollToIndex(position, true, TabScrollCallback)
                val host2 = this.host as TakoImageCreateMultiTabAssem
                // A value of -1 means nothing has been selected yet, so the first selection and
                // reselecting the same page send no report; lastSelectedPosition is updated after
                // this block in every case.
                if (host2.lastSelectedPosition != -1 && host2.lastSelectedPosition != position) {
                    val assem = this.host as TakoImageCreateMultiTabAssem
                    val tabsResponse = assem.templateTabsResponse
                    // The tab id becomes "" when the response, the tab list or the tab at this
                    // position is missing; the tab name prefers the English name, then the plain
                    // name, and may stay null.
                    val str = tabsResponse?.tabs?.getOrElse(position) { null }?.tabId ?: ""
                    val str2 = tabsResponse?.tabs?.getOrElse(position) { null }?.tabEnName
                        ?: tabsResponse?.tabs?.getOrElse(position) { null }?.tabName
                    val reporter = TikbotMobReporter
                    // Missing event context params are sent as empty strings, while the model name
                    // and source are sent as null when there is no current model.
                    val enterFrom = TakoEventContext.params["enter_from"] ?: ""
                    val enterMethod = TakoEventContext.params["enter_method"] ?: ""
                    val processId = TakoEventContext.params["process_id"] ?: ""
                    val takoModel = TakoEventContext.currentModel?.let { ModelTypeNames.nameOf(it.modelType) }
                    val takoModelSource = TakoEventContext.currentModel?.modelSource
                    reporter.reportSubPageResponse(
                        enter_from = enterFrom,
                        enter_method = enterMethod,
                        process_id = processId,
                        event_module = "create_image_template",
                        event_page = "slide",
                        position = position,
                        tako_model = takoModel,
                        tako_model_source = takoModelSource,
                        extra = mutableMapOf("tab_id" to str, "template_tab" to str2),
                    )
                }
                (this.host as TakoImageCreateMultiTabAssem).lastSelectedPosition = position
            }
            else -> super.onPageSelected(position)
        }
    }
}

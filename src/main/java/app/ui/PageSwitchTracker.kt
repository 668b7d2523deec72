/*
 * Tracks ViewPager scroll state to time page settling and report scroll-end performance data.
 * onPageSelected records the position, marks the state SELECTED, stamps the shared select time and
 * submits a downgrade task. onPageScrollStateChanged then catches the idle-after-drag transition
 * that follows a selection and posts the settle and check runnables. onBeforePageChange tells
 * weakly held timing listeners a page was unselected, and onPageScrolledEnd filters the current
 * cell and posts a delayed scroll report. The settle, check and select runnables share the
 * sensor's timing handler, and removals before posting keep them from stacking.
 */
package app.ui

import runnables.PageRunnable
import runnables.ScrollReportRunnable
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell
import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor
import com.ss.android.ugc.feed.platform.monitor.infra.FeedVisibilityOptConfig
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import com.ss.android.ugc.feed.platform.performance.FeedInfraPerfConfig
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS538S0100000_11

class PageSwitchTracker(val ability: IViewPagerComponentAbility) :
    PageChangeListener10 {

    /**
     * Values other than 0 and 1 from the pager keep this field as it is, so SELECTED survives a
     * settling callback.
     */
    var scrollState: ScrollState3 = ScrollState3.IDLE

    /**
     * Wall-clock time of the last idle-after-drag settle.
     */
    var lastSettleTime: Long = 0
    /**
     * Set by a drag and cleared once the settle is posted, so a selection without a drag posts no
     * settle.
     */
    var wasDragged = false

    /**
     * -1 means nothing selected yet, which onPageScrolledEnd counts as a forward scroll.
     */
    var currentPosition = -1
    val settleRunnable = PageRunnable(ability, 118)
    val checkRunnable = PageRunnable(this, 119)
    val selectRunnable = PageRunnable(this, 120)

    override fun onBeforePageChange() {
        // While a selection waits for its scroll to finish, no unselect notice is sent.
        if (scrollState == ScrollState3.SELECTED) return

        val pageInfo = FeedInfraTimingSensor.resolveCurrentAdInfo(ability)

        FeedInfraTimingSensor.flushListeners()

        // Listeners are weak references, so collected ones are skipped by the null-safe call.
        FeedInfraTimingSensor.pageListeners.forEach { ref ->
            ref.get()?.onTimingInfo(EntryType3.ENTRY_UNSELECTED, pageInfo)
        }

        if (FeedFlags2.flag8Lazy.value) {
            FeedInfraTimingSensor.timingHandlerTag.value?.start()
        }
    }

    override fun onPageScrollStateChanged(newState: Int) {
        // 1 is the pager's dragging state and 0 its idle state.
        if (newState == 1) { // DRAGGING
            wasDragged = true
        }
        val handler = FeedInfraTimingSensor.timingHandler
        // Any state change cancels the pending select and check runs, so the 500 ms select run
        // fires only if the pager stays still.
        handler.removeCallbacks(selectRunnable)
        handler.removeCallbacks(checkRunnable)

        var state = scrollState
        when (newState) {
            0 -> state = ScrollState3.IDLE
            1 -> state = ScrollState3.DRAGGING
        }

        // Example: a drag, then onPageSelected sets SELECTED, then newState 0 gives IDLE here, so
        // the settle runs after 16 ms and the check after the configured delay.
        if (state == ScrollState3.IDLE &&
            scrollState == ScrollState3.SELECTED &&
            wasDragged
        ) {
            handler.removeCallbacks(settleRunnable)
            handler.postDelayed(settleRunnable, 16L)
            lastSettleTime = System.currentTimeMillis()
            // The config value is used as the check delay in milliseconds.
            handler.postDelayed(checkRunnable, FeedVisibilityOptConfig.enableRefactorLazy.value.toLong())
            wasDragged = false
        }

        scrollState = state
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
        // A selection made while idle schedules the select run, and any later scroll state change
        // cancels it.
        if (scrollState == ScrollState3.IDLE) {
            FeedInfraTimingSensor.timingHandler.postDelayed(selectRunnable, 500L)
        }
        scrollState = ScrollState3.SELECTED

        WeakReference(ability)
        val currentTimeMillis = System.currentTimeMillis()
        // Written before the early return, so the time is kept even when no downgrade task is
        // submitted.
        FeedInfraTimingSensor.lastSelectTime = currentTimeMillis

        if (ToggleConfig.enabledLazy.value && !ToggleConfig.disabledOverride) {
            return
        }

        // Both tasks are immediate and normal priority; only the second is tied to the SCROLL_END
        // stage, and each has its own tag and action code.
        if (!FeedInfraTimingSensor.shotEnabled) {
            DowngradeExecutor.executeDowngradeUnit(DowngradeTaskConfig().apply {
                immediate = true
                priority = TaskPriority5.NORMAL_PRIORITY.type
                tag = "FeedInfra_2"
                action = AwS538S0100000_11(ability, 1334)
            })
        } else {
            DowngradeExecutor.executeDowngradeUnit(DowngradeTaskConfig().apply {
                stage = DowngradeScene.SCROLL_END
                immediate = true
                priority = TaskPriority5.NORMAL_PRIORITY.type
                tag = "FeedInfra_3"
                action = AwS538S0100000_11(ability, 1335)
            })
        }
    }

    /**
     * These callbacks do nothing in this tracker.
     */
    override fun onScrollToItemStart(position: Int) {}
    override fun onScrollToItemStart(position: Int, flag: Boolean) {}
    override fun onPageUnSelected(pageInfo: PageInfo4) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrolledEnd(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!FeedFlags2.isEnabled()) return

        // Current 3 and position 4 give forward, reported below as "1".
        val isLeftScroll = currentPosition == -1 || currentPosition < position
        val pageInfo = FeedInfraTimingSensor.resolveCurrentAdInfo(ability)

        if (!FeedFlags2.isEnabled()) {
            FeedInfraTimingSensor.timingHandlerTag.value?.stop()
            return
        }

        val aweme = pageInfo?.aweme
        // Marks the aweme's state finished when its aid has an entry, then records the scroll-end
        // point, passing null when the aid is null.
        PerfTracker.track(
            aweme?.aid?.also { aid ->
                PerfTracker.awemeStates[aid]?.finished = true
            },
            CellPerfPoint.P_CELL_SCROLL_END.end,
            null,
            null,
            null,
            null
        )

        // Each rejection from here on stops the timing tag, so no timing runs for a cell that is
        // not reported.
        if (pageInfo !is VideoViewCell) {
            FeedInfraTimingSensor.timingHandlerTag.value?.stop()
            return
        }

        if (pageInfo.aweme?.aid == "ug_referral_sub_homepage_hot_1") {
            FeedInfraTimingSensor.timingHandlerTag.value?.stop()
            return
        }

        val cellFilter = FeedInfraPerfConfig.cellTypeFilter.value
        // An empty filter accepts every cell, otherwise the cell type must be listed; the page
        // filter below works the same way.
        if (cellFilter.isNotEmpty() && !cellFilter.contains(pageInfo.cellParams.cellType)) {
            FeedInfraTimingSensor.timingHandlerTag.value?.stop()
            return
        }

        val pageFilter = FeedInfraPerfConfig.pageTypeFilter.value
        if (pageFilter.isNotEmpty() && !pageFilter.contains(pageInfo.cellParams.pageIndex)) {
            FeedInfraTimingSensor.timingHandlerTag.value?.stop()
            return
        }

        // A null aweme gives the aweme_type value "null".
        val map = mutableMapOf(
            "scroll_next" to if (isLeftScroll) "1" else "0",
            "pos" to position.toString(),
            "aweme_type" to (aweme?.awemeType).toString(),
            "cell_type" to pageInfo.cellParams.cellType.toString(),
            "page_type" to pageInfo.cellParams.pageIndex.toString()
        )

        // The timing tag gets a 500 ms timeout before the report is posted.
        FeedInfraTimingSensor.timingHandlerTag.value?.setTimeoutMs(500L)
        val handler = TextFormatter2.handler

        val runnable = ScrollReportRunnable(aweme, map, 63)
        // The first page or a low-end device triples the delay, so a configured 100 gives 300 ms.
        val delayMs = if (position == 0 || DeviceInfo5.isLowEnd()) {
            FeedInfraPerfConfig.delayMs.value * 3L
        } else {
            FeedInfraPerfConfig.delayMs.value.toLong()
        }
        ViewUtils5.postDelayed(delayMs, handler, runnable)
    }

    override fun onPageSelected(position: Int, flag: Boolean) {}
}

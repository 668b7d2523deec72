/*
 * Keeps tab-tracking state for the mall page, with both tab indices starting at -1 and pageType at
 * "others". Building an instance replaces the adapter's afterChange handler with one bound to this
 * tracker.
 */
package app.ui

import kotlin.jvm.internal.AwS580S0100000_18

class MallPageTracker(val dataSource: MixMallContext, val tabAdapter: TabBarAdapter) {

    var currentTab: TabBarItem? = null
    val visibleTabIds = HashSet<Int>()
    var lastTabIndex: Int = -1
    var currentTabIndex: Int = -1
    var pageType: String = "others"
    var createTime = System.currentTimeMillis()


    init {
        // 监听子页切换
        tabAdapter.afterChange = AwS580S0100000_18(this, 875)
    }
}

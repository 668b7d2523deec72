/*
 * Reacts to scroll callbacks to keep a quick-navigation bar in step with the list. From the first
 * one or two visible items it picks one instance id to pass to removeTab. When the scroll state
 * changes it clears or keeps the navigation's pending stage and re-syncs the selected index. Both
 * paths read and write state held on the navigation object: pendingStage, stageKey, isNavigating
 * and tabs.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.slash.component.navigation.SlashQuickNavigation

/**
 * 处理导航标签列表的滚动与可见性逻辑。
 * 根据屏幕可见项处理对应的导航标签。
 */
class NavigationTabsHandler(
    private val navigation: SlashQuickNavigation
) : PoiLynxScrollListener {

    override fun onVisibleItems(visibleItems: List<VisibleItemInfo>) {
        val firstItem: VisibleItemInfo?
        val secondItem: VisibleItemInfo?

        when {
            // Only the first two visible items are examined, whatever the list length, and an
            // empty list returns early.
            visibleItems.size > 1 -> {
                firstItem = ListProtector.get(visibleItems, 0)
                secondItem = ListProtector.get(visibleItems, 1)
            }
            visibleItems.size == 1 -> {
                firstItem = ListProtector.get(visibleItems, 0)
                secondItem = null
            }
            else -> return
        }

        // 第一项为空时不做处理
        if (firstItem == null) {
            return
        }

        // With a single visible item, that item's id goes to removeTab with no position check.
        if (secondItem == null) {
            navigation.removeTab(firstItem.instanceId)
            return
        }

        // 两个项都存在时，按第二项的位置决定处理哪一项
        val secondPos = secondItem.position
        val navOffset = SlashQuickNavigation.navOffset()
        // A null context counts as zero status bar height, and a missing component counts as zero
        // headers.
        val statusBar = navigation.context?.let { PoiActivityUtil.getStatusBarHeight(it) } ?: 0
        val comp = ComponentUtils2.findComponent(navigation)
        val headerCount = comp?.getHeaderCount() ?: 0
        "".let {
            buildString {
                append("nav: ").append(navOffset)
                append(", status: ").append(statusBar)
                append(", header: ").append(headerCount)
            }
        }

        // The threshold adds one to the navigation offset, status bar height and header count. For
        // example, nav 100, status 50 and header 2 give 153: a second item at position 150 gives
        // -3, so its id is used, while position 160 picks the first item.
        val offset = navOffset + statusBar + headerCount + 1
        if (secondPos - offset < 0) {
            navigation.removeTab(secondItem.instanceId)
        } else {
            navigation.removeTab(firstItem.instanceId)
        }
    }

    override fun onScrolled(state: Int) {
        state.toString()
        // State 0 re-syncs the pending stage, state 1 clears the navigation flags, and any other
        // state does nothing.
        when (state) {
            0 -> {
                val pending = navigation.pendingStage
                val tab = navigation.tabs?.let {
                    safeGetFromList(navigation.tabLayout?.selectedTabPosition ?: -1, it)
                }
                "".let {
                    buildString {
                        append(pending).append('_').append(tab?.instanceId)
                    }
                }
                when {
                    // With no pending stage, navigating just ends. A pending stage equal to
                    // stageKey clears both flags. Any other pending stage is kept for the block
                    // below.
                    navigation.pendingStage == null -> navigation.isNavigating = false
                    navigation.pendingStage == navigation.stageKey -> {
                        navigation.isNavigating = false
                        navigation.pendingStage = null
                    }
                }
                navigation.pendingStage?.let { pendingStage ->
                    val currentTab = navigation.tabs?.firstOrNull { it.instanceId == pendingStage }
                    "".let {
                        buildString {
                            append(navigation.stageKey).append('_').append(currentTab?.instanceId)
                        }
                    }
                    // The component is asked to move only when the tab matching the pending stage
                    // differs from stageKey, using the navigation offset.
                    if (navigation.stageKey != currentTab?.instanceId) {
                        val comp = ComponentUtils2.findComponent(navigation)
                        comp?.updateIndex(currentTab?.instanceId, SlashQuickNavigation.navOffset())
                    }
                }
            }
            1 -> {
                // Clears both flags unconditionally, dropping any pending stage.
                navigation.isNavigating = false
                navigation.pendingStage = null
            }
            else -> {}
        }
    }
}

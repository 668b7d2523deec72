/*
 * Listens to the comment page ViewPager, keeping the container fragment's selected tab in sync and
 * reporting tab visibility changes to its comment page view model. onPageScrollStateChanged
 * records the previous and current scroll states. onPageSelected reads those states to tell a
 * swipe from a tab tap, so the label is only right if scroll-state callbacks arrive before the
 * selection. Scroll offsets are forwarded to the keyboard ability found for the fragment.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.BaseCommentPageContainerFragment

/**
 * 评论页 ViewPager 翻页监听: 切换 tab 时同步选中态, 并上报 tab 曝光.
 *
 * fragment.suppressPageSelect 为 true 时忽略 onPageSelected.
 */
class CommentPageChangeListener(
    val fragment: BaseCommentPageContainerFragment
) : LiveRoomPageListener {
    /**
     * Set to true on the first scroll-state change and never reset in this class.
     */
    var hasScrolled = false
    var lastState = 0
    var currentState = 0

    override fun onPageScrollStateChanged(state: Int) {
        hasScrolled = true
        // Shifts the history so that lastState holds the state before the newest one.
        lastState = currentState
        currentState = state
    }

    override fun onPageSelected(position: Int) {
        if (fragment.suppressPageSelect) return

        fragment.selectTab(position)
        // A lastState of 1 yields "slide", and any other value yields "click_label".
        val tabChangeType = if (lastState == 1) "slide" else "click_label"

        // After any scroll, with the split setting on, a report is sent that still checks
        // visibility; the block below can report again for the same position.
        if (hasScrolled && DeviceConfigHolder.isSplitEnabled()) {
            fragment.commentPageVM?.let { vm ->
                val tabs = fragment.actionBarViewModel?.tabs
                val lastTabIndex = vm.lastTabIndex
                vm.onTabVisibleChange(
                    tabItemList = tabs,
                    lastTabIdx = lastTabIndex,
                    currentTabIdx = position,
                    tabChangeType = tabChangeType,
                    enterMethod = fragment.commentSource().enterMethod() ?: "",
                    enableLogEvent = true,
                    doNotCheckVisible = false
                )
            }
        }

        var hasLandingPage = false
        fragment.actionBarViewModel?.tabs?.getOrNull(position)?.tabIndex?.let { tabIdx ->
            val model = fragment.commentPageVM
            // Landing is marked once, and only when the selected tab equals the source's
            // locatePageType and the model has not landed yet.
            if (model != null && tabIdx == fragment.commentSource()?.commonModel?.locatePageType && !model.hasLanded) {
                fragment.commentPageVM?.let { vm ->
                    CommentLog.log("DefaultCommentPageVM", "markHasLanding  true")
                    vm.hasLanded = true
                }
                // A landing report then skips the visibility check.
                hasLandingPage = true
            }
            fragment.commentPageVM?.let { vm ->
                val tabs = fragment.actionBarViewModel?.tabs
                val lastTabIndex = vm.lastTabIndex
                vm.onTabVisibleChange(
                    tabItemList = tabs,
                    lastTabIdx = lastTabIndex,
                    currentTabIdx = position,
                    tabChangeType = tabChangeType,
                    enterMethod = fragment.commentSource().enterMethod() ?: "",
                    enableLogEvent = true,
                    doNotCheckVisible = hasLandingPage
                )
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val keyboardFragment = AbilityLookup.findKeyboardFragment(fragment, AbilityScope.forFragment(fragment, null))
        keyboardFragment?.onCommentPageScrolled(positionOffset, position)
    }
}

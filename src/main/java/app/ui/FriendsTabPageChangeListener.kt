/*
 * Reports tab switches in the friends tab layout and records how the friends feed was entered. It
 * keeps the previous scroll state so that onPageSelected can tell a swipe from a click. It looks
 * up the selected protocol's tag and maps the last unselected tag to a page type. It then passes
 * these to the reporter and to recordEnterMethod.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ability.FriendsTabLayoutAbility
import com.ss.android.ugc.aweme.friendstab.protocol.ISocialTabProtocol

class FriendsTabPageChangeListener(
    private val ability: FriendsTabLayoutAbility
) : PageChangeCallback2 {

    private var scrollState = 0
    private var lastScrollState = 0

    override fun onPageScrollStateChanged(state: Int) {
        lastScrollState = scrollState
        scrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // The state before the latest change decides the action. For example, states 1 then 2
        // leave lastScrollState at 1, giving slide, while 0 then 2 give click.
        val actionType = if (lastScrollState == 1) "slide" else "click"
        val tabProtocols: List<ISocialTabProtocol>? = ability.tabProtocols
        // getOrNull yields null for a missing list or an out-of-range position, so tag may be
        // null.
        val protocol = tabProtocols?.getOrNull(position)
        val tag = protocol?.getTag()

        // 构建原始 page type
        val unselectedTag = ability.lastUnselectedTag ?: ""
        val rawPageType = when (unselectedTag) {
            "FRIENDS_FEED" -> "homepage_friends"
            "REPOST_FEED" -> "repost_feed"
            else -> ""
        }

        FriendsHeadsReporter.reportTabSelect(tag, actionType, rawPageType)

        recordEnterMethod(ability, tag, actionType)
    }

    companion object {
        // 记录进入朋友页的方式
        fun recordEnterMethod(
            ability: FriendsTabLayoutAbility,
            tag: String?,
            actionType: String?
        ) = runCatching {
            // Only the friends feed tag is recorded. Other action types return early inside
            // runCatching, leaving enterMethod unchanged, and any exception is captured in the
            // returned Result.
            if (tag == "FRIENDS_FEED") {
                val lastKey = when (actionType) {
                    "click" -> "click_top_icon"
                    "slide" -> "slide"
                    else -> return@runCatching Unit
                }
                FriendsTabEnterMobHelper.enterMethod = lastKey
            }
        }
    }
}

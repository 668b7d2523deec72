/*
 * Turns pager scroll callbacks between the feed and profile pages into ad listener events for the
 * assem held by profileAdHolder. switchState records where the pager is. onPageScrolled moves it
 * into one of the two SCROLL_FROM states when a drag begins, and onPageSelected moves it to the
 * page that was selected. onPageScrollStateChanged at state 0 settles a drag that ended without a
 * selection. Each transition happens before the holder, context and item checks, so the state
 * still advances when listeners are not called.
 */
package app.ui

import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager

class ProfileFeedScrollListener(private val scrollStateManager: ScrollSwitchStateManager?) : LiveRoomPageListener {

    var profileAdHolder: UserProfileAdHolder? = null

    /**
     * Starts in INITIALIZATION, which, like ON_FEED_PAGE_SELECTED, allows a feed-to-profile drag
     * to be reported.
     */
    private var switchState = PageSwitchState.INITIALIZATION
    private var currentPageTag: String? = null

    /**
     * Cleared by onPageSelected and set again at scroll state 0, so scroll offsets after a
     * selection are ignored until the pager reaches state 0.
     */
    private var shouldHandleScroll = true

    override fun onPageScrollStateChanged(state: Int) {
        if (state == 0) { // 静止状态
            // A feed-to-profile drag whose last seen tag is still page_feed returns to
            // ON_FEED_PAGE_SELECTED. It reports onFeedPageRestored with the assem's item, or with
            // the current feed item when the assem has none.
            if (switchState == PageSwitchState.SCROLL_FROM_FEED_TO_PROFILE_PAGE
                    && currentPageTag == "page_feed") {
                switchState = PageSwitchState.ON_FEED_PAGE_SELECTED
                val holder = profileAdHolder
                if (holder != null) {
                    val context = holder.assem.hostContext()
                    if (context != null) {
                        val aweme = holder.assem.currentAweme() ?: currentFeedAweme()
                        if (aweme != null) {
                            val listeners = holder.assem.adListeners()
                            if (listeners != null) {
                                for (listener in listeners) {
                                    listener.onFeedPageRestored(context, aweme)
                                }
                            }
                        }
                    }
                }
            } else if (switchState == PageSwitchState.SCROLL_FROM_PROFILE_TO_FEED_PAGE
                    && currentPageTag == "page_profile") {
                // The reverse case: a profile-to-feed drag that still shows page_profile returns
                // to ON_PROFILE_PAGE_SELECTED. onProfilePageRestored takes no arguments, so only
                // the presence of a context and an item is checked.
                switchState = PageSwitchState.ON_PROFILE_PAGE_SELECTED
                val holder = profileAdHolder
                if (holder != null && holder.assem.hostContext() != null
                        && (holder.assem.currentAweme() != null || currentFeedAweme() != null)) {
                    val listeners = holder.assem.adListeners()
                    if (listeners != null) {
                        for (listener in listeners) {
                            listener.onProfilePageRestored()
                        }
                    }
                }
            }

            shouldHandleScroll = true
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!shouldHandleScroll) return

        currentPageTag = scrollStateManager?.getPageTag(position)
        // Offsets strictly between 0 and 0.5 on the feed tag count as leaving the feed, and
        // exactly 0 or 0.5 matches neither branch. For example, 0.3 after INITIALIZATION sets
        // SCROLL_FROM_FEED_TO_PROFILE_PAGE, and later frames of the same drag return early because
        // that state is not allowed here.
        if (currentPageTag == "page_feed" && (positionOffset > 0 && positionOffset < 0.5)) { // from Feed TO Profile
            if (switchState != PageSwitchState.INITIALIZATION && switchState != PageSwitchState.ON_FEED_PAGE_SELECTED) {
                return
            }

            switchState = PageSwitchState.SCROLL_FROM_FEED_TO_PROFILE_PAGE
            val holder = profileAdHolder
            if (holder != null) {
                AdLog.log("ProfileAdAssem", "onScrollFromFeedToProfilePage: context is null -> ${holder.assem.hostContext() == null}" +
                        ",\naweme is null -> ${holder.assem.currentAweme() == null && currentFeedAweme() == null}" +
                        ",\nlistener is null -> ${holder.assem.adListeners()?.map { it }}")
                val context = holder.assem.hostContext()
                if (context != null) {
                    // Returns without notifying when neither the assem nor the feed has a current
                    // item, although switchState has already changed.
                    val aweme = holder.assem.currentAweme() ?: currentFeedAweme() ?: return
                    val listeners = holder.assem.adListeners()
                    if (listeners != null) {
                        for (listener in listeners) {
                            listener.onScrollFromFeedToProfile(context, aweme)
                        }
                    }
                }
            }
        } else if (currentPageTag == "page_feed" && (positionOffset > 0.5 && positionOffset < 1)) { // from profile to Feed
            // Reported only after the profile page was selected, and once per drag for the same
            // reason as the feed-to-profile branch.
            if (switchState != PageSwitchState.ON_PROFILE_PAGE_SELECTED) {
                return
            }

            switchState = PageSwitchState.SCROLL_FROM_PROFILE_TO_FEED_PAGE
            val holder = profileAdHolder
            if (holder != null && holder.assem.hostContext() != null) {
                if (holder.assem.currentAweme() == null && currentFeedAweme() == null) {
                    return
                }
                val listeners = holder.assem.adListeners()
                if (listeners != null) {
                    for (listener in listeners) {
                        listener.onScrollFromProfileToFeed()
                    }
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        shouldHandleScroll = false

        currentPageTag = scrollStateManager?.getPageTag(position)
        // Listeners hear a selection only when it changes the state, so selecting the page that is
        // already recorded does nothing.
        if (currentPageTag == "page_feed" && switchState != PageSwitchState.ON_FEED_PAGE_SELECTED) {
            switchState = PageSwitchState.ON_FEED_PAGE_SELECTED
            val holder = profileAdHolder
            if (holder != null) {
                val context = holder.assem.hostContext()
                if (context != null) {
                    val aweme = holder.assem.currentAweme() ?: currentFeedAweme() ?: return
                    val listeners = holder.assem.adListeners()
                    if (listeners != null) {
                        for (listener in listeners) {
                            listener.onFeedPageSelected(context, aweme)
                        }
                    }
                }
            }
        } else if (currentPageTag == "page_profile" && switchState != PageSwitchState.ON_PROFILE_PAGE_SELECTED) {
            switchState = PageSwitchState.ON_PROFILE_PAGE_SELECTED
            val holder = profileAdHolder
            if (holder != null) {
                val context = holder.assem.hostContext()
                if (context != null) {
                    val aweme = holder.assem.currentAweme() ?: currentFeedAweme() ?: return
                    val listeners = holder.assem.adListeners()
                    if (listeners != null) {
                        for (listener in listeners) {
                            listener.onProfilePageSelected(context, aweme)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Handles clicks on the friends tab by finding the FRIENDS_FEED FeedFragment in the host activity
 * and asking its fetch ability whether a load is running. In optimized-click mode it reports the
 * click and returns early while loading. Otherwise it refreshes the feed when there are unread red
 * dots, or forwards a tab click to the fragment's ability. The first click, while landing is not
 * yet reported, also starts warmups and prepares the first preloaded aweme for the player.
 */
package app.ui

import android.content.Context
import android.os.Process
import android.view.View
import com.bytedance.common.jato.JatoXL
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.ui.FeedFragment
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility
import com.ss.android.ugc.feed.platform.fragment.IFriendsFeedFragmentAbility
import com.ss.android.ugc.feed.platform.panel.presenter.IFeedFetchDataAbility

class FriendsTabClickListener(val context: Context) : View.OnClickListener {
    /**
     * Cleared at the end of onClick, so the warmup block can run only during the first click that
     * finishes.
     */
    var firstClick = true

    fun getFeedFragment(): FeedFragment? {
        // Returns null when no host activity is found or the fragment is missing or is not a
        // FeedFragment.
        val activity = DialogAlignUtils.findHostActivity(context) ?: return null
        return Hox.of(activity).findFragment("FRIENDS_FEED") as? FeedFragment
    }

    override fun onClick(view: View) {
        val feedFragment = getFeedFragment()
        // Stays false when either the fragment or its fetch ability is missing.
        var isLoading = false
        if (feedFragment != null) {
            val abilityScope = AbilityScope.of(feedFragment, null)
            AbilityRegistry.getAbility(
                abilityScope,
                IFeedFetchDataAbility::class.java,
                null
            )?.let { it ->
                isLoading = it.isLoading()
            }
        }
        // Returning here while loading also skips the clearing of firstClick, so a later click can
        // still run the warmup.
        if (ActivityLifecycleRegistry.isOptimizedClickEnabled()) {
            FeedReporter.report("click")
            FriendsFeedHelper.hasSource = true
            if (isLoading) return
        }
        // The fragment is looked up again in each branch instead of reusing the first lookup.
        if (!ActivityLifecycleRegistry.isOptimizedClickEnabled()) {
            val red = AppComponentHolder.getComponent().redDotInterface()
            val unreadCount = red?.getDotCount() ?: 0
            if (unreadCount > 0) {
                val feedFragment2 = getFeedFragment()
                if (feedFragment2 != null) {
                    if (feedFragment2 is FriendsFeedView) {
                        (feedFragment2 as? FriendsFeedView)?.refresh()
                    }
                    // The refresh state is cleared for any FeedFragment, even when it is not a
                    // FriendsFeedView.
                    feedFragment2.setRefreshState(false)
                }
            } else {
                val feedFragment3 = getFeedFragment()
                if (feedFragment3 != null) {
                    val scope = AbilityScope.of(feedFragment3, null)
                    (AbilityRegistry.getAbility(
                        scope,
                        IFeedFragmentAbility::class.java,
                        null
                    ) as? IFriendsFeedFragmentAbility)?.onTabClick()
                }
            }
        }
        if (firstClick && !FriendsTabTechMonitor.getLandingReported()) {
            ActivityLifecycleRegistry.markFirstClick()
            JatoXL.setPriority(Process.myTid(), -20)
            MainThreadPoster2.post(FriendsTabWarmup.INSTANCE)
            OptimizerHelper.notifyBootFinish(2000L)
            OptimizerHelper.InitRunnable(2000L)
            PlayerManager2.getInstance().warmup()
            if (DetailLoadingFlag.isEnabled()) {
                val playerManager = PlayerManager2.getInstance()
                // Uses the guide card response when the guide scene is "top" and it has not been
                // consumed; otherwise the preloaded response is used, and a missing response or an
                // empty list passes null to prepareAweme.
                val topResponse: FriendsFeedResponse? =
                    if ("top" == GuideScene.FYP_GUIDE_CARD.scene && !FriendsFeedPreloader.guideResponseConsumed) {
                        FriendsFeedPreloader.guideCardResponse
                    } else {
                        FriendsFeedPreloader.preloadedResponse
                    }
                val firstAweme: Aweme? = topResponse?.friendFeedData?.let {
                    it.firstOrNull()?.aweme
                }
                playerManager.prepareAweme(firstAweme)
            }
        }
        firstClick = false
    }
}

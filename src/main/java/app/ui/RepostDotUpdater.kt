/*
 * Updates the repost tab's top dot for a given count, chosen by the top reminder bits of the
 * config. Bit 1 drives a plain red dot, and otherwise bit 2 drives a number dot. A show event is
 * logged only when the friends tab is selected, another top tab is current, and skipNotify is
 * false.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.repostfeed.feed.RepostFeedProtocol

class RepostDotUpdater(@JvmField val count: Int, @JvmField val protocol: RepostFeedProtocol, @JvmField val skipNotify: Boolean) : LambdaBase(0), Function0<Unit> {

    override fun invoke() {
        // Null when there is no host, and then every view update below is skipped.
        val ability = StateOwner.getHost()?.let { FriendsTabAbilityProvider.getFriendsTabLayoutAbility(AbilityLookup.getAbility(it, null)) }
        val config = RepostConfigHolder.getConfig()
        // Bit 1 of the top reminder selects the plain red dot, bit 2 the number dot
        if (config != null && (config.getTopReminder() and 1) == 1) {
            if (count > 0 && ability != null) {
                val entity = ability.getTabView(protocol.feedId)
                // An existing dot skips both the redraw and the log, so repeated positive counts
                // log once.
                if (entity != null && !entity.hasDot()) {
                    ability.showRedDot(protocol.feedId)
                    val bottomTab = StateOwner.getHost()?.let { FriendsTabAbilityProvider.getBottomTabLayoutAbility(AbilityLookup.getAbility(it, null)) }
                    if (bottomTab?.isFriendsTabSelected() == true && ability.getCurrentTabTag() != protocol.feedId && !skipNotify) {
                        RedDotEventLogger.topTabRedDotReporter(count, protocol.feedId, "show", "red_dot")
                        FeedStats.isDotShown = true
                    }
                }
            } else if (count <= 0) {
                ability?.clearDot(protocol.feedId)
                FeedStats.isDotShown = false
            }
        } else {
            // Reached only when bit 1 is clear: topReminder 3 takes the red-dot branch, and 2
            // comes here.
            val numberConfig = RepostConfigHolder.getConfig()
            if (numberConfig != null && (numberConfig.getTopReminder() and 2) == 2) {
                if (ability != null) {
                    val entity = ability.getTabView(protocol.feedId)
                    // Unchanged count returns early without logging, e.g. count 3 when the tab
                    // already shows 3.
                    if (entity != null && count == entity.getDotCount()) {
                        return
                    }
                    ability.showNumberDot(count, protocol.feedId)
                }
                if (count > 0) {
                    val bottomTab = StateOwner.getHost()?.let { FriendsTabAbilityProvider.getBottomTabLayoutAbility(AbilityLookup.getAbility(it, null)) }
                    // With a null ability the tag compares as null, which never equals feedId.
                    if (bottomTab?.isFriendsTabSelected() == true && ability?.getCurrentTabTag() != protocol.feedId && !skipNotify) {
                        RedDotEventLogger.topTabRedDotReporter(count, protocol.feedId, "show", "number_dot")
                    }
                }
            }
        }
    }
}

/*
 * Builds the combined red-dot request, choosing between two shapes depending on whether the
 * friends tab is enabled. With the friends tab on, read gids come from the filtered cache, a
 * single feed type is picked from the entry source, and an optional waterfall sub-request may be
 * attached. Otherwise, feed types come from the repost red-dot logic or from the social2 tab
 * protocols, and friends-feed and repost sub-requests are attached. In both paths, SWITCH_ACCOUNT
 * is reported as LOGIN_SUCCESS.
 */
package app.ui

import com.ss.android.ugc.aweme.api.MultiRedDotRequest
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.friendstab.model.FriendsFeedRedDotRequest
import com.ss.android.ugc.aweme.friendstab.model.RepostFeedRedDotRequest
import com.ss.android.ugc.aweme.friendstab.model.WaterFallRedDotRequest
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner

/**
 * Returns 1 only when the restriction is enabled and its state value is exactly true; a false or
 * null state gives 0.
 */
fun complianceFlag(): Int {
    val flagAgeRestrict =
        if (ComplianceServiceProvider.getComplianceBusinessService().isRestrictionEnabled(false) &&
            ComplianceServiceProvider.getComplianceBusinessService().restrictionState().value == true
        ) {
            1
        } else {
            0
        }
    return flagAgeRestrict
}

fun createRedDotRequest(
    source: RedDotSource,
    feedEntrySource: FeedEntrySource
): MultiRedDotRequest {
    if (FriendsTabLazyHolder.isFriendsTabEnabled()) {
        val readHistory = FriendTabCacheService.instance.loadHistory()
        val clientReadGids = DigitStringFilter.filter(readHistory)
        val clientHasReadGids = clientReadGids.map { it.gid }
        // REPOST_IN_FRIENDS_WATERFALL asks only for REPOST_FEED; every other entry source asks
        // only for FRIENDS_WATER_FALL.
        val feedTypes = when (feedEntrySource) {
            FeedEntrySource.REPOST_IN_FRIENDS_WATERFALL -> arrayListOf(FeedType.REPOST_FEED.type)
            else -> arrayListOf(FeedType.FRIENDS_WATER_FALL.type)
        }
        // A SWITCH_ACCOUNT source is sent as the LOGIN_SUCCESS type; any other source sends its
        // own type.
        val trimmedSource =
            if (source == RedDotSource.SWITCH_ACCOUNT) RedDotSource.LOGIN_SUCCESS.type
            else source.type
        return MultiRedDotRequest(
            null,
            null,
            clientHasReadGids,
            feedTypes,
            trimmedSource,
            AppCommonInternalServiceImpl.ins().curUser.friendCount
        ).apply {
            // Under this flag, the waterfall sub-request takes its read gids from the
            // friendTabService history: first holds the read gids and second holds the
            // notification gids.
            if (FriendsTabAbTestManager.enableFriendTabAndInboxNewRequest.value) {
                val historyGids =
                    AppComponentHolder.friendTabService.readHistory(RedDotVisitedFrom.RED_DOT)
                val waterfallRequest = WaterFallRedDotRequest(null, null)
                waterfallRequest.clientReadGids = historyGids.first
                waterfallRequest.clientReadGidsNotification = historyGids.second
                // The count is only sent under the downgrade flag, read per current user id with a
                // default of 0; otherwise it stays null.
                waterfallRequest.notEnterFriendsTabNum = if (!FriendTabRedDotDowngrade.enabled) {
                    null
                } else {
                    FriendsTabKevaStore.keva.getInt(AppCommonInternalServiceImpl.ins().curUserId, 0)
                }
                friendFeedRedDotRequest = waterfallRequest
            }
            // This step runs after the flag block so it reuses that waterfall request and only
            // sets orderType to 2. Running it first would let the flag block replace the request
            // and drop the order type.
            if (ComplianceExperimentGate.isEnabled() && complianceFlag() != 1) {
                val waterfallRequest = this.friendFeedRedDotRequest as? WaterFallRedDotRequest
                    ?: WaterFallRedDotRequest(null, null)
                waterfallRequest.orderType = 2
                friendFeedRedDotRequest = waterfallRequest
            }
        }
    } else {
        val historyGids =
            AppComponentHolder.friendTabService.readHistory(RedDotVisitedFrom.RED_DOT)

        // When the sub publish button is hidden, feed types come straight from the repost red-dot
        // logic.
        val availableFeedType = if (!RepostConfigHolder.isShowSubPublishButton()) {
            AppComponentHolder.repostService.redDotLogic().getFeedTypes()
        } else {
            val bottomScope = StateOwner.currentScope()

            // A missing scope or a layout not in social2 tab mode falls back to the repost logic's
            // available feed types.
            if (bottomScope == null ||
                AbilityLookup.bottomTabLayoutAbility(AbilityStore.of(bottomScope, null))?.isSocial2TabMode() != true
            ) {
                AppComponentHolder.repostService.redDotLogic().getAvailableFeedTypes()
            } else  {
                val tabScope = StateOwner.currentScope()
                val currentTabId = if (tabScope != null) {
                    AbilityLookup.friendsTabLayoutAbility(AbilityStore.of(tabScope, null))?.currentTabTag()
                } else {
                    null
                }

                val protocolScope = StateOwner.currentScope()
                // Collects the tags of every tab protocol except the current tab, giving null when
                // there is no scope or ability.
                val tabTags = if (protocolScope != null) {
                    AbilityLookup.social2TabProtocolAbility(AbilityStore.of(protocolScope, null))
                        ?.tabProtocols()
                        ?.filter { it.getTag() != currentTabId }
                        ?.map { it.getTag() }
                } else {
                    null
                }

                // For example, with tabs A, B and REPOST_FEED and A current, the list holds the
                // types for B and REPOST_FEED. The repost type is then not added twice.
                val availableFeedType = ArrayList<Int>()
                tabTags?.forEach { tag ->
                    availableFeedType.add(AppComponentHolder.friendTabService.getSocial2TabFeedType(tag))
                }
                // add the repost feed type when it is not in the list yet
                if (RepostConfigHolder.isShowSubPublishButton() && currentTabId != "REPOST_FEED") {
                    val repostFeedType = AppComponentHolder.friendTabService.getSocial2TabFeedType("REPOST_FEED")
                    if (!availableFeedType.contains(repostFeedType)) {
                        availableFeedType.add(repostFeedType)
                    }
                }
                availableFeedType
            }
        }

        val trimmedSource =
            if (source == RedDotSource.SWITCH_ACCOUNT) { RedDotSource.LOGIN_SUCCESS.type }
            else source.type
        return MultiRedDotRequest(
            null,
            null,
            null,
            availableFeedType,
            trimmedSource,
            AppCommonInternalServiceImpl.ins().curUser.friendCount
        ).apply {
            // This path uses a friends-feed sub-request instead of a waterfall one, and adds the
            // guide button count.
            friendFeedRedDotRequest = FriendsFeedRedDotRequest(null).apply {
                clientReadGids = historyGids.first
                clientReadGidsNotification = historyGids.second
                guideButtonCount = ActivityLifecycleRegistry.instance.guideButtonCount()
                notEnterFriendsTabNum = if (FriendTabRedDotDowngrade.enabled) {
                    FriendsTabKevaStore.keva.getInt(AppCommonInternalServiceImpl.ins().curUserId, 0)
                } else null
            }
            repostFeedRedDotRequest = RepostFeedRedDotRequest(false).apply {
                needInitTabStatus = BottomBarController2.instance.needInitTabStatus()
            }
            // Sends the gids from the third history element as the full read list.
            clientReadGidsAll = historyGids.third.map { it.gid }
        }
    }
}

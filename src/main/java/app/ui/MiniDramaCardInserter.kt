/*
 * Decides whether the feed should request a mini drama guide card (type 92) for the current insert
 * round. getCardTypeRequests first logs an event for each type-92 result the server returned. It
 * then sends the shown candidate through CardFrequencyManager. Only when that check succeeds does
 * it test login, a Drama tab in the current HostActivity, the new-user flag and a once-a-day limit
 * read from MiniDramaCardStore. It returns null when no type-92 card is on show; otherwise it
 * returns a list, which gets a single type-92 request only when every check passes.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData
import java.util.Collections

class MiniDramaCardInserter : CardInsertStrategy() {

    override fun getPriority(): Int = 1

    /**
     * Returns null early in two cases: showInfoList is null, or it has no type-92 entry. The
     * server-result logging runs between the two, so events are still sent when the second early
     * return is taken.
     */
    override fun getCardTypeRequests(
        u: CardInsertStrategy,
        data: FeedCardInsertData,
        list: List<CardInsertResultInfo>?
    ): List<CardTypeRequest>? {
        val showInfoList = data.showInfoList ?: return null

        // 92 is the mini drama guide card type
        if (list != null) {
            for (info in list.filter { it.cardType == 92 }) {
                EventTracker43.trackEventAll(
                    "mini_drama_guide_card_server",
                    ParamsBuilder().let {
                        it.putInt(info.cardType, "card_type")
                        it.putString(info.cardId, "card_id")
                        it.putInt(info.cardInsertStatus, "card_insert_status")
                        // flow_index is one below data.version; for example, version 3 logs
                        // flow_index 2.
                        it.putInt(data.version - 1, "flow_index")
                        it.params
                    }
                )
            }
        }

        val 交 = java.util.ArrayList<CardTypeRequest>()
        val version = data.version
        val miniDramaCard = showInfoList.firstOrNull { it.cardType == 92 } ?: return null
        val cardType = miniDramaCard.cardType
        // existInfo is the server result of the same type, or null when list is null or has no
        // such entry; the frequency check receives it next to the shown entry.
        val existInfo = list?.firstOrNull { it.cardType == cardType }

        val checkedState = CardFrequencyManager.checkFrequency(u, cardType, version, miniDramaCard, existInfo)

        // Any other frequency state skips all checks below and returns the still-empty list, not
        // null.
        if (CardFreqState.STATE_FREQ_SUCCESS == checkedState) {
            val loggedIn = (ServiceLocator31.getUserService() as AccountUserServiceImpl).isLogin()

            val activity = ActivityProvider2.currentActivity()
            var hasDramaTab = false
            // hasDramaTab stays false unless the current activity is a HostActivity whose scope,
            // tab ability and tab list all exist, and some tab's tag equals "Drama".
            if (activity is HostActivity) {
                val scope = MainActivityScopes.fromActivity(activity)
                if (scope != null) {
                    val homeTabAbility = HomeTabAbilities.getHomeTabAbility(scope)
                    if (homeTabAbility != null) {
                        val allTabs = homeTabAbility.getTabs(false)
                        if (allTabs != null && allTabs.any { it.tag() == "Drama" }) {
                            hasDramaTab = true
                        }
                    }
                }
            }

            val isNewUser = MiniDramaCardStore.dnuFlag.value
            // A missing key reads as 0, so a card that was never shown passes the daily limit.
            val lastCardShowTime = MiniDramaCardStore.repo.getLong("DNU_CARD_SHOW_TIME", 0L)
            // The card is offered at most once a day
            var frequencyLimitOk = false
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, and the test is strict: a card shown 23 hours
            // ago fails, while one shown 25 hours ago passes.
            if (System.currentTimeMillis() - lastCardShowTime > 24 * 60 * 60 * 1000L) {
                frequencyLimitOk = true
            }
            // All four conditions must hold; the request carries type 92 and two empty strings.
            if (loggedIn && hasDramaTab && isNewUser && frequencyLimitOk) {
                交.addAll(Collections.singletonList(CardTypeRequest(92, "", "")))
            } else {
                交.addAll(EmptyList2)
            }
        }

        return 交
    }
}

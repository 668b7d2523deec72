/*
 * Serves the bot center through a shared state holder. loadBots fetches the full response, caches
 * it in the holder with hasMore only when it has bot details, and records the disclaimer and
 * history-disabled flags. getBotGroup then slices the cached response by category index and
 * resolves bot ids to their details. fetchBotCenter fetches the "Chatted" group without touching
 * the holder.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo
import com.ss.android.ugc.aweme.tako.ccl.net.TakoBotCenterResponse
import java.util.TreeMap

class BotCenterOperator(val stateHolder: BotCenterState2) : TakoBotRepository {

    override fun hasMore(): Boolean {
        return stateHolder.hasMore
    }

    override suspend fun fetchBotCenter(): TakoBotCenterResponse {
        return TakoRepository.fetchBotCenterGroup("Chatted")
    }

    override fun getBotGroup(index: Int): Pair<String, List<TakoBotInfo>> {
        // A missing response or an index past the end yields an empty key and list; with 3
        // categories, index 3 returns ("", []).
        if (index >= (stateHolder.response?.categoryBots?.size ?: 0)) {
            return Pair("", emptyList())
        }

        val category = stateHolder.response
            ?.categoryBots
            ?.let { ListProtector.get(it, index) }
            ?.category
            ?.categoryKey ?: ""

        val botIds = stateHolder.response
            ?.categoryBots
            ?.let { ListProtector.get(it, index) }
            ?.bots

        // Ids with no entry in botDetailInfos are dropped, so the list can be shorter than the
        // category's id list.
        val botInfos = buildList {
            botIds?.forEach { botId ->
                stateHolder.response
                    ?.botDetailInfos
                    ?.get(botId.botId)
                    ?.let { botInfo ->
                        add(botInfo)
                    }
            }
        }

        return Pair(category, botInfos)
    }

    override suspend fun loadBots(): TakoBotCenterResponse {
        val response = TakoRepository.fetchBotCenterGroup("")

        if (ConditionChecker.check(response.botDetailInfos.isNotEmpty())) {
            stateHolder.hasMore = true
            stateHolder.response = response
        }

        if (response.botDisclaimerIsAccepted) {
            TakoPrefs.setBotDisclaimerAgreed(true)
        }

        val disabledHistoryIds = response.botDetailInfos
            .map { it.value }
            .filter { it.disableHistory }
            .map { it.botId }

        if (disabledHistoryIds.isNotEmpty()) {
            ChatSessionManager2.disabledHistoryBotIds.addAll(disabledHistoryIds)
        }

        // Returns the cached response: an earlier one when this fetch had no details, or an empty
        // default when nothing was ever cached.
        return stateHolder.response ?: TakoBotCenterResponse(TreeMap(), null, null, false)
    }
}

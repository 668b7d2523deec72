/*
 * Turns a raw game detail home response into a CacheCardsInfo that describes which cards to load
 * ahead. It parses the DSL string in the response and picks one tab. It keeps that tab's cards
 * that GameMixCacheConfig enables, marks whether the tab is home, and wraps the response payload
 * as a JSONObject. PageDataConsumer reads these three parts.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.RawGameDetailHomeResponse
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixCardModel
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixDslModel
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixTabModel
import com.bytedance.android.livesdk.livesetting.game.partnership.GameMixCacheConfig
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class PageDataMapper<T, R>(
    val cache: MixPageCache,
    val map: GameMixCacheConfig,
) : app.ui.ResultMapper4 {

    override fun apply(response: Any?): Any {
        val data = (response as BaseResponse<RawGameDetailHomeResponse.ResponseData>).data
        val mixInfoDsl = data?.dsl
        // A null data or an empty dsl leaves no tab model, so no cards are chosen.
        val mixTabModel = if (data != null && !mixInfoDsl.isNullOrEmpty()) {
            GsonProtectorUtils.fromJson(
                GsonHolder3.get(),
                mixInfoDsl,
                object : TypeToken<MixDslModel?>() {}.type
            ) as MixDslModel?
        } else null

        var tabClass: String? = null
        var parsedCards: List<MixCardModel?>? = null

        if (mixTabModel != null && mixTabModel.tabInfo != null) {
            val tabInfo = mixTabModel.tabInfo
            val tabs = tabInfo!!.tabs
            // A missing default_tab reads as empty, which skips the query step of the tab choice.
            val switchTabs = cache.queryParams["default_tab"] as String? ?: ""
            var homeTabModel: MixTabModel? = null

            // Prefer the tab requested in the query, then the DSL default tab, then a fallback tab.
            if (switchTabs.isNotEmpty()) {
                homeTabModel = tabs.firstOrNull { tab: MixTabModel? -> tab!!.tabClass == switchTabs }
            }
            if (homeTabModel == null) {
                homeTabModel = tabs.firstOrNull { tab: MixTabModel? -> tab!!.tabClass == tabInfo!!.defaultTab }
            }
            if (homeTabModel == null) {
                homeTabModel = ListUtils17.firstOrNull(tabs)
            }

            // Cards keep their DSL order, and break stops at the first enabled match, so a card is
            // added once even if several config entries enable it. Example: cards [live_card,
            // banner, videos_card] with only live_card enabled gives [live_card].
            if (homeTabModel != null && homeTabModel.cards != null) {
                val filteredCards = mutableListOf<MixCardModel?>()
                for (card in homeTabModel.cards!!) {
                    for (c in map.cardConfig) {
                        if (c!!.cardClass == card?.cardClass && c.enable) {
                            filteredCards.add(card)
                            break
                        }
                    }
                }
                parsedCards = filteredCards
            }
            // parsedCards stays null when there is no DSL, tab or card list, and PageDataConsumer
            // returns early on null cards.
            tabClass = homeTabModel?.tabClass
        }

        // isHome is true only when the chosen tab's class is exactly "home". With no tab it is
        // false, which makes PageDataConsumer also request the videos tab.
        val isHome = (tabClass == "home")
        // A null payload becomes "{}", so JSONObject receives a valid empty object.
        val playloadStr = data?.data?.let { ViewJsonUtils.toJsonString(it) } ?: "{}"
        val json = JSONObject(playloadStr)
        return CacheCardsInfo(parsedCards, json, isHome)
    }
}

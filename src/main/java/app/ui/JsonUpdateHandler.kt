/*
 * Merges a JSONObject of partial updates into a GameDetailMixPageHost. Each key goes into the mix
 * page's nested data and the host's jsonData, game_info and reward_list re-run their parsers, and
 * the page then refreshes once.
 */
package app.ui

import org.json.JSONObject

class JsonUpdateHandler(val pageState: GameDetailMixPageHost) : (Any?) -> Unit {
    override fun invoke(dataObj: Any?) {
        val data = dataObj as JSONObject
        val page = pageState
        val keys = data.keys()
        var hasUpdate = false
        while (keys.hasNext()) {
            val key = keys.next() as String
            // Keys whose opt value is null are skipped and do not count as an update.
            val value = data.opt(key) ?: continue
            MixDataHelper.putRawNestedData(page.mixPage, key, value)
            page.jsonData.put(key, value)
            when (key) {
                "game_info" -> page.parseGameInfo()
                "reward_list" -> page.parseRewardList()
            }
            hasUpdate = true
        }
        // An empty object, or one whose keys were all skipped, triggers no refresh.
        if (hasUpdate) {
            page.mixPage.refresh()
        }
    }
}

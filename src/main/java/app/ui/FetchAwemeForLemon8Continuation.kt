/*
 * Gathers the aweme ids of the given items, fetches their Lemon8 awemes in one request, writes
 * each returned aweme back onto every item carrying that id, then signals completion through the
 * optional callback.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.mixpic.TakoMixPicListAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixPicItem

// Coroutine body that loads the Lemon8 awemes of the given items and attaches them.
class FetchAwemeForLemon8Continuation(
    private val items: List<TakoMixPicItem>,
    private val callback: ((Boolean) -> Unit)?,
    private val assem: TakoMixPicListAssem
) {

    suspend fun invokeSuspend() {
        TraceSection.begin("TakoMixPicListAssem@2ed7.fetchAwemeForLemon8\$1")
        val awemeIds = ArrayList<String>()
        for (item in items) {
            PicItemUtils.getAwemeId(item)?.let { awemeIds.add(it) }
        }
        // No request is made when no item yields an id, yet the callback below still fires with
        // true.
        if (!awemeIds.isEmpty()) {
            // Falls back to bot id 1 when the card ability, its message or the bot id is absent.
            val botId = assem.cardAbility?.message?.botId ?: 1L
            val resp = HistoryFetcher.fetchLemon8Awemes(botId, awemeIds)
            val awemeMap = resp.awemes
            if (awemeMap != null) {
                for ((id, aweme) in awemeMap) {
                    for (item in items) {
                        if (PicItemUtils.getAwemeId(item) == id) {
                            PicItemUtils.setAweme(item, aweme)
                        }
                    }
                }
            }
        }
        callback?.invoke(true)
        TraceSection.end("TakoMixPicListAssem@2ed7.fetchAwemeForLemon8\$1")
    }
}

/*
 * Keeps one process-wide cache of Aweme objects keyed by id, plus the raw response maps they were
 * built from. It also has helpers that write search tracking data onto those objects: ranks, Lynx
 * context tokens, log parameters and tab identifiers. LoadMoreParams.loadMore fills both maps, and
 * the other helpers read awemes back by id. All state lives in the singleton and is never cleared
 * here.
 */
package app.ui

import app.lynx.LynxContext
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendExtraParamUseInSearch
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.setIdentifier
import com.ss.android.ugc.aweme.feed.model.setSearchFeedType
import com.ss.android.ugc.aweme.feed.model.setSearchLynxLogParams

object AwemePool {
    /**
     * Keyed by aid; load-more stores a repeated aid under "aid-tabIndex" so the first entry is
     * kept.
     */
    private val awemeMap by lazy { hashMapOf<String, Aweme>() }
    /**
     * Filled by LoadMoreParams.loadMore with each item's JSON map before it is turned into an
     * Aweme.
     */
    val rawResponseById by lazy { mutableMapOf<String, Map<String, Any?>>() }
    val awemeListEntries = hashMapOf<String, AwemeListEntry>()
    fun getAwemeMap() = awemeMap
    var lastSearchId: String = ""

    var lastRank: Int = -1

    val state = AwemePoolState()
    /**
     * The rank is the zero-based position in items, and ids missing from the pool are skipped
     * without shifting it. For example, ["a","b"] with only "b" cached gives b the rank "1".
     */
    fun appendThirdRankParams(items: ArrayList<String>) {
        items.forEachIndexed { recordRank, aid ->
            val aweme = getAwemeMap()[aid]
            if (aweme != null) {
                appendExtraParamUseInSearch(
                    aweme,
                    "search_third_result_type",
                    if (aweme.isPhotoMode()) "article" else "video"
                )
                appendExtraParamUseInSearch(
                    aweme,
                    "search_third_item_rank",
                    "${recordRank}"
                )
            }
        }
    }

    fun getAwemeById(aid: String?): Aweme? {
        // A null id returns null without touching the map.
        val key = aid ?: return null
        return getAwemeMap()[key]
    }

    /**
     * A later aweme with the same aid replaces the earlier one; a null list does nothing.
     */
    fun putAwemes(awemes: List<Aweme>?) {
        awemes?.forEach {
            getAwemeMap()[it.aid] = it
        }
    }

    fun putTabAwemes(tabData: List<DynamicPatch.SearchMultiTabListData>?) {
        tabData?.forEach {
            it.tabAwemeList?.forEach {
                getAwemeMap()[it.aid] = it
            }
        }
    }

    /**
     * If the context is missing or a property is not a String, token type and result id become
     * empty strings, while rank stays null and is still passed to setRankParam.
     */
    fun appendLynxParams(aweme: Aweme?, key: LynxContext?) {
        val tokenType = key?.sharedPropertyByName("*_search_lynx_context_token_type") as? String ?: ""
        val searchResultId = key?.sharedPropertyByName("*_search_lynx_context_search_result_id") as? String ?: ""
        val rank = key?.sharedPropertyByName("*_search_lynx_context_universal_rank") as? String
        appendExtraParamUseInSearch(aweme, "token_type", tokenType)
        appendExtraParamUseInSearch(aweme, "search_result_id", searchResultId)
        setRankParam(aweme, rank)
        setSearchFeedType(aweme, "SearchLynxVideo")
    }

    fun appendLogParams(aweme: Aweme?, item: LoadItem) {
        val logParams = mutableMapOf<String, String>()
        // Null extra values become empty strings; when extra is null, an empty map is still set.
        item.extra?.forEach {
            logParams[it.key] = it.value?.toString() ?: ""
        }
        setSearchLynxLogParams(aweme, logParams)
    }

    /**
     * Replaces the PlayerManager callback as a side effect before building the state.
     */
    fun createRequest(activity: HostActivity, key: String?, awemeIds: List<Any?>): SearchPhotoState {
        val dataSource = LynxDataSource(awemeIds, key.resolveLynxContext())
        PlayerManager.getInstance().callback = PlayerFactory.create()
        return SearchPhotoState(activity, dataSource)
    }

    fun setTabIdentifier(aweme: Aweme, item: LoadItem, isFirst: Boolean, isLast: Boolean) {
        // Boolean position flags are encoded as the strings "1" and "0".
        aweme.setIdentifier(
            mapOf(
                "itemKey" to item.itemKey,
                "tabIndex" to item.tabIndex,
                "tabShowName" to item.tabShowName,
                "tabCount" to item.tabCount,
                "isFirstInTab" to if (isFirst) "1" else "0",
                "isLastInTab" to if (isLast) "1" else "0"))
    }
}

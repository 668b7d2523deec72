/*
 * Per-entry rerank state holding a mutable aweme list and the current aid.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

@StateMarker
class InflowReRankState(
    val enterMeta: EnterMeta,
    val index: Int
) {
    val awemes: ArrayList<Aweme> = ArrayList()
    /**
     * Read once at construction and true only when the config value is exactly 1.
     */
    val inflowEnabled = ReRankConfigHolder.config.enableInflowReRank == 1
    var currentAid: String = ""
    private val cachedAids: Lazy<HashSet<String>> = lazy { HashSet<String>() }
}

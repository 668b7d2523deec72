/*
 * Records one POI search request: its query, request id, rank and session, plus mutable show and
 * return times and the result. Equality and hashing use only query and requestId, so two items
 * that differ only in rank, session or timing are treated as the same.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.api.PoiSearchApi

class PoiSearchItem @JvmOverloads constructor(
    val query: String? = null,
    val requestId: Long? = null,
    val rank: Int = 1,
    val session: PoiSearchSession? = null
) {
    var showTime: Long? = null
    var returnTime: Long? = null
    var searchResult: PoiSearchApi.PoiSearchResultWrapper? = null

    override fun equals(other: Any?): Boolean {
        val item = other as? PoiSearchItem ?: return false
        return query == item.query && requestId == item.requestId
    }

    override fun hashCode(): Int {
        val queryHash = query?.hashCode() ?: 0
        val requestIdHash = requestId?.hashCode() ?: 0
        return queryHash * 31 + requestIdHash
    }
}

/*
 * Pairs a search suggestion entity with an optional request id, built through a constructor that
 * takes the entity first.
 */
package app.ui

import com.ss.android.ugc.aweme.search.model.SearchSugEntity

data class SearchMobParam private constructor(
    val requestId: String?,
    val searchSugEntity: SearchSugEntity
) {
    constructor(searchSugEntity: SearchSugEntity, requestId: String?) : this(requestId, searchSugEntity)
}

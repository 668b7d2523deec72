/*
 * Pairs a collection detail with an integer type; the detail can be reassigned.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail

data class CollectionDetailWithType(
    var detail: CollectionDetail,
    val type: Int
)

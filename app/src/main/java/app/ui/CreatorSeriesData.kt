/*
 * Holds series models, collection IDs and a pinned series ID; every field defaults to an empty
 * list or null, so no arguments are required.
 */
package app.ui

import com.ss.android.ugc.aweme.model.CollectionDetailModel

internal data class CreatorSeriesData(
  val allSeries: List<CollectionDetailModel> = emptyList(),
  val liveAddedCollectionIds: List<Long> = emptyList(),
  val pinnedSeriesId: Long? = null,
)

/*
 * Holds the room id, the async creator-series load and add/remove results, and an optional
 * one-shot loading event; the defaults are 0, uninitialized, uninitialized and null.
 */
package app.ui

import com.ss.android.ugc.aweme.model.CollectionDetailModel

data class PaidSeriesAddSeriesToLiveState(
    val roomId: Long = 0L,
    val creatorSeriesData: LoadState3<CreatorSeriesData> = AsyncUninitialized.INSTANCE,
    val seriesAddOrRemoveResult: LoadState3<AddOrRemoveResult> = AsyncUninitialized.INSTANCE,
    val loadingEvent: OneShot<CollectionDetailModel>? = null
) : ViewState

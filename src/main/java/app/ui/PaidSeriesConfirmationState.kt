/*
 * Panel view state: the load state of purchased paid series, the owner id, and an optional
 * series-detail event.
 */
package app.ui

import com.ss.android.ugc.aweme.model.CollectionDetailModel

data class PaidSeriesConfirmationPanelState(
    val livePurchasedPaidSeriesList: AsyncState<List<CollectionDetailModel>> = AsyncUninitialized,
    val ownerId: String? = null,
    val openSeriesDetailEvent: ResultHolder<CollectionDetailModel>? = null,
) : ViewState

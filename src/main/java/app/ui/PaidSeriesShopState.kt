/*
 * Panel view state: the load state of the paid series live list response, the owner id, and an
 * optional series-detail event.
 */
package app.ui

import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.PaidSeriesLiveListResponse

data class PaidSeriesShopPanelState(
    val livePaidSeriesResponse: AsyncState<PaidSeriesLiveListResponse> = AsyncUninitialized,
    val ownerId: String? = null,
    val openSeriesDetailEvent: ResultHolder<CollectionDetailModel>? = null
) : ViewState

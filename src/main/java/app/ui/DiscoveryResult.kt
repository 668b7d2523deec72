/*
 * Wraps the async loading state of a discovery card list response, which starts uninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi

data class DiscoveryResult constructor(
    @JvmField val response: AsyncState<PoiDiscoveryApi.PoiDiscoveryCardListResponse> = AsyncUninitialized
) : ViewState2 {

    override fun toString(): String = "PoiDetailDiscoveryMapState(response=$response)"
}

/*
 * Requests a pre-live product overview for the current user inside a TraceLogger span and returns
 * the raw response.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.live.common.api.LiveForLocalServiceApi
import com.ss.android.ugc.aweme.localservice.live.common.api.model.ProductOverviewRequest

		suspend fun beforeLiveOverview(): Any? {
			TraceLogger.begin("LSProductBeforeLiveWidget@c27b.updateProductsAlertNumText\$2\$response\$1")
			// The first argument is null, where duringLiveOverview passes the room id; the result
			// is null without a service.
			val response = LiveForLocalServiceApi.getLiveApiService()?.getRoomProductOverview(
				ProductOverviewRequest(null, AccountUtilsProvider.getAccountUtilsService()?.getCurUserId())
			)
			TraceLogger.end("LSProductBeforeLiveWidget@c27b.updateProductsAlertNumText\$2\$response\$1")
			return response
		}

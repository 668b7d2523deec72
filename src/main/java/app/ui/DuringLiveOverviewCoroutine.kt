/*
 * Requests the product overview for the widget's current room and user inside a TraceLogger span
 * and returns the raw response.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.live.common.api.LiveForLocalServiceApi
import com.ss.android.ugc.aweme.localservice.live.common.api.model.ProductOverviewRequest

			suspend fun duringLiveOverview(widget: LSDuringLiveShopBagWidget): Any? {
				TraceLogger.begin("LSDuringLiveShopBagWidget@b658.updateProductsAlertNumText\$2\$response\$1")
				// Either id may be null when the widget has no room or there is no account
				// service; the result is null without a live API service.
				val response = LiveForLocalServiceApi.getLiveApiService()?.getRoomProductOverview(
					ProductOverviewRequest(widget.room?.getIdStr(), AccountUtilsProvider.getAccountUtilsService()?.getCurUserId())
				)
				TraceLogger.end("LSDuringLiveShopBagWidget@b658.updateProductsAlertNumText\$2\$response\$1")
				return response
			}

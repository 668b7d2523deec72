/*
 * Sends a delProducts request for the current user inside a TraceLogger span and returns the raw
 * response.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.live.common.api.LiveForLocalServiceApi
import com.ss.android.ugc.aweme.localservice.live.common.api.model.ProductDelRequest

		suspend fun deleteProducts(): Any? {
			TraceLogger.begin("LSProductBeforeLiveWidget@c27b.onLoseSelect\$response\$1")
			// Only the boolean argument is set, and both earlier arguments are null; the result is
			// null without a service.
			val response = LiveForLocalServiceApi.getLiveApiService()?.delProducts(
				ProductDelRequest(null, null, true, AccountUtilsProvider.getAccountUtilsService()?.getCurUserId())
			)
			TraceLogger.end("LSProductBeforeLiveWidget@c27b.onLoseSelect\$response\$1")
			return response
		}

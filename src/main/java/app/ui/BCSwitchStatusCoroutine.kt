/*
 * Requests the current user's BC switch status inside a TraceLogger span and returns the raw
 * response.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.live.common.api.LiveForLocalServiceApi
import com.ss.android.ugc.aweme.localservice.live.common.api.model.BCSwitchStatusRequest

		suspend fun bcSwitchStatus(): Any? {
			TraceLogger.begin("LSProductBeforeLiveWidget@c27b.updateBCSwitchStatus\$2\$response\$1")
			// Null when getLiveApiService returns null; the request may carry a null user id.
			val response = LiveForLocalServiceApi.getLiveApiService()?.getBCSwitchStatus(
				BCSwitchStatusRequest(AccountUtilsProvider.getAccountUtilsService()?.getCurUserId())
			)
			TraceLogger.end("LSProductBeforeLiveWidget@c27b.updateBCSwitchStatus\$2\$response\$1")
			return response
		}

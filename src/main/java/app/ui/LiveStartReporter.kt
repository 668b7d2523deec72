/*
 * Sends a live-start report through the broadcaster bag API and reduces the reply to one Boolean
 * that is true only when both the response and its payload report success.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.api.BroadcasterBagApi
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.api.ReportLiveStartRequest
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.api.ReportLiveStartResponse

object LiveStartReporter {

    /**
     * A failed response or a null payload yields false, while exceptions from the network call
     * propagate to the caller.
     */
    suspend fun reportLiveStart(string: String): Boolean {
        val service = RetrofitFactory.getRetrofit().create(BroadcasterBagApi::class.java)
        val reportLiveStartRequest = ReportLiveStartRequest(string)
        val response: BaseResponse<ReportLiveStartResponse> = service.creatorReportLiveStart(reportLiveStartRequest)
        var reported = false
        if (response.isSuccess) {
            val data: ReportLiveStartResponse? = response.data
            if (data != null) {
                reported = data.success
            }
        }
        return reported
    }
}

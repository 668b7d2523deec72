/*
 * Creates the report-action API once, on first use, and sends one request per call. Any thrown
 * Exception is logged and replaced by an empty BaseResponse, so callers never see it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ReportActionApi

object ReportActionRepository {
    private val reportActionApi: ReportActionApi by lazy {
        LiveRetrofitFactory.obtainApi(ReportActionApi::class.java)
    }

    suspend fun reportAction(actionType: Int): BaseResponse<Any> {
        return try {
            reportActionApi.reportAction(ReportActionApi.ReportActionRequest(actionType))
        } catch (tr: Exception) {
            CommonUtils.logException(tr)
            BaseResponse()
        }
    }
}

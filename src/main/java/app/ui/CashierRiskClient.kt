/*
 * Sends the pre-risk authentication request through a per-call Retrofit client that has a
 * "CASHIER" monitor and the probe interceptor but no offline interceptor. The API comes from the
 * signed wrapper of the INetwork service when one is available, otherwise from the plain client.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.pipo.cashier.common.risk.AuthenPreRiskRequest
import com.ss.android.ugc.aweme.pipo.cashier.common.risk.AuthenPreRiskResponse
import com.ss.android.ugc.aweme.pipo.cashier.common.risk.CashierRiskApi
import com.ss.android.ugc.aweme.pipo.cashier.network.ProbeInterceptor
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import com.ss.android.ugc.aweme.pipo.common.network.partener.PipoNetworkMonitor

class CashierRiskClient : Operator2 {
    companion object {
        suspend fun authenPreRisk(
            baseUrl: String,
            path: String,
            request: AuthenPreRiskRequest,
        ): ApiResponse<BaseResponse<AuthenPreRiskResponse>> {
            val retrofit = ServiceManager.get()
                .getService(IRetrofitFactory::class.java)
                .createBuilder(baseUrl)
                .apply {
                    setMonitor(PipoNetworkMonitor("CASHIER"))
                    addInterceptor(ProbeInterceptor())
                }
                .build()

            // The elvis fallback covers three cases: no service, wrapRetrofit returning null, or
            // LIZ on the wrapper returning null. Only the wrapper gets attachSignature.
            val network = pluggableSpi(INetwork::class.java)
            val api: CashierRiskApi = network?.wrapRetrofit(retrofit)?.let { secureRetrofit ->
                SignatureResponseUtils.attachSignature(secureRetrofit)
                secureRetrofit.LIZ(CashierRiskApi::class.java)
            } ?: retrofit.retrofit.LIZ(CashierRiskApi::class.java)

            // The ApiResponse wrapping BaseResponse is returned unchanged, and exceptions from the
            // call reach the caller.
            return api.authenPreRisk(path, request)
        }
    }
}

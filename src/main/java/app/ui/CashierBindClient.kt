/*
 * Sends a bind request through bindPI using a Retrofit client built fresh on each call. The client
 * gets a "CASHIER" monitor, then the probe interceptor, then the offline interceptor. The API
 * comes from the client wrapped by the INetwork service from pluggableSpi when that works,
 * otherwise from the plain client.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.pipo.cashier.common.bind.api.BindRequest
import com.ss.android.ugc.aweme.pipo.cashier.common.bind.api.BindResponse
import com.ss.android.ugc.aweme.pipo.cashier.common.bind.api.CashierBindApi
import com.ss.android.ugc.aweme.pipo.cashier.network.ProbeInterceptor
import com.ss.android.ugc.aweme.pipo.common.network.partener.PipoNetworkMonitor
import com.ss.android.ugc.aweme.service.IPipoOfflineService

class CashierBindClient : Operator2 {
    companion object {
        suspend fun bindCashierAccount(
            baseUrl: String,
            path: String,
            request: BindRequest,
        ): ApiResponse<BindResponse> {
            val retrofit = ServiceManager.get()
                .getService(IRetrofitFactory::class.java)
                .createBuilder(baseUrl)
                .apply {
                    setMonitor(PipoNetworkMonitor("CASHIER"))
                    addInterceptor(ProbeInterceptor())
                    // The offline interceptor is attached to this builder
                    addInterceptor(ServiceManager.get().getService(IPipoOfflineService::class.java).getNetworkInterceptor())
                }
                .build()

            // The elvis falls back to LIZ on the unwrapped retrofit in three cases: the service is
            // absent, wrapRetrofit returns null, or LIZ on the wrapper yields null. In each case
            // attachSignature is never called on the client that gets used.
            val network = pluggableSpi(INetwork::class.java)
            val api: CashierBindApi = network?.wrapRetrofit(retrofit)?.let { secureRetrofit ->
                SignatureResponseUtils.attachSignature(secureRetrofit)
                secureRetrofit.LIZ(CashierBindApi::class.java)
            } ?: retrofit.retrofit.LIZ(CashierBindApi::class.java)

            // The ApiResponse is returned unchanged, and exceptions from the call are not caught
            // here.
            return api.bindPI(path, request)
        }
    }
}

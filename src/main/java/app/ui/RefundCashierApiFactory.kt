/*
 * Builds a RefundCashierApi for a base URL, trying the signed INetwork wrapper first and otherwise
 * using the plain Retrofit client. It sends no request itself.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.pipo.cashier.network.ProbeInterceptor
import com.ss.android.ugc.aweme.pipo.cashier.refund.api.RefundCashierApi
import com.ss.android.ugc.aweme.pipo.common.network.partener.PipoNetworkMonitor
import com.ss.android.ugc.aweme.service.IPipoOfflineService

object RefundCashierApiFactory {
    fun createRefundCashierApi(baseUrl: String): RefundCashierApi {
        val retrofit = ServiceManager.get()
            .getService(IRetrofitFactory::class.java)
            .createBuilder(baseUrl)
            .apply {
                // The monitor is built with no argument, unlike the "CASHIER" monitor used by the
                // pay and bind clients.
                setMonitor(PipoNetworkMonitor())
                addInterceptor(ProbeInterceptor())
                // The offline interceptor is attached to this builder
                addInterceptor(ServiceManager.get().getService(IPipoOfflineService::class.java).getNetworkInterceptor())
            }
            .build()

        val network = pluggableSpi(INetwork::class.java)
        if (network != null) {
            val secureRetrofit = network.wrapRetrofit(retrofit)
            if (secureRetrofit != null) {
                SignatureResponseUtils.attachSignature(secureRetrofit)
                // If LIZ on the wrapper returns null, control falls through to the plain client
                // after attachSignature has already run on the wrapper.
                secureRetrofit.LIZ(RefundCashierApi::class.java)?.let {
                    return it
                }
            }
        }

        // Plain fallback when no INetwork service exists or when wrapRetrofit returns null.
        return retrofit.retrofit.LIZ(RefundCashierApi::class.java)
    }
}

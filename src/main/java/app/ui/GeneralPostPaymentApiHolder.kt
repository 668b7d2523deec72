/*
 * Builds a Retrofit-backed GeneralPostPaymentApi for a host, returning null as soon as the SPI
 * factory, its builder or the built Retrofit is null. Both payment continuations call it once per
 * request, since no instance is kept.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentApi
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Creates GeneralPostPaymentApi instances for a host through the IECRetrofitFactory SPI.
 */
object GeneralPostPaymentApiHolder {
  fun createApi(host: String): GeneralPostPaymentApi? {
    val factory = pluggableSpi(IECRetrofitFactory::class.java)
    if (factory != null) {
        val builder = factory.createBuilder(host)
        if (builder != null) {
            val retrofit = builder.build()
            if (retrofit != null) {
                val api = retrofit.create(GeneralPostPaymentApi::class.java)
                return api
            }
        }
    }
    // Callers treat null as a failure, or skip the request.
    return null
  }
}

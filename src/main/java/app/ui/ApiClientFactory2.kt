/*
 * Wraps payment API calls and builds the network clients they use. At first use, the object picks
 * an offline dependency service by one of two routes, depending on the SaaS gate. It hands that
 * service's network interceptor, with a builder for the fixed base URL, to OfflineServiceChecker,
 * then keeps the built client as `service` for getBindObservable. `factory` is kept so each
 * suspend request builds a fresh client for the base URL its caller supplies. queryPayToMallInfo
 * uses the Retrofit from EcRetrofitProvider instead, and turns every failure except cancellation
 * into null.
 */
package app.ui

import android.os.SystemClock
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PipoRequestWrapper
import com.ss.android.ugc.aweme.ecommerce.dependency.localtest.PipoOfflineDependencyService
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.localtest.IPipoOfflineDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.CancellationException

object ApiClientFactory2 {

    val service: ServiceFactory2
    val factory: IECRetrofitFactory

    init {
        val baseUrl = "https://shop-api.example/"
        val builder = ServiceManager.get().getService(IECRetrofitFactory::class.java).createBuilder(baseUrl)
        // With the gate on, the service comes from the plugin factory, and its creation is
        // reported with start time, success flag and implementation class name. Otherwise it is
        // looked up in ServiceLocator9's registry. Both branches call ServiceLocator9.initialize()
        // first.
        val dependency = EcomSaasSwitchGate.isEnabled().let { isSaaS ->
            if (isSaaS) {
                ServiceLocator9.initialize()
                // elapsedRealtime is monotonic, so the reported start time is not shifted by
                // wall-clock changes.
                val startTimeMs = SystemClock.elapsedRealtime()
                val apiService = PipoOfflineDependencyService.createIPipoOfflineDependencyServicebyMonsterPlugin(false)
                val success = apiService != null
                val serviceImplClazzName = apiService?.javaClass?.name
                MonsterPluginReporter.reportServiceCreated(
                    startTimeMs = startTimeMs,
                    monsterType = 1,
                    serviceName = IPipoOfflineDependencyService::class.java.name,
                    serviceImplClazzName = serviceImplClazzName,
                    success = success
                )
                apiService
            } else {
                ServiceLocator9.initialize()
                ServiceLocator9.serviceRegistry.getService(IPipoOfflineDependencyService::class.java)
            }
        }
        // The safe calls turn a missing dependency into a null interceptor rather than an
        // exception.
        OfflineServiceChecker.handleIfOffline(builder, (dependency as IPipoOfflineDependencyService?)?.getNetworkInterceptor())
        service = builder.build()
        factory = ServiceManager.get().getService(IECRetrofitFactory::class.java)
    }

    /**
     * A new client is built from `factory` on every call, so nothing is cached per base URL.
     */
    suspend fun requestBindAndSetPrimary(baseUrl: String, wrapper: PipoRequestWrapper): Any? {
        return factory.createBuilder(baseUrl).build()
            .create(PaymentApi::class.java).paymentBindAndSetPrimarySuspendForm(
                wrapper.merchantId,
                wrapper.requestTime,
                wrapper.sign,
                wrapper.bizContent,
                wrapper.nonce
            )
    }

    fun getBindObservable(request: BindInfoRequest): Observable4 {
        return service.create(PaymentApi::class.java)
            .bindInfo(request)
    }

    /**
     * Uses the same per-call client pattern as requestBindAndSetPrimary, but passes the wrapper
     * fields in a different order, with bizContent first.
     */
    suspend fun requestPaymentAppeal(baseUrl: String, request: PipoRequestWrapper): Any? {
        return factory.createBuilder(baseUrl).build()
            .create(PaymentApi::class.java).paymentAppeal(
                request.bizContent,
                request.merchantId,
                request.requestTime,
                request.sign,
                request.nonce
            )
    }

    suspend fun queryPayToMallInfo(order: PayOrder): n? {
        return try {
            // A collection keeps its non-null elements as strings and becomes null if none remain;
            // any other non-null value becomes a one-item list. For example, listOf("a", null)
            // gives ["a"], listOf(null) gives null and 5 gives ["5"].
            val sourceInfo = when (val value = order.extraParams["source_info"]) {
                is Collection<*> -> value.mapNotNull { it?.toString() }.takeIf { it.isNotEmpty() }
                else -> value?.toString()?.let { listOf(it) }
            }

            // contentToString renders intArrayOf(1, 2) as "[1, 2]"; plain toString on an IntArray
            // would give only its identity string.
            val trafficSourceList = when (val value = order.extraParams["traffic_source_list"]) {
                is IntArray -> value.contentToString()
                else -> value?.toString()
            }

            // The request sends both order.sourceInfo and the sourceInfo list derived above; the
            // other extras are passed untouched, and are null when the key is absent.
            EcRetrofitProvider.getRetrofit().create(PaymentApi::class.java).queryPayResult(
                order.sourceInfo?.join(),
                order.orderId,
                2,
                order.extraParams["shop_tab_ab"],
                order.extraParams["pay_to_mall_tab"],
                order.extraParams["pay_to_mall_source"],
                order.extraParams["back_btn_disable"],
                order.extraParams["pay_to_mall_scroll_to_feed_enable"],
                sourceInfo,
                trafficSourceList
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating; the Throwable branch below
            // would otherwise swallow it.
            throw e
        } catch (e: Throwable) {
            null
        }
    }
}

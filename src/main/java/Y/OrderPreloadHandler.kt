/*
 * Handles the BillInfoResponse from a bill-info preload by running one of two success paths,
 * chosen by kind; any other kind does nothing. Both paths record the preload time, wrap the
 * response in a DONE BillInfoCache, dispatch it, notify plugins, store it under the request's
 * cache key, report the sale region, and optionally pre-initialize GooglePayProcess. They then
 * save the client template, call the callback and finally resume the waiting continuation, so the
 * cache is already written before the coroutine gets the response. The two paths differ only in
 * how they cast billRequest to count SKUs and in which dependency service supplies the activity.
 */
package Y

import X.ActivityResolver2
import X.ArgumentFragment
import X.BillInfoCache
import X.BillInfoPreloadManager
import X.BillInfoViewModel
import X.CacheKeyGenerator2
import X.CashierSessionManager
import X.Consumer2
import X.MonitorReporter4
import X.MonsterPluginGate
import X.OspCacheManager
import X.OspGlobalPluginRunner
import X.PreloadCartExtraInfo
import X.PreloadEnterType
import X.PreloadPdpExtraInfo
import X.PreloadType4
import X.SearchCallback4
import X.ServiceLocator2
import X.TraceLogger

import android.os.SystemClock

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcOspPaymentPreloadOptimizationSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadBillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

import kotlinx.coroutines.CancellableContinuation

/**
 * Handles a successful bill info preload: caches the result, optionally pre-initializes
 * Google Pay and resumes the waiting coroutine.
 */
class OrderPreloadHandler(private val repositoryRef: PreloadType4?, private val requestState: PreloadCartExtraInfo?, private val paymentState: PreloadPdpExtraInfo?, private val orderSession: ArgumentFragment?, private val billRequest: CacheKeyGenerator2, private val cacheLimit: Int?, private val paymentStateModel: BillInfoViewModel, private val callback: SearchCallback4?, private val continuation: CancellableContinuation<BillInfoResponse>, private val kind: Int) : Consumer2<BillInfoResponse> {
    /**
     * Kind 0 expects billRequest to be a PreloadBillInfoRequest, and kind 1 expects it to be a
     * BillInfoRequest.
     */
    override fun accept(billInfoResponse: BillInfoResponse) {
        when (kind) {
            0 -> preloadBillInfoWithOrderDetail(billInfoResponse)
            1 -> preloadBillInfoWithSkuCount(billInfoResponse)
        }
    }

    /**
     * The cast to PreloadBillInfoRequest happens after lastPreloadTime is set, so a mismatched
     * request throws with the timestamp already updated and the continuation never resumed.
     */
    private fun preloadBillInfoWithOrderDetail(billInfoResponse: BillInfoResponse) {
        TraceLogger.begin("OrderSubmitRepository@9af5.preloadBillInfo\$2\$2")
        ModuleManager.lastPreloadTime = System.currentTimeMillis()
        val billInfoCache = BillInfoCache(PreloadEnterType.DONE, billInfoResponse, repositoryRef, requestState, paymentState, 8)
        BillInfoPreloadManager.dispatchCacheResult(orderSession, billInfoCache, false, PreloadEnterType.DONE, (billRequest as PreloadBillInfoRequest).getSkuNum(), true)
        OspGlobalPluginRunner.forEachPluginSafely { listener -> listener.onOrderPreloadSuccess(billInfoResponse.data, billRequest) }
        // Stored under genCacheKey(null), with the nullable cacheLimit passed through unchanged to
        // the cache manager.
        OspCacheManager.put(billRequest.genCacheKey(null), billInfoCache, cacheLimit)
        CashierSessionManager.reportWithScene(billInfoResponse.data?.paymentMethods?.saleRegion, "order_submit")
        // The == true check treats a missing flag as disabled, which skips the whole payment
        // pre-initialization.
        if (EcOspPaymentPreloadOptimizationSettings.getSettings().enableGPPreInit == true) {
            val service: IECommerceHostService?
            if (MonsterPluginGate.isEnabled()) {
                ServiceLocator2.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
                MonitorReporter4.reportServiceCreate(elapsedRealtime, 1, IActivityStackDependencyService::class.java.name, service?.javaClass?.name, service != null)
            } else {
                ServiceLocator2.ensureInit()
                service = ServiceLocator2.serviceManager.getService(IActivityStackDependencyService::class.java)
            }
            GooglePayProcess.bindActivity((service as IActivityStackDependencyService).topActivity)
            // Builds the payment list from the response's payment methods, which may be null,
            // after the top activity has been bound.
            GooglePayProcess.applyPaymentList(false, GooglePayProcess.buildPaymentList(billInfoResponse.data?.paymentMethods))
        }
        paymentStateModel.saveClientTemplate(billInfoResponse)
        callback?.onSuccess()
        // Resuming last lets the awaiting coroutine run only after caching, plugin notification,
        // template saving and the callback are all done.
        continuation.resumeWith(Result.success(billInfoResponse))
        TraceLogger.end("OrderSubmitRepository@9af5.preloadBillInfo\$2\$2")
    }

    /**
     * Same sequence as kind 0, except that the SKU count comes from BillInfoRequest.countSkuNum()
     * and the activity comes from the current page of the root page monitor.
     */
    private fun preloadBillInfoWithSkuCount(billInfoResponse: BillInfoResponse) {
        TraceLogger.begin("OrderSubmitRepository@9af5.preloadBillInfo\$2\$5")
        ModuleManager.lastPreloadTime = System.currentTimeMillis()
        val billInfoCache = BillInfoCache(PreloadEnterType.DONE, billInfoResponse, repositoryRef, requestState, paymentState, 8)
        BillInfoPreloadManager.dispatchCacheResult(orderSession, billInfoCache, false, PreloadEnterType.DONE, (billRequest as BillInfoRequest).countSkuNum(), true)
        OspGlobalPluginRunner.forEachPluginSafely { listener -> listener.onOrderPreloadSuccess(billInfoResponse.data, billRequest) }
        OspCacheManager.put(billRequest.genCacheKey(null), billInfoCache, cacheLimit)
        CashierSessionManager.reportWithScene(billInfoResponse.data?.paymentMethods?.saleRegion, "order_submit")
        if (EcOspPaymentPreloadOptimizationSettings.getSettings().enableGPPreInit == true) {
            val service: IECommerceHostService?
            if (MonsterPluginGate.isEnabled()) {
                ServiceLocator2.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                MonitorReporter4.reportServiceCreate(elapsedRealtime, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, service != null)
            } else {
                ServiceLocator2.ensureInit()
                service = ServiceLocator2.serviceManager.getService(IApplicationDependencyService::class.java)
            }
            val rootPageMonitor = (service as IApplicationDependencyService).rootPageMonitor
            val context = rootPageMonitor?.currentPage?.context
            // A missing monitor, page or context leads to bindActivity(null); otherwise the
            // activity is resolved from the page context.
            val activity = if (context != null) ActivityResolver2.findActivity(context) else null
            GooglePayProcess.bindActivity(activity)
            GooglePayProcess.applyPaymentList(false, GooglePayProcess.buildPaymentList(billInfoResponse.data?.paymentMethods))
        }
        paymentStateModel.saveClientTemplate(billInfoResponse)
        callback?.onSuccess()
        continuation.resumeWith(Result.success(billInfoResponse))
        TraceLogger.end("OrderSubmitRepository@9af5.preloadBillInfo\$2\$5")
    }

}

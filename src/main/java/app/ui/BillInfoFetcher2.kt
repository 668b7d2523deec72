/*
 * Supplies bill-info requests to the data-source base class, with keys and values passed through
 * unchanged. requestActual picks one of three order-submit API calls for the request. It then
 * wraps the resulting stream with result mapping, main-thread scheduling and response handlers. A
 * companion helper runs debug-setting checks on debug and test builds.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api.OrderSubmitApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcTransactionPbSwitch
import com.ss.android.ugc.aweme.ecommerce.debug.IEcomDebugService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IEcUgPopupDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.ecommerce.debug.IEComOfflineService

class BillInfoFetcher2(
    val config: RepositoryDeps
) : AbstractDataSource() {

    var requestKey: String? = null
    var cachedResponse: BillInfoResponse? = null
    var lastResponse: BillInfoResponse? = null
    var pendingRequest: Disposable4? = null

    override fun convertKeyActual(k: Any?): Any? = k
    override fun convertValActual(k: Any?, v: Any?): Any? = v

    override fun requestActual(pluginInfo: Any?): Observable2<*> {
        // Any argument other than a BillInfoRequest throws ClassCastException here.
        val request = pluginInfo as BillInfoRequest
        pluggableSpi(IEcUgPopupDependencyService::class.java)?.checkPageSourceInfo(request.pageSourceInfo)
        val flowType = request.flowType
        // Half-page bill info is only used by the express and combined-sku flows with buy type 0
        return (if (flowType != null
                && (flowType == FlowType.EXPRESS_FLOW_V2.value || flowType == FlowType.COMBINED_SKU_FLOW.value)
                && request.buyType == 0
            ) {
                // The half-page call requires a non-null flow type and buy type 0, so an
                // express-v2 request with buy type 1 falls through to the branches below.
                ApiFactory.apiCreator.create(OrderSubmitApi::class.java)
                    .getBillInfoForHalfPage(request, ApiFactory.bizTypeHeader(request.bizType))
            } else if (EcTransactionPbSwitch.settings.value.ospEnableNormalPb) {
                // When the normal protobuf switch is on, the protobuf response is first converted
                // by PbMapper, before the result mapping that all branches share.
                ApiFactory.apiCreator.create(OrderSubmitApi::class.java)
                    .getBillInfoPb(request, ApiFactory.bizTypeHeader(request.bizType))
                    .mapItems(PbMapper.INSTANCE)
            } else {
                // Otherwise the plain getBillInfo call is used. Every branch passes a header built
                // from the request's biz type.
                ApiFactory.apiCreator.create(OrderSubmitApi::class.java)
                    .getBillInfo(request, ApiFactory.bizTypeHeader(request.bizType))
            }.mapItems(BillInfoResultMapper(this, request))
                .onScheduler(MainScheduler2.scheduler())
                .withHandler(ResponseMapper2.INSTANCE)
                .withFinalHandler(RequestActualCallback.INSTANCE))
    }

    companion object {

        @JvmStatic
        fun logEcomDebug(resultTag: String?, info: BillInfoResponse?, startTime: Long) {
            // A null tag skips everything. Otherwise the debug check runs only on debug or test
            // builds.
            if (resultTag == null) return
            if (ContextProvider.isDebugBuild() || ContextProvider.isTestBuild()) {
                val debugService = ServiceManager.get().getService(IEcomDebugService::class.java)
                ServiceManager.get().getService(IEComOfflineService::class.java)
                debugService.checkDebugSettings()
            }
        }
    }
}

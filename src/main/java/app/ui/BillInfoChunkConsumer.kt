/*
 * Handles one bill-info chunk response and updates the MiniOspViewModel. When the response or its
 * data is null, it shows a toast on the top activity and clears the toast and loading states.
 * Otherwise, on the last chunk it clears those states and replays a stored bill info if one was
 * pending. It then passes the chunk to updateBillInfo with the response's chunk index and this
 * consumer's index. The work sits between TraceLogger begin and end calls that use the same tag.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R

class BillInfoChunkConsumer<T>(
    private val miniOspViewModel: MiniOspViewModel,
    private val index: Int): Consumer<T> {

    override fun accept(response:T){

        TraceLogger.begin("MiniOspViewModel@8f4.handleBillInfoChunkAsync\$1\$1")
        val billInfoResponse: Response<BillInfoData>? = response as Response<BillInfoData>?
        miniOspViewModel.responseCode = billInfoResponse?.code?.toString()
        // A null response and a response with null data both take this error path.
        if(billInfoResponse?.data == null){

            val tips = ServiceLocator.getAppContext().resources.getString(R.string.sg8)

            // Resolve the application dependency service, either through the monster plugin or the service registry
            val service: IECommerceHostService?
            if (MonsterPluginConfig.isEnabled()) {
                // Both branches call prepare before obtaining the service; only the plugin path is
                // timed and reported.
                EcomServiceManager.prepare()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                // Reports the start time, the interface name, the implementation class name (null
                // if none) and whether creation succeeded.
                ServiceCreateMonitor.report(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                EcomServiceManager.prepare()
                service = EcomServiceManager.registry.getService(IApplicationDependencyService::class.java)
            }
            val rootPageMonitor = (service as IApplicationDependencyService).rootPageMonitor

            // The toast appears only when every link in this chain is non-null; the state resets
            // below run either way.
            rootPageMonitor?.getTop()?.context?.activity?.run{
                ToastBuilder3(this).apply {
                    setText(tips)
                    show()
                }
            }
            miniOspViewModel.setState { copy(googleSsrToastState = GoogleSsrToastState(null)) }
            miniOspViewModel.setState { copy(loadingState = LoadingState(false)) }//loading隐藏
        }else{

            // Safe cast: billInfoData is null only when data is not a BillInfoData, and then the
            // last-chunk block is skipped.
            val billInfoData: BillInfoData? = billInfoResponse.data as? BillInfoData

            if(billInfoData?.lastChunk == true) {

                miniOspViewModel.setState { copy(googleSsrToastState = GoogleSsrToastState(null)) }
                miniOspViewModel.setState { copy(loadingState = LoadingState(false)) }

                // The flag is cleared before the stored bill info is applied, so a pending replay
                // happens at most once.
                if (miniOspViewModel.pendingLastChunk) {
                    miniOspViewModel.pendingLastChunk = false
                    miniOspViewModel.lastBillInfo?.let { miniOspViewModel.applyBillInfo(it) }
                }
            }
                // Runs for every chunk with data, including the last one, after any replay above;
                // the request carries this consumer's index and the current pre-risk setting.
                this.miniOspViewModel.updateBillInfo(

                    billInfoResponse.data as BillInfoData, BillInfoRequest(
                        null, 0, null, true, true, true, PreRiskConfig.isPreRiskEnabled(), null, null, null, null, true, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, index, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null
                    ),
                    true,
                    billInfoResponse.chunkIndex,
                    null

                )
        }

        TraceLogger.end("MiniOspViewModel@8f4.handleBillInfoChunkAsync\$1\$1")
    }
}

/*
 * Consumes chunked bill-info query responses one at a time and builds the full result in a shared
 * ValueBox. Each chunk's data is stored or merged into billInfoRef. When the last chunk arrives,
 * the merged data is passed to refreshBillInfo and the callback is signalled. A response without
 * data resets the bill info with what has built up so far, reports the failure, shows an error
 * toast and sets a state.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R

/**
 * billInfoRef keeps its value across accept calls, and request, clearSelection, isRefresh and info
 * go unchanged to refreshBillInfo on the last chunk.
 */
class QueryChunkConsumer<T>(
    private val model: OrderSubmitAssemViewModel,
    private val billInfoRef: ValueBox<BillInfoData>,
    private val request: BillInfoRequest,
    private val clearSelection: Boolean,
    private val isRefresh: Boolean,
    private val info: ChangeInfo?,
    private val callback: ValueErrorCollector<Unit>
) : ValueConsumer {
    override fun accept(t: Any?) {
        TraceEvent.beginSession("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1\$1")
        // Any argument that is not a Response or null throws ClassCastException here.
        val response = t as Response<*>?
        model.errorCode = response?.code?.toString()
        if (response?.data == null) {
            // Receives the partly merged data, which is still null if the first chunk is the one
            // that failed.
            this.model.resetBillInfo(this.billInfoRef.element)
            ErrorReporter.report("query by chunk data interrupt data null")
            val toastStr = AppContextHolder.getAppContext().resources.getString(R.string.sg8)
            val serviceProxy = EcomServiceProxy.instance
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                // Create the service directly and record how long the lookup took.
                serviceProxy.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
                val found = service != null
                ServiceLoadMonitor.reportLoad(
                    elapsedRealtime,
                    1,
                    IActivityStackDependencyService::class.java.name,
                    service?.javaClass?.name,
                    found
                )
            } else {
                serviceProxy.ensureInit()
                service = EcomServiceProxy.registry.getService(IActivityStackDependencyService::class.java)
            }
            val topActivity: Activity? = (service as IActivityStackDependencyService?)?.getTopActivity()
            if (topActivity != null) {
                val toast = ToastBuilder(topActivity)
                toast.setMessage(toastStr)
                toast.show()
            }
            // This state is set unconditionally, and the callback is not called on this path.
            this.model.setState(StateFactory.getArr(208))
        } else {
            val element = this.billInfoRef.element
            // The first chunk is stored as it is and each later chunk is merged into the stored
            // value. The data is known to be non-null here, so the !! holds.
            this.billInfoRef.element = if (element == null) {
                response.data as BillInfoData?
            } else {
                element.merge((response.data as BillInfoData?)!!)
            }
            // Only a chunk whose lastChunk is exactly true triggers the refresh and the callback;
            // earlier chunks only add to billInfoRef.
            val billInfoData = response.data as BillInfoData?
            if (billInfoData != null && billInfoData.lastChunk == true) {
                // The restore event, with an empty JSON object, is sent only when the merged
                // result has null or empty newShopOrders. The flag is cleared either way, so it
                // acts once.
                if (this.model.pendingRestore) {
                    val newShopOrders = this.billInfoRef.element?.newShopOrders
                    if (newShopOrders.isNullOrEmpty()) {
                        ServiceManager.get().getService(IEventCenter::class.java)
                            .sendEvent("restore_sku_quantity_event", "{}")
                    }
                    this.model.pendingRestore = false
                }
                // Receives the merged data from all chunks, not just this last one.
                model.refreshBillInfo(
                    this.billInfoRef.element,
                    this.request,
                    this.clearSelection,
                    this.isRefresh,
                    false,
                    response.chunkIndex,
                    this.info,
                )
                // Both states are set in this order before the callback, which receives Unit once
                // per completed query.
                this.model.setState(StateUpdate(12))
                this.model.setState(StateFactory.getArr(213))
                this.callback.acceptValue(Unit)
            }
        }
        // No try block surrounds this method, so an exception in either branch skips this
        // endSession.
        TraceEvent.endSession("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1\$1")
    }
}

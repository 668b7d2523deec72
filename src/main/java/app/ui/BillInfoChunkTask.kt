/*
 * Runs on a worker as a Runnable that applies one chunked bill-info response to the order submit
 * view model, with run wrapping handleBillInfoResponse in a trace session. If the response has no
 * data, it looks up the activity-stack service, toasts an error on the top activity, optionally
 * sets a state and clears isLoading. If there is data, only the last chunk ends loading and
 * replays a pending cached bill info. Every chunk with data then calls refreshBillInfo with a
 * request built from this task's index and the model's current fields.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.ChunkConfig
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Applies one chunk of a bill info response to [model] and refreshes the bill info with it.
 *
 * @param response the chunk response; a missing body shows an error toast instead.
 */
class BillInfoChunkTask(
    private val model: OrderSubmitAssemViewModel,
    private val response: BillInfoResponse?,
    private val index: Int,
) : Runnable {

    private fun handleBillInfoResponse() {
        // Set before branching, so the model holds this chunk's code even when the data is
        // missing; a null response leaves it null.
        model.errorCode = response?.code?.toString()
        if (response?.data == null) {
            val toastStr = AppContextHolder.getAppContext().resources.getString(R.string.sg8)
            val serviceProxy = EcomServiceProxy.instance
            // Both branches call ensureInit before getting the service, so the lookup never runs
            // on an uninitialised proxy.
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                // Create the service directly and record how long the lookup took.
                serviceProxy.ensureInit()
                // Taken before the service is created and passed first to reportLoad, so the
                // report spans the creation call.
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
            // If no service is found or there is no top activity, the toast is skipped and nothing
            // else changes.
            val topActivity: Activity? = (service as IActivityStackDependencyService?)?.getTopActivity()
            if (topActivity != null) {
                val toast = ToastBuilder(topActivity)
                toast.setMessage(toastStr)
                toast.show()
            }
            // The state is set only when the chunk config enables showLoading, but isLoading is
            // cleared either way.
            if ((ChunkConfigGetter.configLazy.value as ChunkConfig).showLoading) {
                model.setState(StateFactory.getArr(258))
            }
            model.isLoading = false
        } else {
            val data = response.data
            // lastChunk must be exactly true, so null counts as not last and earlier chunks leave
            // isLoading as it is.
            if (data is BillInfoData && data.lastChunk == true) {
                if ((ChunkConfigGetter.configLazy.value as ChunkConfig).showLoading) {
                    model.setState(StateFactory.getArr(259))
                }
                model.isLoading = false
                // The flag is cleared before the apply, so a cached bill info is replayed once; if
                // the cache is null the flag is still cleared.
                if (model.pendingRefresh) {
                    model.pendingRefresh = false
                    model.cachedBillInfo?.let { model.applyBillInfo(it) }
                }
            }
            val tenure = model.dislikeAbility
            // The tenure goes into the request only when it is non-null and passes isValid;
            // otherwise extraParams is null.
            val extraParams = if (tenure != null && StringChecks.isValid(tenure)) {
                MapFactory.of(Pair("pdp_bnpl_selected_tenure", tenure))
            } else {
                null
            }
            // Runs for every chunk with data, not only the last, and passes this task's index, the
            // model's pendingFlag, shippingAddress and extraParams by position in the request.
            model.refreshBillInfo(
                response.data,
                BillInfoRequest(
                    null, 0, null, true, true, true, PreRiskConfig.isPreRiskEnabled(), null, null, null,
                    null, true, null, null, null, null, null, null, null, null,
                    null, false, null, null, null, null, index, model.pendingFlag, null, null,
                    null, null, null, null, null, null, null, model.shippingAddress, null, null,
                    null, null, null, null, null, extraParams, null, null, null, null,
                    null, null, null, null, null, null, null,
                ),
                needNotifyRefresh = true,
                chunkIndex = response.chunkIndex,
            )
        }
    }

    override fun run() {
        // endSession is not in a finally block, so it runs only when handling returns normally or
        // the throwable is ignorable.
        TraceEvent.beginSession("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync\$2\$1\$runnable\$1")
        try {
            handleBillInfoResponse()
        } catch (e: Throwable) {
            // Throwables that isIgnorableThrowable rejects are rethrown to the thread running this
            // task, and the rest are dropped.
            if (!ErrorReportSetupTask.isIgnorableThrowable(e)) {
                throw e
            }
        }
        TraceEvent.endSession("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync\$2\$1\$runnable\$1")
    }
}

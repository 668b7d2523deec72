/*
 * Waits for the bill info request that is already running, then applies its response to the
 * MiniOspViewModel state. Order fields are reset first on every path. After that, a response with
 * data updates the bill info, a stale bill info view model only clears items, and any other result
 * clears items, shows a toast and resets the order fields again. needsBillInfoRefresh limits
 * handleInitialBillInfo to one successful response each time the flag is set.
 */
package app.ui

import android.os.SystemClock

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

/**
 * 等待异步返回的账单信息并刷新页面，没有数据时弹出提示。
 */
suspend fun MiniOspViewModel.handleBillInfoAsync(i: Int) {
    // Opens a trace span that is closed at the end of the function; the span includes the
    // suspension below, so it measures waiting time too.
    TraceLogger.begin("MiniOspViewModel@8f4.handleBillInfoAsync\$1")
    // Suspends until the deferred completes; when billInfoViewModel or its deferred is null the
    // response is null and the else branches run.
    val billInfoResponse = billInfoViewModel?.billInfoDeferred?.whenComplete()
    moduleManager?.report("t_module_data_begin")
    // Set before branching, so a failed response still records its code; null when either the
    // response or its code is null.
    billInfoCode = billInfoResponse?.code?.toString()
    // Runs on every path, clearing fields such as orderCreateState and myActivityId before any new
    // bill info is applied.
    setState(object : Function1<MiniOspState, MiniOspState> {
        override fun invoke(state: MiniOspState): MiniOspState {
            return state.copy(
                orderCreateState = null,
                orderStatus = false,
                myActivityId = null,
                welfareFlatCouponsIds = 0,
                orderOptimizeParams = null,
                welfareGiveawayNames = null,
                hasOldPaySkusJson = null,
                isOriginalDoneBack = null,
                isCompolioModelsChanged = null,
                isFullChildPrice = null,
                isFirstDiscount = null
            )
        }
    })
    // Both the response and its data must be non-null; a response with null data falls through to
    // the stale or failure branches.
    if (billInfoResponse != null && billInfoResponse.data != null) {
        // Cleared only after a successful update, so a stale or failed result leaves it set and
        // the next response with data still gets the initial handling.
        if (needsBillInfoRefresh) {
            billInfoResponse.data?.let { handleInitialBillInfo(it) }
        }
        // The request reads the pre-risk switch at call time and carries i through unchanged; the
        // response's chunkIndex is passed alongside it.
        this.updateBillInfo(
            billInfoResponse.data, BillInfoRequest(
                null, 0, null, true, true, true, PreRiskConfig.isPreRiskEnabled(), null, null, null, null, true,
                null, null, null, null, null, null, null, null, null, false, null, null, null, null, i, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null
            ),
            true, billInfoResponse.chunkIndex, null
        )
        needsBillInfoRefresh = false
    } else if (billInfoViewModel?.isStale == true) {
        // A stale bill info view model only clears items and shows no message.
        setState { copy(items = null) }
    } else {
        setState { copy(items = null) }
        // The message is read up front; if no activity is found below, it is never shown.
        val string = AppContextHolder.get().resources.getString(com.ss.android.ugc.tiktok.lite.R.string.sg8)
        var iApplicationDependencyService: IECommerceHostService? = null
        // ServiceLocator.prepare runs on both branches; with the switch on, the service comes from
        // the plugin factory and the lookup is timed and reported, otherwise it comes from the
        // service registry.
        iApplicationDependencyService = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.prepare()
            val startCurrentThreadTimeMillis = SystemClock.elapsedRealtime()
            iApplicationDependencyService =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(
                    false
                )
            // success only records whether the factory returned a non-null instance; it is
            // reported with the start time taken just before the call.
            val success = iApplicationDependencyService != null
            EcomSaasReporter.report(
                startCurrentThreadTimeMillis,
                1,
                IApplicationDependencyService::class.java.name,
                iApplicationDependencyService?.javaClass?.name,
                success
            )
            iApplicationDependencyService
        } else {
            ServiceLocator.prepare()
            ServiceLocator.services.get(IApplicationDependencyService::class.java)
        }
        // Walks from the root page monitor's top page to its context and then to an Activity; a
        // null at any step leaves rootActivity null and skips the toast.
        val rootActivity = (iApplicationDependencyService as IApplicationDependencyService?)
            ?.getRootPageMonitor()
            ?.top?.context?.let { findActivity(it) }
        if (rootActivity != null) {
            val toast = ToastBuilder(rootActivity)
            toast.setMessage(string)
            toast.show()
        }
        // This second reset runs on the failure path only, after the toast attempt.
        setState(object : Function1<MiniOspState, MiniOspState> {
            override fun invoke(state: MiniOspState): MiniOspState {
                return state.copy(
                    orderCreateState = null,
                    orderStatus = false,
                    myActivityId = null,
                    welfareFlatCouponsIds = 0,
                    orderOptimizeParams = null,
                    welfareGiveawayNames = false,
                    hasOldPaySkusJson = false,
                    isOriginalDoneBack = null,
                    isCompolioModelsChanged = null,
                    isFullChildPrice = null,
                    isFirstDiscount = null
                )
            }
        })
    }
    TraceLogger.end("MiniOspViewModel@8f4.handleBillInfoAsync\$1")
}

/*
 * Waits for the bill info request that is already running and applies its response to the order
 * submit state, ending the loading flags on every outcome. A response with data updates the bill
 * info with BNPL, address, tenure and risk control parameters. A stale bill info view model only
 * clears items. Any other result clears items, shows a toast on the top activity and offers a
 * retry. needsBillInfoRefresh limits handleInitialBillInfo to one successful response each time
 * the flag is set.
 */
package app.ui

import android.os.SystemClock

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService

/**
 * 等待异步返回的账单信息并刷新页面，没有数据时弹出提示。
 */
suspend fun OrderSubmitAssemViewModel.handleBillInfoAsync(i: Int) {
    // Opens a trace span that is closed at the end of the function, so its duration includes the
    // suspension below.
    TraceLogger.begin("OrderSubmitAssemViewModel@f79d.handleBillInfoAsync\$3")
    // Suspends until the deferred completes; a null billInfoViewModel or deferred yields a null
    // response and leads to the else branches.
    val billInfoResponse = billInfoViewModel?.billInfoDeferred?.whenComplete()
    moduleManager?.report("t_module_data_begin")
    // Cleared before branching so that every outcome, failure included, ends the loading and
    // quantity-update state.
    isBillInfoLoading = false
    isUpdatingQuantity = false
    terms1min = false
    // Null when the response or its code is null; otherwise the code as text.
    billInfoCode = billInfoResponse?.code?.toString()
    // Runs on every path and resets fields such as billInfoReqModel and hasTerms before the
    // outcome is applied.
    setState(object : Function1<OrderSubmitAssemState, OrderSubmitAssemState> {
        override fun invoke(state: OrderSubmitAssemState): OrderSubmitAssemState {
            return state.copy(
                billInfoPageItems = null,
                aggregatedBildereport = false,
                hasOrderSuccessTrack = null,
                currencyMap = null,
                reportLabels = false,
                orderTypes = null,
                billInfoScene = null,
                aggregatedDeliveryId = null,
                shippingAddressParam = null,
                orderStatus = null,
                captchaVisibility = null,
                cartIdsCachePair = null,
                billInfoReqModel = null,
                isReferralCache = false,
                hasTerms = 0,
                hasConfirmDialog = null,
                piigretteRefretRid = null,
                isCompolioModelsChanged = null,
                oldPaySkusJson = null
            )
        }
    })
    // A response with null data is treated like a missing response.
    if (billInfoResponse != null && billInfoResponse.data != null) {
        // The flag is cleared only after a successful update, so stale or failed results keep it
        // set for the next response with data.
        if (needsBillInfoRefresh) {
            billInfoResponse.data?.let { handleInitialBillInfo(it) }
        }
        val selectedTenure = dislikeAbility
        // The value of dislikeAbility is sent as pdp_bnpl_selected_tenure only when it is non-null
        // and passes StringChecks.isValid; otherwise extraParams is null.
        val extraParams = if (selectedTenure != null && StringChecks.isValid(selectedTenure)) {
            mapOf("pdp_bnpl_selected_tenure" to selectedTenure)
        } else {
            null
        }
        // Fetched at call time and placed in the request next to bnplSelected,
        // shippingAddressParam and extraParams.
        val payRiskControlParam = PaymentConstants.helper.getRiskControlParamIfEnabled()
        // Marked as a prefetch and tagged with the response's chunkIndex; i is carried into the
        // request unchanged.
        this.updateBillInfo(
            billInfoResponse.data, BillInfoRequest(
                null, 0, null, true, true, true, PreRiskConfig.isPreRiskEnabled(), null, null, null, null, true,
                null, null, null, null, null, null, null, null, null, false, null, null, null, null, i, bnplSelected,
                null, null, null, null, null, null, null, null, null, shippingAddressParam, null, null, null, null,
                null, null, null, extraParams, null, null, null, null, null, payRiskControlParam, null, null, null,
                null
            ), isPrefetch = true, chunkIndex = billInfoResponse.chunkIndex
        )
        needsBillInfoRefresh = false
    } else if (billInfoViewModel?.isStale == true) {
        // A stale bill info view model only clears items, with no toast and no retry.
        setState { copy(items = null) }
    } else {
        setState { copy(items = null) }
        // Read before the activity lookup; it is only shown if an activity is found.
        val string = AppContextHolder.get().resources.getString(com.ss.android.ugc.tiktok.lite.R.string.sg8)
        var iActivityStackDependencyService: IECommerceHostService? = null
        // ServiceLocator.prepare runs on both branches; with the switch on, the plugin factory is
        // used and the lookup is timed and reported, otherwise the service registry is used.
        iActivityStackDependencyService = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.prepare()
            val startCurrentThreadTimeMillis = SystemClock.elapsedRealtime()
            iActivityStackDependencyService =
                ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(
                    false
                )
            // Reports only whether the factory returned an instance, along with the start time
            // taken before the call.
            val success = iActivityStackDependencyService != null
            EcomSaasReporter.report(
                startCurrentThreadTimeMillis,
                1,
                IActivityStackDependencyService::class.java.name,
                iActivityStackDependencyService?.javaClass?.name,
                success
            )
            iActivityStackDependencyService
        } else {
            ServiceLocator.prepare()
            ServiceLocator.services.get(IActivityStackDependencyService::class.java)
        }
        // The safe cast yields null when the service is absent or has another type, and the toast
        // is then skipped.
        val topActivity = (iActivityStackDependencyService as? IActivityStackDependencyService)
            ?.getTopActivity()
        if (topActivity != null) {
            val toast = ToastBuilder(topActivity)
            toast.setMessage(string)
            toast.show()
        }
        // Called whether or not the toast was shown, so this path always offers a retry.
        showRetry()
    }
    TraceLogger.end("OrderSubmitAssemViewModel@f79d.handleBillInfoAsync\$3")
}

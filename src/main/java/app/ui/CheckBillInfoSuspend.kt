/*
 * Sets a view state based on whether a bill refresh is in progress, then either hands the data to
 * refreshBillInfo or applies it directly. Applying it means recording its exception and launching
 * popup and login-toast resolution on the IO dispatcher. It then updates the bill and emits the
 * follow-up state. The refreshing flag is cleared last, so the checks made earlier still see it
 * set.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun MiniOspViewModel.checkBillInfoSuspend(
    scope: CoroutineScope,
    data: BillInfoData?,
    isFromActivity: Boolean,
    recycleTimes: Int?,
    billInfoRequest: BillInfoRequest,
    changeInfo: ChangeInfo,
) {
    if (billViewModel?.refreshing == true) {
        setState(StateFactory.getStateConstant(218))
    } else {
        setState(StateFactory.getStateConstant(219))
    }

    if (data.shouldRefreshChunk(isFromActivity, recycleTimes)) {
        refreshBillInfo(data, billInfoRequest, isFromActivity, changeInfo)
    } else {
        // Null data clears any previously stored exception.
        lastException = data?.exceptionUX
        // launch returns at once, so resolution runs alongside the bill update below and is not
        // awaited.
        scope.launch(Dispatchers.IO) {
            resolveTopActivitySuspend(data, this@checkBillInfoSuspend)
        }
        if (!skipNotify) {
            val requestChangeInfo = billInfoRequest.changeInfo
            // A request whose change type equals DEFAULT never triggers updateBill.
            if (requestChangeInfo == null || requestChangeInfo.changeType != ChangeType.DEFAULT.value) {
                data?.let {
                    updateBill(data)
                }
            }
        }
        // The flag is still set here because it is only cleared at the end of the function.
        if (billViewModel?.refreshing != true) {
            withState(StateConsumer(this, 268))
        }
    }
    // Clear the refreshing flag unless more chunks of a stale bill are still expected
    if ((data?.isStale == true && data.lastChunk == true) || data?.isStale != true
    ) {
        billViewModel?.refreshing = null
    }
}

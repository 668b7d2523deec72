package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import kotlin.jvm.internal.AFwS247S0000000_18

/**
 * The [VerifyContextCallback] for the add-card verification result on [CCDCAddCardViewModel].
 * `reportVerifyResult` runs on every path; in sheet mode [onPass] or [onFail] is invoked, otherwise the
 * model rebuilds its items on PASS or updates its state.
 */
internal class CcdcAddCardViewModelCallback(
    private val model: CCDCAddCardViewModel,
    private val startTime: Long,
    private val onPass: (() -> Unit)?,
    private val onFail: (() -> Unit)?,
) : VerifyContextCallback {
    private val isSheetMode: Boolean = true

    override fun onComplete(result: VerifyResult) {
        PaymentTracker3.reportVerifyResult(model.enterParams?.bindRequestParams, result.status, System.currentTimeMillis() - startTime)
        if (result.status == "PASS") {
            if (isSheetMode) onPass?.invoke() else model.rebuildItems()
        } else {
            if (isSheetMode) onFail?.invoke() else model.setState(AFwS247S0000000_18.`get$arr$`(654))
        }
    }
}

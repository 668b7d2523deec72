package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardAssem
import kotlin.jvm.internal.AFwS247S0000000_18

/** The [VerifyContextCallback] that reports the add-card verification result and updates the card view model of [CCDCAddCardAssem]. */
internal class CcdcAddCardCallback(
    private val startTime: Long,
    private val assem: CCDCAddCardAssem,
) : VerifyContextCallback {
    override fun onComplete(result: VerifyResult) {
        val params = assem.paymentState().enterParams
        val bindParams = params?.bindRequestParams
        PaymentTracker3.reportVerifyResult(bindParams, result.status, System.currentTimeMillis() - startTime)
        if (result.status == "PASS") assem.cardViewModel().rebuildItems()
        else assem.cardViewModel().setState(AFwS247S0000000_18.`get$arr$`(654))
    }
}

/*
 * Builds a CCDCFillCVVHalfFragment from the payment method, enter params and result callback,
 * places it in a TuxSheet from SheetBuilder and shows that sheet at a fixed pixel height.
 * dismissParent is left null, so the caller's onResult is the only hook wired in from outside.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCFillCVVHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

/**
 * Shows [CCDCFillCVVHalfFragment] in a bottom sheet of the given height; [onResult] receives the
 * fill-CVV result.
 */
internal object CCDCFillCVVSheetLauncher {

    fun show(
        fragmentManager: FragmentManager,
        fixedHeightPx: Int,
        paymentMethod: PaymentMethod,
        enterParams: EnterParams,
        onResult: (FillCvvResult) -> Unit,
    ) {
        val fragment = CCDCFillCVVHalfFragment().apply {
            this.paymentMethod = paymentMethod
            this.enterParams = enterParams
            this.dismissParent = null
            this.resultCallback = onResult
        }
        val builder = SheetBuilder(false, 0)
        val sheet: TuxSheet = builder.sheet
        sheet.LLJILJILJ = fragment
        sheet.LLJILLL = true
        sheet.LLJJJJLIIL = false
        sheet.LLILLIZIL = false
        sheet.LLJJJJ = true
        sheet.LLJJJIL = false
        builder.heightMode(1)
        // The height is written straight into the sheet after heightMode(1).
        // SavePrefillPaymentMethod passes 93% of the screen height plus an offset.
        builder.sheet.LLJJIJI = fixedHeightPx
        builder.shadowDepth(1)
        builder.cornerRadiusDp(16)
        // Every field is set before show, so the sheet is configured by the time it is added under
        // the tag "ccdc_card_fill_cvv".
        builder.sheet.show(fragmentManager, "ccdc_card_fill_cvv")
    }
}

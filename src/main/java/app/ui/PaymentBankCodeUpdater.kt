/*
 * A callback that takes a compliance flag and a bank code, writes them into the payment method,
 * and resubmits the PaymentInfo through the add-card view model, which passes the outcome on to
 * onComplete.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo

class PaymentBankCodeUpdater(
    val paymentInfo: PaymentInfo,
    val addCardViewModel: CCDCAddCardViewModel,
    val onComplete: (Boolean, PaymentInfo) -> Unit,
) : (Boolean, String) -> Unit {
    override fun invoke(isCompliance: Boolean, bankCode: String) {
        // The compliance flag sets both installment support fields; when paymentMethod is null,
        // nothing is written.
        paymentInfo.paymentMethod?.cciSupportInstallment = isCompliance
        paymentInfo.paymentMethod?.cciSupportInstallmentSetting = isCompliance

        // Bank-code replacement runs only when the ec_payment_cci_bank_code_replace setting read
        // here is true.
        if (SettingsManager.LIZLLL()
                .LIZ("ec_payment_cci_bank_code_replace", true)
            ) {
            paymentInfo.paymentMethod?.apply {
                // An existing installmentInfo takes the new code; otherwise the first listed entry
                // with that code is chosen, or null if none matches.
                if (this.installmentInfo != null) {
                    this.installmentInfo?.bankCode = bankCode
                } else if (CollectionUtils.isNotEmpty(this.installmentInfoList)) {
                    this.installmentInfo = this.installmentInfoList?.firstOrNull { it.bankCode == bankCode }
                }
            }
            paymentInfo.paymentMethod?.independentBankCode = bankCode
        }

        addCardViewModel.apply {
            // currentPaymentInfo is set before submitting, so the view model holds the updated
            // info while the request runs.
            currentPaymentInfo = paymentInfo
            submitPaymentInfo(
                paymentInfo = paymentInfo,
                isCcdcMethod = paymentInfo.paymentMethod?.id.isCcdcMethod(),
                onComplete = CcdcAddCardAction2(
                    addCardViewModel, onComplete, isCompliance,
                    paymentInfo
                )
            )
        }
    }
}

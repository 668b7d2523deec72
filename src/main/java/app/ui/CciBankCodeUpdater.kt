/*
 * Callback for the installment checkbox and bank picker that writes the chosen state onto the
 * payment method and then asks the view model to refresh payment info. Under a settings switch it
 * stores the bank code and picks the installment option for that bank. On the ADD_NEW_CCI_BR
 * screen, under another switch, it also rewrites the method's display name and icon.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function2

class CciBankCodeUpdater(
   val paymentInfo: PaymentInfo,
   val models: CCDCAddCardViewModel,
   val screen: String,
   val elems: List<PaymentElement>
) : Function2<Boolean, String?, Unit> {
   override fun invoke(checked: Boolean, bankCode: String?) {
      // Both flags get the same value; nothing is written when paymentMethod is null.
      paymentInfo.paymentMethod?.cciSupportInstallment = checked
      paymentInfo.paymentMethod?.cciSupportInstallmentSetting = checked

      SettingsManager.getInstance()
      // This switch is on when the setting is absent.
      if (SettingsManager.getBooleanValue("ec_payment_cci_bank_code_replace", true)) {
         val method = paymentInfo.paymentMethod
         // An existing installmentInfo only has its bankCode replaced; the list is consulted only
         // when none is set.
         if (method?.installmentInfo != null) {
            method.installmentInfo?.bankCode = bankCode
         } else if (CollectionUtils.isNotEmpty(method?.installmentInfoList)) {
            // Pick the installment option that belongs to the chosen bank
            val current = paymentInfo.paymentMethod
            if (current != null) {
               // If no option in the list has this bank code, installmentInfo becomes null.
               current.installmentInfo = current.installmentInfoList?.firstOrNull { it.bankCode == bankCode }
            }
         }
         paymentInfo.paymentMethod?.independentBankCode = bankCode
      }

      if (screen == "ADD_NEW_CCI_BR") {
         SettingsManager.getInstance()
         if (SettingsManager.getBooleanValue("pipo_ecom_checkout_cci_info_opt", false)) {
            // Without a selected bank code, use the one stored on the payment method
            val code = bankCode ?: paymentInfo.paymentMethod?.independentBankCode
            // If installmentInfo exists but has no iconUrl, the list is skipped and the method's
            // own iconUrl is used.
            val iconUrl = (paymentInfo.paymentMethod?.installmentInfo
               ?: paymentInfo.paymentMethod?.installmentInfoList?.firstOrNull { it.bankCode == code })?.iconUrl
               ?: paymentInfo.paymentMethod?.iconUrl
            // The template string has {####} replaced by extraCode; a null extraCode or string
            // falls back to the current displayName.
            val displayName = paymentInfo.paymentMethod?.extraCode?.let { extraCode ->
               models.getString(R.string.hs1)?.replace("{####}", extraCode, false)
            } ?: paymentInfo.paymentMethod?.displayName

            // Name and icon are overwritten only as a pair, when both are non-empty.
            if (StringUtils.isNotEmpty(iconUrl) && StringUtils.isNotEmpty(displayName)) {
               val method = paymentInfo.paymentMethod
               if (method != null) {
                  method.displayName = displayName
                  method.iconUrl = iconUrl
               }
            }
         }
      }

      // The refresh runs on every call, whatever the switches decided.
      models.refreshPaymentInfo(paymentInfo, false, PaymentInfoRefreshCallback(models, paymentInfo, elems, checked, 0))
   }
}

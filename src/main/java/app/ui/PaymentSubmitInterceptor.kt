/*
 * Decides whether an order submit may go ahead for the selected payment. Two checks run in order,
 * each behind a settings flag that defaults to true: first a prepaid method, then a card method
 * with no token when saving is forced but not chosen. A matching check either launches an error
 * code flow or shows a non-cancelable text sheet whose confirm calls back into the host, and then
 * returns false. If neither check matches, the result is true.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.tiktok.lite.R

class PaymentSubmitInterceptor(private val host: PayHelper) : PaymentSelectionValidator {

    override fun isPaymentAllowed(
        info: PaymentInfo?,
        data: PaymentMethodsData?,
        handler: PaymentResultHandler?,
    ): Boolean {
        // === Priority 1: prepaid card restriction ===
        SettingsManager.LIZLLL()
        // A null info or payment method counts as not prepaid, so it passes this check.
        if ((SettingsManager
                .LIZ(
                    "pipo_tts_intercept_prepaid_when_sns_order",
                    true,
                )) &&
            info?.paymentMethod?.isPrepaid == true
        ) {
            if (ErrorCodeHandler.isSnsCodeEnabled()) {
                ErrorCodeHandler.launchErrorCode(
                    host.context,
                    "9900508",
                    "order_submit",
                    "prepaidcard",
                    null,
                )
            } else {
                val ctx = host.context
                val builder =
                    TextSheetBuilder(ctx).apply {
                        this.message = ctx.resources.getString(R.string.hwr)
                    }
                // Confirming the sheet resubmits the order through the host.
                DialogHelper.setOnConfirmListener(builder) { host.onSubmitOrder() }
                builder.isCancelable = false
                val dialog = CoinTaskDialog(builder)
                dialog.show()
            }
            return false
        }

        // === Priority 2: CCDC forceSave ===
        SettingsManager.LIZLLL()
        // The last condition needs an explicit false, so a null payment method info does not
        // trigger this interception.
        if ((SettingsManager
                .LIZ(
                    "pipo_tts_intercept_create_order_verify_choose_save",
                    true,
                )) &&
            (info?.paymentMethod?.token.isNullOrEmpty()) &&
            PaymentMethodHelper.isCcdcMethod(info?.paymentMethod?.id) &&
            data?.forceSave == true &&
            info?.paymentMethodInfo?.isChooseSave == false
        ) {
            if (ErrorCodeHandler.isSnsCodeEnabled()) {
                // Unlike the prepaid case, this path passes a refresh action built from the host,
                // handler and info.
                ErrorCodeHandler.launchErrorCode(
                    host.context,
                    "9900506",
                    "order_submit",
                    "ccdc",
                    PaymentCloseRefreshAction(host, handler, info),
                )
            } else {
                val ctx = host.context
                val builder =
                    TextSheetBuilder(ctx).apply {
                        this.message = ctx.resources.getString(R.string.hyf)
                    }
                // Confirming hands the handler and info to the host's force-save path.
                DialogHelper.setOnConfirmListener(builder) {
                    host.confirmForceSave(handler, info)
                }
                builder.isCancelable = false
                val dialog = CoinTaskDialog(builder)
                dialog.show()
            }
            return false
        }

        return true
    }
}

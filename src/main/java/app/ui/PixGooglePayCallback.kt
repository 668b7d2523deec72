/*
 * Acts as a one-argument function that receives a boolean payment outcome for the order, pay info
 * and dialog it captured. A true outcome stores the captured payInfo with result DONE on the order
 * and reports a pay event that is not a click. A false outcome retries the payment through
 * PayReporter.retryPay, using the same dialog, method, context and strings.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.NewPayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult
import kotlin.jvm.internal.Lambda

class PixGooglePayCallback(
    val `$orderState`: PayOrder,
    val `$payInfo`: NewPayInfo,
    val `$payDialog`: PayDialog,
    val `$paymentMethod`: String,
    val `$context`: Context,
    val `$stringParam1`: String,
    val `$stringParam2`: String,
    val `$stringParam3`: String
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(payResult: Boolean) {
        if (payResult) {
            `$orderState`.payInfo = NewPayInfo.withResult(`$payInfo`, PayResult.DONE)
            PayReporter.reportPayEvent(
                payOrder = `$orderState`,
                paymentMethod = "pix_via_google_pay",
                isClickPay = false
            )
        } else {
            // Five arguments are passed as null, and updatePayResult on the captured dialog is
            // given as the result callback.
            PayReporter.retryPay(
                `$orderState`,
                `$payDialog`,
                `$paymentMethod`,
                `$context`,
                `$stringParam1`,
                `$stringParam2`,
                `$stringParam3`,
                null,
                null,
                null,
                null,
                null,
                payResultCallBack = `$payDialog`::`updatePayResult`
            )
        }
    }
}

package app.ui

import android.content.Context
import com.bytedance.android.livesdk.livesetting.wallet.LiveMoneyPlatformFeedbackLink
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AwS159S1100000_17
import Y.CancelListener
import Y.DialogActionListener

object PaymentFeedbackHelper {
    val lazyValue = LazyFactory.createLazy(AFwS193S0000000_17.`get$arr$`(259))

    fun showAlert(context: Context, str: String, str2: String, i: Int, function0: Function0<Unit>) {
        val j = AlertDialogBuilder(context)
        j.title = str
        j.setMessage(str2)
        j.setNegativeButton(
            i,
            DialogActionListener(function0, 22)
        )
        j.setPositiveButton(
            R.string.uzn,
            CancelListener(1)
        )
        j.isCancelable = false
        ViewUtils.showDialog(j.create())
    }

    fun createFeedbackAction(
        context: Context,
        str: String,
        iapResult: PurchaseResult
    ): AwS159S1100000_17 {
        val iapError = iapResult.iapError
        return AwS159S1100000_17(
            context,
            // feedback link by action and IAP error code
            LiveMoneyPlatformFeedbackLink.getFeedbackUrl(str, (iapError?.code ?: IapErrorCode.UNDEFINED).value),
            4
        )
    }
}

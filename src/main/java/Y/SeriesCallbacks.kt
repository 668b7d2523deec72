/*
 * Handles three asynchronous outcomes, chosen by tag: success of a drama tab-config request,
 * failure of that request, and failure of a series purchase. Tags 0 and 1 both dismiss the loading
 * dialog held in a shared ValueBox, clear the service's pending action, and report the time
 * elapsed since startTime. Only success caches the card config and runs the pending callback. Tag
 * 2 shows a dialog or a toast depending on the exception type and code, then posts a payment event
 * carrying the throwable and startTime. The captured values are cast differently for each tag.
 */
package Y

import X.ActivityResolver
import X.ActivityTracker
import X.AlertDialogBuilder
import X.ApiServerException2
import X.Consumer2
import X.CoinTaskDialog
import X.DialogNegativeButton
import X.DialogUtils
import X.DialogUtils4
import X.DramaDnuCardHelper
import X.ErrorCodeProvider
import X.FeedCardAction2
import X.LoadingDialog3
import X.PaymentErrorInfo
import X.PaymentEventRequest
import X.NoPurchaseException
import X.ToastBuilder6
import X.TraceLogger
import X.ValueBox
import android.content.Context
import com.ss.android.ugc.aweme.model.MiniDramaTabConfigResponse
import com.ss.android.ugc.aweme.series.common.serviceimpl.MiniDramaSpecialCardServiceImpl
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS589S0100000_27
import kotlin.jvm.internal.AwS64S1000000_19

/**
 * Consumer callbacks for drama config and series payment requests; [tag] selects which callback runs.
 */
internal class SeriesCallbacks(
    private val startTime: Long,
    private val captured0: Any?,
    private val captured1: Any?,
    private val tag: Int,
) : Consumer2<Any?> {
    /**
     * t is a MiniDramaTabConfigResponse for tag 0 and a Throwable for tags 1 and 2. Any other tag
     * does nothing.
     */
    override fun accept(t: Any?) {
        when (tag) {
            0 -> {
                TraceLogger.begin("MiniDramaSpecialCardServiceImpl@9ae5.doCheckConfig\$2")
                val response = t as MiniDramaTabConfigResponse
                val endTime = System.currentTimeMillis()
                // For example, a startTime of 2000 and a now of 2600 give 600 ms, which is passed
                // later as the report's type argument.
                val duration = endTime - startTime
                // The dialog is read from the box when the callback runs and may be null.
                val dialogRef = captured0 as ValueBox
                val dialog = dialogRef.element as LoadingDialog3?
                if (dialog != null) {
                    dialog.dismiss()
                    DialogUtils4.dismissSafely(dialog)
                }
                val cardConfig = response.cardConfig
                if (cardConfig != null) {
                    val service = captured1 as MiniDramaSpecialCardServiceImpl
                    // The config is cached on the service before the pending callback is invoked
                    // with it.
                    service.cachedConfig = response.cardConfig
                    val pending = service.pendingAction
                    // Only a non-null config reaches the pending callback. A response without a
                    // cardConfig leaves the cached value untouched.
                    if (pending != null) {
                        val callback = pending.callback
                        callback.invoke(cardConfig)
                    }
                }
                val service = captured1 as MiniDramaSpecialCardServiceImpl
                // The pending action is cleared on every successful response, whether or not a
                // config came back.
                service.pendingAction = null
                val action = FeedCardAction2.TAB_CONFIG_RESPONSE
                val type = duration
                // Success always reports error code "0". The three flags are null when there is no
                // cardConfig.
                val errorCode = "0"
                val shouldShowCard = response.cardConfig?.getShouldShowCard()
                val shouldShowDramaTab = response.cardConfig?.getShouldShowDramaTab()
                val shouldShowInnerFeed = response.cardConfig?.getShouldShowInnerFeed()
                // Arguments are positional. The trailing 638 differs from the failure branch's
                // 7294, and both are passed as given.
                DramaDnuCardHelper.report(
                    DramaDnuCardHelper,
                    action,
                    null,
                    null,
                    null,
                    type,
                    errorCode,
                    null,
                    shouldShowCard,
                    shouldShowDramaTab,
                    shouldShowInnerFeed,
                    638,
                )
                TraceLogger.end("MiniDramaSpecialCardServiceImpl@9ae5.doCheckConfig\$2")
            }
            1 -> {
                TraceLogger.begin("MiniDramaSpecialCardServiceImpl@9ae5.doCheckConfig\$3")
                val throwable = t as Throwable
                val endTime = System.currentTimeMillis()
                val duration = endTime - startTime
                val dialogRef = captured0 as ValueBox
                val dialog = dialogRef.element as LoadingDialog3?
                if (dialog != null) {
                    dialog.dismiss()
                    DialogUtils4.dismissSafely(dialog)
                }
                val service = captured1 as MiniDramaSpecialCardServiceImpl
                // On failure the pending action is cleared without being invoked, so its callback
                // never runs for this request.
                service.pendingAction = null
                val isApiException = throwable is ApiServerException2
                // A server exception supplies its own code as a string and its errorMsg. Anything
                // else reports "-1" with the throwable's message; for example, an IOException
                // yields code "-1".
                val errorCode = if (isApiException) (throwable as ErrorCodeProvider).errorCode.toString() else "-1"
                val errorMsg = if (isApiException) (throwable as ApiServerException2).errorMsg else throwable.message
                val action = FeedCardAction2.TAB_CONFIG_RESPONSE
                // The failure report carries the duration and the error but null for all three
                // display flags.
                DramaDnuCardHelper.report(
                    DramaDnuCardHelper,
                    action,
                    null,
                    null,
                    null,
                    duration,
                    errorCode,
                    errorMsg,
                    null,
                    null,
                    null,
                    7294,
                )
                TraceLogger.end("MiniDramaSpecialCardServiceImpl@9ae5.doCheckConfig\$3")
            }
            2 -> {
                TraceLogger.begin("SeriesPaymentServiceImpl@a944.makePurchase\$disposable\$7")
                val throwable = t as Throwable
                // There are four outcomes. A server exception with code 3004063 opens an alert
                // dialog built from the jc strings. Any other server exception toasts the server's
                // message. A NoPurchaseException toasts s0f, and anything else toasts s0e.
                if (throwable is ApiServerException2) {
                    val apiException = throwable as ApiServerException2
                    val errorCode = apiException.getErrorCode()
                    if (errorCode == 3004063) {
                        val service = captured0 as SeriesPaymentServiceImpl
                        val ctx = captured1 as Context
                        val title = ctx.getString(R.string.jc4)
                        val message = ctx.getString(R.string.jc2)
                        val btnText = ctx.getString(R.string.jc1)
                        val okText = ctx.getString(R.string.jc3)
                        // The negative button gets a handler built with ctx, the ok text is
                        // applied through DialogUtils, and the builder is shown wrapped in
                        // CoinTaskDialog.
                        val builder = AlertDialogBuilder(ctx)
                        builder.setTitle2(title)
                        builder.setMessage(message)
                        DialogNegativeButton.set(builder, btnText, AwS589S0100000_27(ctx, 417))
                        DialogUtils.apply(builder, AwS64S1000000_19(okText, 22))
                        CoinTaskDialog(builder).show()
                    } else {
                        val service = captured0 as SeriesPaymentServiceImpl
                        val ctx = captured1 as Context
                        val msg = apiException.getErrorMsg()
                        // A toast needs an Activity resolved from the context. If none is found,
                        // no toast appears, but the event is still posted.
                        val activity = ActivityResolver.findActivity(ctx)
                        if (activity != null) {
                            val toast = ToastBuilder6(activity)
                            toast.setText(msg)
                            toast.show()
                        }
                    }
                } else {
                    val isNoPurchase = throwable is NoPurchaseException
                    if (isNoPurchase) {
                        val service = captured0 as SeriesPaymentServiceImpl
                        // This branch uses the currently tracked activity instead of the captured
                        // context.
                        val activity = ActivityTracker.getCurrentActivity()
                        if (activity != null) {
                            val toast = ToastBuilder6(activity)
                            toast.setTextRes(R.string.s0f)
                            toast.show()
                        }
                    } else {
                        val service = captured0 as SeriesPaymentServiceImpl
                        val ctx = captured1 as Context
                        val activity = ActivityResolver.findActivity(ctx)
                        if (activity != null) {
                            val toast = ToastBuilder6(activity)
                            toast.setTextRes(R.string.s0e)
                            toast.show()
                        }
                    }
                }
                // This runs after every branch, so each purchase failure posts an event with the
                // throwable and startTime.
                val service = captured0 as SeriesPaymentServiceImpl
                val errorInfo = PaymentErrorInfo(throwable)
                val request = PaymentEventRequest(errorInfo, startTime)
                service.postEvent(request)
                TraceLogger.end("SeriesPaymentServiceImpl@a944.makePurchase\$disposable\$7")
            }
        }
    }
}

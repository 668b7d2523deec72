/*
 * Receives the outcome of a purchase sheet, logs it, shows an error toast on failure and then
 * passes the same result to the callback it was built with. On success it records one callback
 * event. On any other status it picks a toast string from the result's info code, records an
 * error-prompt event unless the code is 206, and records a failed callback event carrying the
 * extra error code. The wrapped callback runs last in every branch, after feedback and tracking
 * are done.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Purchase result listener for handling different purchase status responses
 */
public class PurchaseFinishListener(
    private val activity: Activity,
    promptType: Int?,
    isAdSelected: Boolean?,
    private val callback: Function1<PurchaseResult, Unit>
) : ResultCallback80 {
    /**
     * Processes different outcomes after purchase completion
     */
    override fun onResult(result: PurchaseResult) {
        // info may be null; the log then prints null for each field, and the failure branch skips
        // both the toast and the error-prompt event but still records the failed callback event.
        val info = result.info
        CommentLogger.logDebug(
            "SubscriptionUtils",
            "onPurchaseFinish result: ${info?.code} errorMsg: ${info?.footer} detailCode: ${info?.detailCode}  status: ${info?.type}"
        )
        when (result.status) {
            OrderStatus5.SUCCESS -> {
                // Track successful callback events
                val params = ParamsBuilder().apply {
                    putInt(1, "scenario")
                    putObject(true, "is_success")
                }.params
                trackEventAll("ttplus_user_IAP_callback", params)
            }
            else -> {
                info?.apply {
                    when (code) {
                        301 -> {
                            // For 301 the detail code chooses the message: a detail code of -2
                            // gets its own string, and any other detail code gets the general one.
                            if (detailCode == -2) {
                                SubscriptionUtils.showErrorToast(activity, R.string.ozn, code)
                            } else {
                                SubscriptionUtils.showErrorToast(activity, R.string.fca, code)
                            }
                        }
                        302 -> {
                            SubscriptionUtils.showErrorToast(activity, R.string.fcb, code)
                        }
                        205 -> {
                            SubscriptionUtils.showErrorToast(activity, R.string.fcg, code)
                        }
                        204 -> {
                            SubscriptionUtils.showErrorToast(activity, R.string.fch, code)
                        }
                        206 -> {
                            SubscriptionUtils.showErrorToast(activity, R.string.fci, code)
                            // No payment error prompt is tracked for this code
                            return@apply
                        }
                        203 -> {
                            SubscriptionUtils.showErrorToast(activity, R.string.fcd, code)
                        }
                        208 -> {
                            SubscriptionUtils.showErrorToast(activity, R.string.fck, code)
                        }
                        // These codes and any code not listed above all show the same message.
                        201, 202, 207, 209, 210 -> {
                            SubscriptionUtils.showErrorToast(activity, R.string.fce, code)
                        }
                        else -> {
                            SubscriptionUtils.showErrorToast(activity, R.string.fce, code)
                        }
                    }
                    // Track payment error events
                    val params = ParamsBuilder().apply {
                        putInt(3, "error_type")
                    }.params
                    trackEventAll("show_payment_error_prompt", params)
                }
                // Track error callbacks
                val params = ParamsBuilder().apply {
                    // The error code comes from extra, not from info, and is recorded as null when
                    // extra or its code is missing.
                    putObject(result.extra?.code?.value, "iap_error_code")
                    putInt(1, "scenario")
                    putObject(false, "is_success")
                }.params
                trackEventAll("ttplus_user_IAP_callback", params)
            }
        }
        callback.invoke(result)
    }
}

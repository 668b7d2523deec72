/*
 * Acts as a mapping step over a bundle add-to-cart result. It casts the input to BundleAddResult,
 * schedules UI reactions on the tracker's main handler, and returns the same result unchanged so
 * later steps still see it. Results that carry exceptionUX take the button-action path. Failures
 * without exceptionUX are reported and show a failure toast.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ButtonAction

class BundleAddToCartCallback<T, R>(
        val targetView: View?,
    val cartEventTracker: CartEventTracker,
    val resultFilter: (BundleAddResult) -> Boolean,
    val buttonActionHandler: (BundleAddResult, ButtonAction) -> Boolean,
) : MapFunction<Any?, Any?> {

    override fun apply(
        t: Any?
    ): Any? {
        val result = t as BundleAddResult
        // The button action runs only when a target view exists and resultFilter returns false,
        // and that check happens later on the main handler.
        if (result.data?.exceptionUX != null) {
            targetView?.let {
                HandlerUtils.post(cartEventTracker.mainHandler, Runnable {
                    if (!resultFilter(result)) {
                        buttonActionHandler(result, result.getButtonAction())
                    }
                })
            }
        }

        if (!result.isCodeOK) {
            // A failed code that has exceptionUX already got its button action above, so only this
            // case reports and toasts.
            if (result.data?.exceptionUX == null) {

                ErrorReporter6.report(
                    ErrorCode4.ERR11,
                    RuntimeException("add cart bundle fail. code!=0 && exceptionUX == null"),
                    null
                )

                if (targetView != null) {
                    HandlerUtils.post(cartEventTracker.mainHandler, Runnable {
                        CartToastHelper.showAddToCartFailed(targetView)
                    })
                }
            }
        }

        return result
    }
}

/*
 * After an optional delay from the UI config, shows an add-to-cart error toast anchored either to
 * the request's pending view, when the SKU panel is open, or to the given anchor view. An
 * exception UX type of 0 shows a simple message toast. Any other type shows a fuller toast with
 * disclosure text, schema, bottom distance and a source-page flag. Trace begin and end calls wrap
 * the work, and the end call is also made on the early return.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.core.services.cartservice.CartService
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.AddToCartUiConfig
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.EnterCartParam
import kotlinx.coroutines.delay

class AddToCartExceptionSuspendLambda(
    private val uiConfig: AddToCartUiConfig,
    private val cartItem: AddToCartRequest2?,
    private val cartService: CartService,
    private val anchorView: View?,
    private val exceptionUx: ExceptionUX,
    private val inCartPage: Boolean,
    private val enterParam: EnterCartParam?,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("CartService@8ce4.handleAddToCartException\$1")
        val toastDelayMs = uiConfig.toastDelayMs
        // A null toastDelayMs shows no toast at all: the trace is closed and the lambda returns.
        if (toastDelayMs == null) {
            TraceLogger.end("CartService@8ce4.handleAddToCartException\$1")
            return
        }
        // Suspends for toastDelayMs milliseconds without blocking the thread, so the panel-open
        // flag and pending view below are read after the wait.
        delay(toastDelayMs)
        val request = cartItem
        val service = cartService
        var view = anchorView
        val ux = exceptionUx
        val inCart = inCartPage
        val param = enterParam
        val config = uiConfig
        // While the SKU panel is open, the toast is anchored to the request's own view
        val pending = request?.pendingView
        // The pending view is used only when it is non-null and skuPanelOpen is exactly true, so a
        // null flag counts as closed. If both views are null, null is passed to the toast helpers.
        val targetView = if (pending != null && service.skuPanelOpen == true) pending else view
        if (targetView != null) {
            view = targetView
        }
        val exceptionUXType = ux.exceptionUXType
        if (exceptionUXType == 0) {
            val toastContent = ux.toastContent
            val toastMessage = toastContent?.message
            val trackParams = param?.trackParams
            NoNetHandler.showSimpleToast(view, inCart, toastMessage, trackParams)
        } else {
            val requestParam = request?.requestParam
            // The flag is 1 only when addItemSourcePage equals 7. It is 0 otherwise, including
            // when there is no request or request param.
            val fromSourcePage = if (requestParam != null && requestParam.addItemSourcePage == 7) 1 else 0
            val bottomToastDistance = config.bottomToastDistance
            // A missing bottom distance is sent as 0.
            val bottomDistance = bottomToastDistance ?: 0
            val toastContent = ux.toastContent
            val message = toastContent?.message
            val disclosureText = toastContent?.disclosureText
            val schema = toastContent?.schema
            val trackParams = param?.trackParams
            NoNetHandler.showAddToCartToast(view, inCart, bottomDistance, message, disclosureText, schema, trackParams, fromSourcePage, 0, null, null)
        }
        TraceLogger.end("CartService@8ce4.handleAddToCartException\$1")
    }
}

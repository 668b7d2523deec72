/*
 * Starts the cart animation and the add-to-cart request, then waits for both results. It calls
 * viewModel.addToCart only when the returned event's state is true. The whole sequence runs inside
 * one trace section.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.model.AddItemToCartEvent

suspend inline fun CoroutineScope2.addCartResultLambda(
    viewModel: SeaPdpViewModel,
    view: View,
    panelState: Any?,
    animatedView: View
): Unit {
    TraceSection.begin("SeaPdpViewModel@98e7.addCart$2$1")
    // Both jobs start before either is awaited. The casts below throw unless the animation yields
    // a Boolean and the request yields an AddItemToCartEvent.
    val animationDeferred = CoroutineLauncher4.launch(this, null, null, { addCartAnimation(viewModel, view, animatedView) }, 3)
    val deferred = CoroutineLauncher4.launch(this, null, null, { addCartRequest(viewModel) }, 3)
    val added = animationDeferred.await() as Boolean
    val event = deferred.await() as AddItemToCartEvent
    // This flag is set whatever the event state is, so it is raised even when event.state is
    // false.
    viewModel.cartRefreshReady = true
    if (event.state) {
        val context = view.context
        // Message and UX come only from a SkuPanelState. Any other or null panelState gives an
        // empty message and a null ux.
        val message = (panelState as? SkuPanelState)?.exceptionUX?.toastContent?.message ?: ""
        val ux = (panelState as? SkuPanelState)?.exceptionUX
        viewModel.addToCart(context, view, message, panelState, added, ux)
    }
    TraceSection.end("SeaPdpViewModel@98e7.addCart$2$1")
}

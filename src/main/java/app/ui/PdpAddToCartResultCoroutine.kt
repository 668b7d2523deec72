/*
 * Starts the cart animation and the cart-result wait together in viewScope, waits for both, and
 * calls addToCart only if the event's state is true.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun PdpViewModel.addCartWithResult(
    viewScope: CoroutineScope,
    view: View,
    state: Any?,
    animationView: View
) {
    val completingDeferred = viewScope.async {
        playAddCartAnimation(view, animationView)
    }
    val cartDeferred = viewScope.async {
        addToCartAwait()
    }
    val isCompleting = completingDeferred.await()
    val cartEvent = cartDeferred.await()
    // This is set after both have finished, even when the event reports failure.
    shouldReloadOnResume = true
    if (cartEvent.state) {
        val skuState = state as? SkuPanelState
        // There is no fallback exceptionUX here, so the toast is empty unless state is a
        // SkuPanelState carrying one.
        addToCart(
            context = view.context,
            v = view,
            toastExt = skuState?.exceptionUX?.toastContent?.message ?: "",
            sku = state,
            isBag = isCompleting,
            exceptionUX = skuState?.exceptionUX
        )
    }
}

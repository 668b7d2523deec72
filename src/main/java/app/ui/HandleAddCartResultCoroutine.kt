/*
 * Plays the cart animation, marks the view model to reload on resume, then calls addToCart with
 * the animation's Boolean as isBag.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun PdpViewModel.handleAddCartResult(
    viewScope: CoroutineScope,
    view: View,
    state: Any?,
    exceptionUX: ExceptionUX?,
    animationView: View
) {
    val completingDeferred = viewScope.async {
        handleAddCartAnimation(view, animationView)
    }
    val isCompleting = completingDeferred.await()
    shouldReloadOnResume = true
    val skuState = state as? SkuPanelState
    // Toast text comes from the SKU panel state's exceptionUX, else from the exceptionUX argument,
    // else it is an empty string; for example, a state that is not a SkuPanelState uses the
    // argument.
    addToCart(
        context = view.context,
        v = view,
        toastExt = skuState?.exceptionUX?.toastContent?.message ?: exceptionUX?.toastContent?.message ?: "",
        sku = state,
        isBag = isCompleting,
        exceptionUX = skuState?.exceptionUX ?: exceptionUX
    )
}

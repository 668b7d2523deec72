/*
 * Starts an add-to-cart action inside a trace section. It records the product id on the cart
 * service, then either adds straight away or opens the SKU panel on the main thread. When it opens
 * the panel, a wrapper carrying the callback, params, view and entry param continues the add.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.core.services.cartservice.CartService
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.EnterCartParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加购动作：已选 SKU 或无需校验 SKU 时直接加购，
 * 否则先拉起 SKU 选择面板，再由包装后的回调继续加购流程。
 */
internal suspend fun addToCartCoroutine2(
    cartService: CartService,
    addToCartParams: AddToCartParams,
    checkSkuSelected: Boolean,
    callback: AddToCartCallback,
    view: View,
    param: EnterCartParam,
    argumentFragment: ArgumentFragment,
) {
    TraceSection.begin("CartService@8ce4.performAddToCartAction$1$1$1")
    val request = addToCartParams.addToCartRequest
    val productId = request.productId
    cartService.productId = productId
    // With no pending item, any pending SKU id left from an earlier request is cleared so it
    // cannot leak into this one.
    if (addToCartParams.pendingItem == null) {
        cartService.pendingSkuId = null
    }
    val skuId = request.skuId
    // A pick is needed only when checking is on and the SKU id is null or blank, e.g. skuId " "
    // with checkSkuSelected true opens the panel.
    val needPickSku = if (checkSkuSelected) {
        skuId == null || skuId.isBlank()
    } else {
        false
    }
    if (!needPickSku) {
        cartService.addToCart(view, addToCartParams, param, callback)
    } else {
        val wrappedEntry = CartCallbackWrapper(
            callback = callback,
            request = addToCartParams,
            anchor = view,
            enter = param,
        )
        // launch returns at once, so the trace section ends before the panel opens.
        CoroutineScope(Dispatchers.Main).launch {
            cartService.openSku(view, addToCartParams, argumentFragment, wrappedEntry)
        }
    }
    TraceSection.end("CartService@8ce4.performAddToCartAction$1$1$1")
}

/*
 * Turns the callback-based add-to-cart request into a suspending call. The callback gets the three
 * holders and the continuation, and the value it resumes with becomes the return value.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import kotlin.coroutines.suspendCoroutine

internal suspend fun addToCart(
    model: PdpViewModel,
    item: SkuItem,
    sourceView: View,
    mode: String,
    successHolder: ValueBox<ExceptionUX>,
    errorHolder: ValueBox<String>,
    animationHolder: ValueBox<Any>
): Any? {
    TraceSection.begin("PdpViewModel@209a.addCart\$1\$addToCart\$1")
    // suspendCoroutine is not cancellable, so cancelling the caller does not end this wait; only
    // the callback's resume does.
    val result = suspendCoroutine<Any?> { cont ->
        val callback = AddToCartCallback(successHolder, errorHolder, animationHolder, cont)
        model.requestAddToCart(item, sourceView, mode, callback)
    }
    TraceSection.end("PdpViewModel@209a.addCart\$1\$addToCart\$1")
    return result
}

/*
 * Bridges cartState to a suspend call, so whatever later resumes the stored continuation decides
 * the AddItemToCartEvent returned here.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.model.AddItemToCartEvent
import kotlin.coroutines.suspendCoroutine

/**
 * 挂起直到 ViewModel 通过保存的 continuation 返回加购结果
 */
suspend inline fun PdpViewModel.addToCartAwait(): AddItemToCartEvent {
    return suspendCoroutine { cont ->
        cartState = cont
    }
}

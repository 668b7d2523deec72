/*
 * Suspends the caller until the view model resumes the continuation stored in
 * addToCartContinuation, and returns the resumed value inside trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlin.coroutines.suspendCoroutine

// Suspends until the view model resumes the stored add-to-cart continuation.
class AddToCartRequest(private val model: SeaPdpViewModel) {

    suspend fun run(): Any? {
        TraceSection.begin("SeaPdpViewModel@98e7.addCart\$2\$1\$addToCart\$1")
        val result = suspendCoroutine { cont ->
            model.addToCartContinuation = cont
        }
        TraceSection.end("SeaPdpViewModel@98e7.addCart\$2\$1\$addToCart\$1")
        return result
    }
}

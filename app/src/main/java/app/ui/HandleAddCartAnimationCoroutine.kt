/*
 * Turns the callback-based cart animation into a suspend call that returns the Boolean the
 * callback reports.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

suspend fun PdpViewModel.handleAddCartAnimation(
    view: View,
    animationView: View
): Boolean {
    delay(100)
    // The coroutine stays suspended until the callback delivers isBag, and then resumes with that
    // value.
    return suspendCoroutine { cont ->
        playCartAnimation(
            context = view.context,
            animateView = animationView,
            animateEndView = null) { isBag ->
            cont.resume(isBag)
        }
    }
}

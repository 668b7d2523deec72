/*
 * Runs the add-to-cart animation as a suspending step. It pauses 100 ms, then suspends until the
 * view model's animation callback resumes it, and returns that value inside trace markers.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlinx.coroutines.delay
import kotlin.coroutines.suspendCoroutine

// Waits briefly, then suspends until the add-to-cart animation reports back.
class AddCartAnimation(
    private val viewModel: SeaPdpViewModel,
    private val sourceView: View,
    private val targetView: View,
) {

    suspend fun run(): Any? {
        TraceSection.begin("SeaPdpViewModel@98e7.addCart\$2\$1\$animation\$1")
        delay(100L)
        // The continuation goes to AnimationCallback, so run returns only when that callback
        // resumes it.
        val result = suspendCoroutine { cont ->
            viewModel.executeCartAnimation(sourceView.context, targetView, null, AnimationCallback(cont))
        }
        TraceSection.end("SeaPdpViewModel@98e7.addCart\$2\$1\$animation\$1")
        return result
    }
}

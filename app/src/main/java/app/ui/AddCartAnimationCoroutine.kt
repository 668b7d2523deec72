/*
 * Suspends the caller until the cart animation's completion callback resumes it, so the trace
 * section spans the whole animation rather than just its start.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun addCartAnimation(
    model: PdpViewModel,
    container: View,
    sourceView: View
) {
    TraceSection.begin("PdpViewModel@209a.addCart\$1\$animation\$1")
    suspendCoroutine { cont ->
        model.playCartAnimation(container.context, sourceView, null) {
            cont.resume(Unit)
        }
    }
    TraceSection.end("PdpViewModel@209a.addCart\$1\$animation\$1")
}

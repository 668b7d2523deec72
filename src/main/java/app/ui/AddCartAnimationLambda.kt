/*
 * Plays the add-to-cart animation and returns the value it resumes with. The body is wrapped in a
 * trace section, so the trace spans the whole animation.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS564S0100000_2

suspend inline fun addCartAnimationLambda(
    viewModel: SeaPdpViewModel,
    startView: View,
    animatedView: View
): Any {
    TraceSection.begin("SeaPdpViewModel@98e7.addCart$1$animation$1")
    // Suspends until the continuation passed to executeCartAnimation, wrapped in AwS564S0100000_2,
    // is resumed.
    val result = suspendCoroutine<Any> { continuation ->
        viewModel.executeCartAnimation(startView.context, animatedView, null, AwS564S0100000_2(continuation, 1100))
    }
    TraceSection.end("SeaPdpViewModel@98e7.addCart$1$animation$1")
    return result
}

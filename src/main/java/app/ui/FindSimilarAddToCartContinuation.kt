/*
 * Parks the add-to-cart coroutine in the view model's cartState and returns the value it is later
 * resumed with; the closing trace marker runs only after that resume.
 */
package app.ui

import kotlin.coroutines.suspendCoroutine

internal suspend fun FindSimilarAddToCartContinuation(reporter: BlankPageReporter): Any? {
    TraceSection.begin("PdpFindSimilarMgr@5e43.openNotifyMe\$1\$1\$addToCart\$1")
    // Suspends until the view model resumes the stored continuation
    val challengeStatus = suspendCoroutine<Any?> { continuation ->
        reporter.viewModel.cartState = continuation
    }
    TraceSection.end("PdpFindSimilarMgr@5e43.openNotifyMe\$1\$1\$addToCart\$1")
    return challengeStatus
}

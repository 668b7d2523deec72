/*
 * Signals a back click by emitting Unit on eventFlow.
 */
package app.ui

suspend fun com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel.backClickCoroutine(
) {
    eventFlow.emit(
        Unit
    )
}

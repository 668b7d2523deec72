/*
 * Emits Unit on eventFlow when an activity result arrives, the same event a back click sends.
 */
package app.ui

suspend fun com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel.onActivityResultCoroutine(
) {
    eventFlow.emit(
        Unit
    )
}

/*
 * Dismisses the delete dialog by setting state from the current value with showDeleteDialog false.
 */
package app.ui

suspend fun com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel.dismissRequestCoroutine(
) {
    val value = state.value
    state.value =
        FailedReviewState.withShowDialog(
            failedReviewState =
            value,
            showDeleteDialog = false
        )
}

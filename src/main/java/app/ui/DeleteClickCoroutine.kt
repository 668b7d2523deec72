/*
 * Requests the delete dialog by setting state to withShowDialog of the current value with
 * showDeleteDialog true.
 */
package app.ui

suspend fun com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel.deleteClickCoroutine(
) {
    val value = state.value
    state.value =
        FailedReviewState.withShowDialog(
            failedReviewState =
            value,
            showDeleteDialog = true
        )
}

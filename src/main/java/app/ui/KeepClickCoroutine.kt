/*
 * Keeping the effect closes the delete dialog: state is rebuilt from its current value with
 * showDeleteDialog false.
 */
package app.ui

suspend fun com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel.keepClickCoroutine(
) {
    val value = state.value
    state.value =
        FailedReviewState.withShowDialog(
            failedReviewState =
            value,
            showDeleteDialog = false
        )
}

/*
 * Forwards a clicked follow-up link to collectors through eventFlowTwo.
 */
package app.ui

suspend fun com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel.followUpLinkClickCoroutine(
    link: String,
) {
    eventFlowTwo.emit(
        link
    )
}

/*
 * Pairs an optional PNSFeedbackModel with an Int callback. Both have defaults, so an empty state
 * has a null model and a no-op action.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.agegate.data.PNSFeedbackModel

data class FeedbackViewState(
    val feedbackModel: PNSFeedbackModel? = null,
    val action: (Int) -> Unit = { _ -> }
) {
    override fun toString(): String {
        return "PNSFeedbackModelViewState(feedbackModel=$feedbackModel, action=$action)"
    }
}

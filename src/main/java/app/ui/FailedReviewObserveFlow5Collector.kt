/*
 * Turns the activity's title text into a flow and passes its values to a SwitchingCollector built
 * from the activity and the integer 58.
 */
package app.ui

import Y.SwitchingCollector
import com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity

/**
 * Collects the title-text flow of the activity's view state.
 */
internal class FailedReviewObserveFlow5Collector(
    private val activity: FailedReviewActivity,
) {
    suspend operator fun invoke() {
        TraceSection.begin("FailedReviewActivity@b78f.observe\$5\$1")
        // viewState() is read again on each invocation rather than being held by this class.
        activity.viewState().titleText
            .toFlow()
            .collect(SwitchingCollector(activity, 58))
    }

}

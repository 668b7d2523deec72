/*
 * Turns the activity's progress state into a flow and passes its values to a SwitchingCollector
 * built from the activity and the integer 54.
 */
package app.ui

import Y.SwitchingCollector
import com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity

/**
 * Collects the progress-state flow of the activity's view state.
 */
internal class FailedReviewObserveFlow1Collector(
    private val activity: FailedReviewActivity,
) {
    suspend operator fun invoke() {
        TraceSection.begin("FailedReviewActivity@b78f.observe\$1\$1")
        // viewState() is read again on each invocation rather than being held by this class.
        activity.viewState().progressState
            .toFlow()
            .collect(SwitchingCollector(activity, 54))
    }

}

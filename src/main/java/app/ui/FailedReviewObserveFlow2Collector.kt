/*
 * Turns the activity's buffer percent into a flow and passes its values to a SwitchingCollector
 * built from the activity and the integer 55.
 */
package app.ui

import Y.SwitchingCollector
import com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity

/**
 * Collects the buffer-percent flow of the activity's view state.
 */
internal class FailedReviewObserveFlow2Collector(
    private val activity: FailedReviewActivity,
) {
    suspend operator fun invoke() {
        TraceSection.begin("FailedReviewActivity@b78f.observe\$2\$1")
        // The integer given to SwitchingCollector here differs from the ones used by the sibling
        // collectors.
        activity.viewState().bufferPercent
            .toFlow()
            .collect(SwitchingCollector(activity, 55))
    }

}

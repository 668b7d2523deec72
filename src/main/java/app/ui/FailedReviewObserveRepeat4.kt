/*
 * Starts the camera-proxy collector through repeatOnLifecycle at CREATED, within a named trace
 * section.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity

/**
 * Runs [FailedReviewObserveFlow4Collector] while the activity is at least CREATED.
 */
internal class FailedReviewObserveRepeat4(
    private val activity: FailedReviewActivity,
) {
    suspend operator fun invoke() {
        TraceSection.begin("FailedReviewActivity@b78f.observe\$4")
        // Each entry into CREATED builds a fresh collector, and falling below CREATED cancels it.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            FailedReviewObserveFlow4Collector(activity)()
        }
        // Reached only once repeatOnLifecycle returns after the lifecycle is destroyed.
        TraceSection.end("FailedReviewActivity@b78f.observe\$4")
    }

}

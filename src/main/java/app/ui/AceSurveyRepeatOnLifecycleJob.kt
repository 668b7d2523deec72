/*
 * Runs the survey's collection launch each time the presenter's lifecycle reaches STARTED, if the
 * presenter has a lifecycle owner.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyVM

suspend fun AceSurveyRepeatOnLifecycleJob(viewModel: AdFollowUpAceSurveyVM, presenter: AceSurveyPresenter) {
  TraceCompat2.beginSection("AdFollowUpAceSurveyView@4e80.buildState\$1")
  val owner = presenter.lifecycleOwner
  if (owner != null) {
    // Suspends until the lifecycle is destroyed, cancelling the block when it drops below STARTED
    // and rerunning it on each return.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      ContentEventCollectorLaunchJob(viewModel, presenter)
    }
  }
  TraceCompat2.endSection("AdFollowUpAceSurveyView@4e80.buildState\$1")
}

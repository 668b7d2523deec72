/*
 * Runs the front fragment's status collector in a child coroutine whenever the fragment is
 * RESUMED, cancels it when the fragment leaves that state, and restarts it when the fragment
 * resumes again.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment

import kotlinx.coroutines.launch

internal suspend fun initObserverLambda(fragment: PcsOnboardingFrontFragment) {
    TraceLogger.begin("PcsOnboardingFrontFragment@83e6.initObserver\$1")
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch { initObserverStateLambda(fragment) }
    }
    // This runs only after repeatOnLifecycle returns, when the lifecycle is destroyed.
    TraceLogger.end("PcsOnboardingFrontFragment@83e6.initObserver\$1")
}

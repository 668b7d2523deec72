/*
 * Ties highlight collection for the continue fragment to its lifecycle, starting a fresh
 * ContinueCollectCoroutine each time the fragment reaches RESUMED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingContinueFragment

class ContinueObserverCoroutine(
    private val fragment: PcsOnboardingContinueFragment,
) {
    suspend fun run() {
        TraceSection.begin("PcsOnboardingContinueFragment@88e4.initObserver\$1")
        // Suspends until the lifecycle is destroyed, cancelling the running collection whenever
        // the fragment drops below RESUMED.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ContinueCollectCoroutine(fragment).run()
        }
        TraceSection.end("PcsOnboardingContinueFragment@88e4.initObserver\$1")
    }
}

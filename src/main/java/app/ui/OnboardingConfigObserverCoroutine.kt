/*
 * Binds highlight collection for the config fragment to its lifecycle, launching a new
 * OnboardingConfigCollectCoroutine every time the fragment is resumed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingConfigFragment

class OnboardingConfigObserverCoroutine(
    private val fragment: PcsOnboardingConfigFragment,
) {
    suspend fun run() {
        TraceSection.begin("PcsOnboardingConfigFragment@494f.initObserver\$2")
        // Returns only when the lifecycle is destroyed; leaving RESUMED cancels the running
        // collection.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            OnboardingConfigCollectCoroutine(fragment).run()
        }
        TraceSection.end("PcsOnboardingConfigFragment@494f.initObserver\$2")
    }
}

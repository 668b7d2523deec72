/*
 * Runs the highlights collection only while the onboarding form fragment is RESUMED, inside a
 * trace section.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingFormFragment

internal suspend fun pcsInitObserverJob(fragment: PcsOnboardingFormFragment) {
    TraceSection.begin("PcsOnboardingFormFragment@5352.initObserver$1")
    // RESUMED rather than STARTED stops collection as soon as the fragment is paused and restarts
    // it on resume.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        pcsInitObserverInnerJob(fragment)
    }
    // Reached only after the lifecycle is destroyed.
    TraceSection.end("PcsOnboardingFormFragment@5352.initObserver$1")
}

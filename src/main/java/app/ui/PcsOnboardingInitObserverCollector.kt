/*
 * Runs PcsOnboardingIntroObserverCoroutine for the intro fragment each time it is resumed, between
 * trace markers.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step.PcsOnboardingIntroFragment
import kotlinx.coroutines.CoroutineScope

internal class PcsOnboardingInitObserverCollector(private val fragment: PcsOnboardingIntroFragment) {

    /**
     * 在 RESUMED 状态下反复执行观察协程
     */
    suspend fun run() {
        TraceLogger.begin("PcsOnboardingIntroFragment@b6a5.initObserver\$1")
        // Builds a new observer coroutine on every entry, because repeatOnLifecycle cancels the
        // block when the fragment leaves RESUMED and restarts it on return.
        val block: suspend CoroutineScope.() -> Unit = { PcsOnboardingIntroObserverCoroutine(fragment).invoke() }
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
        // Reached only when repeatOnLifecycle returns after the lifecycle is destroyed;
        // cancellation skips it.
        TraceLogger.end("PcsOnboardingIntroFragment@b6a5.initObserver\$1")
    }
}

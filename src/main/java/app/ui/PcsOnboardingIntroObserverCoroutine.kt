package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step.PcsOnboardingIntroFragment

/**
 * Runs until cancelled; each intro emission goes to an OptInIntroCollector bound to this fragment.
 */
suspend fun pcsOnboardingIntroObserverCoroutine(fragment: PcsOnboardingIntroFragment) {
    TraceLogger.begin("PcsOnboardingIntroFragment@b6a5.initObserver\$1\$1")
    val introFlow: Flow3 = fragment.vm.introFlow
    // Collecting never completes normally; it only ends when the coroutine is cancelled.
    introFlow.collect(OptInIntroCollector(fragment))
}

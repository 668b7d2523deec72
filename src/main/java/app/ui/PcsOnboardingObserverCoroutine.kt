package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingMultiSKUFragment

// While the fragment is resumed, collects the view model's flow into a MultiSkuCollector.
class PcsOnboardingObserverCoroutine(private val fragment: PcsOnboardingMultiSKUFragment) {

    suspend operator fun invoke() {
        TraceSection.begin("PcsOnboardingMultiSKUFragment@814c.initObserver\$2")
        // Restarts the block each time the fragment reaches RESUMED and cancels it when it drops
        // below. This call returns only once the lifecycle is destroyed, so the end trace runs
        // then.
        fragment.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.RESUMED) {
            TraceSection.begin("PcsOnboardingMultiSKUFragment@814c.initObserver\$2\$1")
            // The flow never completes, so collect does not return.
            fragment.vm.stateFlow.collect(MultiSkuCollector(fragment))
        }
        TraceSection.end("PcsOnboardingMultiSKUFragment@814c.initObserver\$2")
    }
}

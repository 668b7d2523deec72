/*
 * Starts the step fragment's DM status collection again each time the fragment reaches RESUMED;
 * leaving that state cancels the collector, so status updates arrive only while the fragment is
 * resumed.
 */
package app.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment

internal suspend fun collectDMStatusBinderLauncher(binder: PcsOnboardingStepFragment<ViewDataBinding>, onAddCoHostMenuClick: () -> Unit) {
    TraceLogger.begin("PcsOnboardingStepFragment@3925.collectDMStatus\$1")
    binder.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectDMStatusBinderCollector(binder, onAddCoHostMenuClick)
    }
    // This runs once the lifecycle is destroyed.
    TraceLogger.end("PcsOnboardingStepFragment@3925.collectDMStatus\$1")
}

/*
 * Collects the step fragment's statusFlow with a JavaFunction handler that gets the fragment and
 * the co-host menu callback; the callback is passed on here, not called.
 */
package app.ui

import androidx.databinding.ViewDataBinding

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment

internal suspend fun collectDMStatusBinderCollector(binder: PcsOnboardingStepFragment<ViewDataBinding>, onAddCoHostMenuClick: () -> Unit) {
    TraceLogger.begin("PcsOnboardingStepFragment@3925.collectDMStatus\$1\$1")
    binder.viewModel.statusFlow.collect(JavaFunction(binder, onAddCoHostMenuClick))
    TraceLogger.end("PcsOnboardingStepFragment@3925.collectDMStatus\$1\$1")
}

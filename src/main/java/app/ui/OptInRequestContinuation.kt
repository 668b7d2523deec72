/*
 * Builds an SMB opt-in request from four feature flags and the view model's selected identity. It
 * sends the request through the view model's repository and returns the raw result, with
 * everything run between matching trace begin and end calls.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import webcast.api.sub.SMBOptInRequest

class OptInRequestContinuation(
    private val vm: PcsOnboardingVM,
    private val enableDm: Boolean,
    private val enableForm: Boolean,
    private val enableCourse: Boolean,
    private val enableBooking: Boolean,
) {
    suspend fun invokeSuspend(): Any {
        TraceSection.begin("PcsOnboardingVM@2b82.requestSmbOptIn\$1\$result\$1\$1")
        val it = SMBOptInRequest().apply {
            this.enableDm = this@OptInRequestContinuation.enableDm
            enableDmEveryoneCanSend = true
            this.enableForm = this@OptInRequestContinuation.enableForm
            this.enableCourse = this@OptInRequestContinuation.enableCourse
            this.enableBooking = this@OptInRequestContinuation.enableBooking
            // Shifts the zero-based identity index to a one-based value, so index 0 is sent as 1.
            this.selectedIdentity = vm.selectedIdentityIndex + 1
        }
        val obj = vm.repository.requestSmbOptIn(it)
        TraceSection.end("PcsOnboardingVM@2b82.requestSmbOptIn\$1\$result\$1\$1")
        return obj
    }
}

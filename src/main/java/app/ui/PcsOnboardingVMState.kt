/*
 * Immutable view state for the onboarding screen: load status, qualification data, supported
 * services, the DM setting and opt-in steps, plus an error and a retry callback. Equality ignores
 * the error and retry fields, so a copy that carries a new retry lambda still equals the previous
 * state.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep
import webcast.api.sub.SMBOptInQualificationResponse
import webcast.api.sub.SupportedServiceInfo

data class PcsOnboardingVMState(
    val loadStatus: OptinState = LoadStatuses.DEFAULT,
    val qualification: SMBOptInQualificationResponse.ResponseData? = null,
    val supportedServices: List<SupportedServiceInfo> = emptyList(),
    val canEveryoneSendDm: Boolean = false,
    val optInSteps: List<SMBOptInStep> = emptyList(),
    val pageError: Throwable? = null,
    val retryAction: (() -> Unit)? = null,
) : ViewState {
    // pageError and retryAction are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PcsOnboardingVMState) return false
        return loadStatus == other.loadStatus &&
            qualification == other.qualification &&
            supportedServices == other.supportedServices &&
            canEveryoneSendDm == other.canEveryoneSendDm &&
            optInSteps == other.optInSteps
    }

    /**
     * Hashes the same five fields that equals compares, so equal states always hash alike. A null
     * qualification adds 0.
     */
    override fun hashCode(): Int {
        var result = loadStatus.hashCode()
        result = result * 31 + (qualification?.hashCode() ?: 0)
        result = result * 31 + supportedServices.hashCode()
        result = result * 31 + canEveryoneSendDm.hashCode()
        result = result * 31 + optInSteps.hashCode()
        return result
    }
}

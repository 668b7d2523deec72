/*
 * Emitted after the opt-in progress request with its steps and skip-form-setup flag.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep

data class OptInProgressResult(
    val isSuccess: Boolean,
    val optInSteps: List<SMBOptInStep>,
    val skipFormSetup: Boolean
) : OnboardingResult()

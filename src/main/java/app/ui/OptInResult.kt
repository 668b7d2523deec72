/*
 * Onboarding result holding a success flag, opt-in steps and skip-form-setup flag.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep

data class OptInResult(
    val isSuccess: Boolean,
    val optInSteps: List<SMBOptInStep>,
    val skipFormSetup: Boolean
) : OnboardingResult()

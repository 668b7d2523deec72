/*
 * Holds an opt-in qualification outcome: a success flag plus optional response data.
 */
package app.ui

import webcast.api.sub.SMBOptInQualificationResponse

data class OptInQualificationResult(
    val isSuccess: Boolean,
    val qualification: SMBOptInQualificationResponse.ResponseData?,
) : OnboardingResult()

/*
 * Pairs an integer opt-in eligibility value with a list of qualification info entries.
 */
package app.ui

import webcast.api.sub.SMBOptInQualificationInfo

data class OptInEligibilityData(
    val optInEligibility: Int,
    val optInQualificationReasons: List<SMBOptInQualificationInfo>,
)

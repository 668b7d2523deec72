/*
 * Bundles a violation status and its response data with the user and room ids.
 */
package app.ui

import alrelin.api.perception.ViolationStatusResponse

data class ReportViolationData(
    val violationStatus: Int,
    val violationResponseData: ViolationStatusResponse.ResponseData,
    val userId: Long,
    val roomId: Long,
)

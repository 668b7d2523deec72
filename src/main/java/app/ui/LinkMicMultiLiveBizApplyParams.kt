/*
 * Business fields of an apply request. LinkMicApplyParam.toProto reads all seven and sends two of
 * them through into().
 */
package app.ui

data class LinkMicMultiLiveBizApplyParams(
    val linkType: Long,
    val anchorId: Long,
    val userReturnType: AudienceUserReturnType,
    val follow: Boolean,
    val shareRevenueSetting: LinkmicShareRevenueSetting,
    val requestParam: String?,
    val joinGameSessionId: Long,
)

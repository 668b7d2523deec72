/*
 * Pairs a permission flag, true unless given, with AnchorInfoResponse.ResponseData.
 */
package app.ui

import webcast.api.partnership.AnchorInfoResponse

data class GamePartnershipEntranceInfo(
    val permission: Boolean = true, // true表示有权限
    val info: AnchorInfoResponse.ResponseData,
)

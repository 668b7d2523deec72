/*
 * Carries a partnership anchor's permission flags and optional anchor info.
 */
package app.ui

import webcast.api.partnership.AnchorInfoResponse

data class PartnershipAnchorVideoLiveInfo(
    val shootPermission: Boolean,
    val lastLiveAddedGames: Boolean,
    val anchorInfo: AnchorInfoResponse.ResponseData?,
)

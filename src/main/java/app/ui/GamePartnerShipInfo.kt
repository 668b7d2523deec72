/*
 * Holds optional camera partnership info and partnership info, both null by default.
 */
package app.ui

import webcast.api.partnership.AnchorInfoResponse

data class GamePartnerShipInfo(
	@JvmField val cameraPartnershipInfo: AnchorInfoResponse.CameraPartnershipInfo? = null,
	@JvmField val partnershipInfo: AnchorInfoResponse.PartnershipInfo? = null
)

/*
 * One spot: its id, optional position identity and three optional extra strings.
 */
package app.ui

data class LinkMicSpotInfo(
    val spotId: Long,
    val posIdentity: PosIdentityKey?,
    val multiGuestSpotExtra: String?,
    val cohostSpotExtra: String?,
    val multiGuestSpotNonSeiExtra: String?
) {
    /**
     * Copies each field by name into LinkMicSpotInfo2; a null posIdentity gives a null
     * pos_identity, and the extra strings pass through unchanged.
     */
    fun toPb(): LinkMicSpotInfo2 {
        return LinkMicSpotInfo2(
            spot_id = spotId,
            pos_identity = posIdentity?.toProto(),
            multi_guest_spot_extra = multiGuestSpotExtra,
            cohost_spot_extra = cohostSpotExtra,
            multi_guest_spot_non_sei_extra = multiGuestSpotNonSeiExtra
        )
    }
}

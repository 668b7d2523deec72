/*
 * Carries the business settings for a link-mic RTC SEI layout and converts them into
 * LinkMicBizRtcSeiConfig2 in one pass. The permission and vendor fields go through into(). Each
 * grid-info map keeps its keys while its values become protos, and zoomedPositions is mapped
 * element by element. Every other field is passed through unchanged.
 */
package app.ui

data class LinkMicBizRtcSeiConfig(
    val roomPermission: LinkMicPermission,
    val vendorVersion: StreamVendorVersion,
    val dslLayoutSceneOverride: Long = 0L,
    val dslLayoutSceneVersion: Long,
    val dslLayoutId: String,
    val canvasWidth: Double,
    val canvasHeight: Double,
    val battleId: Long,
    val containerOffsetY: Double,
    val localChangeLinkMicIds: List<String>,
    val linkMicIdToGridInfo: Map<String, LinkMicRtcSeiGridInfo>,
    val contentIdToGridInfo: Map<String, LinkMicRtcSeiGridInfo>,
    val businessExtraInfo: String,
    val zoomedLinkmicId: String,
    val zoomedPosition: String?,
    val syncLayoutId: String,
    val subScene: Long,
    val mixBackgroundColor: String = "",
    val background: String = "",
    val isForcePushAudioSteam: Boolean,
    val roomPermissionV2: RequestPermission,
    val zoomedPositions: List<PosIdentityKey>
) {
    /**
     * Builds a new struct on each call. The arguments are positional, so adding or reordering a
     * field here must follow LinkMicBizRtcSeiConfig2's constructor parameter order exactly.
     */
    fun toStruct(): LinkMicBizRtcSeiConfig2 {
        // Example: linkMicIdToGridInfo of {"u1" to g} yields {"u1" to g.toProto()}; empty maps and
        // lists convert to empty ones.
        return LinkMicBizRtcSeiConfig2(
            roomPermission.into(),
            vendorVersion.into(),
            dslLayoutSceneOverride,
            dslLayoutSceneVersion,
            dslLayoutId,
            canvasWidth,
            canvasHeight,
            battleId,
            containerOffsetY,
            localChangeLinkMicIds,
            linkMicIdToGridInfo.mapValues { it.value.toProto() },
            contentIdToGridInfo.mapValues { it.value.toProto() },
            businessExtraInfo,
            zoomedLinkmicId,
            zoomedPosition,
            syncLayoutId,
            subScene,
            mixBackgroundColor,
            background,
            isForcePushAudioSteam,
            roomPermissionV2.into(),
            zoomedPositions.map { it.toProto() },
        )
    }
}

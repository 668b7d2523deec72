/*
 * Carries the business-side SEI settings for the Rust layout path and flattens them into
 * LinkMicRustLayoutBizSeiConfig2. Unlike LinkMicBizRtcSeiConfig, it holds no canvas size or
 * grid-info maps. Per-grid extras are plain strings keyed by id and pass through unconverted.
 */
package app.ui

data class LinkMicRustLayoutBizSeiConfig(
    val roomPermission: LinkMicPermission,
    val vendorVersion: StreamVendorVersion,
    val dslLayoutSceneOverride: Long = 0L,
    val battleId: Long,
    val localChangeLinkMicIds: List<String>,
    val gridBusinessExtra: Map<String, String>,
    val businessExtraInfo: String,
    val zoomedLinkmicId: String,
    val zoomedPosition: String?,
    val subScene: Long,
    val mixBackgroundColor: String = "",
    val background: String = "",
    val isForcePushAudioSteam: Boolean,
    val roomPermissionV2: RequestPermission,
    val zoomedPositions: List<PosIdentityKey>,
    val talkLinkMicIds: List<String>,
    val needOldCornerRadius: Boolean,
) {
    /**
     * Only the two permissions, the vendor version and each zoomed position are transformed. The
     * arguments are positional, so their order must stay aligned with the target constructor.
     */
    fun toStruct() = LinkMicRustLayoutBizSeiConfig2(
        roomPermission.into(),
        vendorVersion.into(),
        dslLayoutSceneOverride,
        battleId,
        localChangeLinkMicIds,
        gridBusinessExtra,
        businessExtraInfo,
        zoomedLinkmicId,
        zoomedPosition,
        subScene,
        mixBackgroundColor,
        background,
        isForcePushAudioSteam,
        roomPermissionV2.into(),
        zoomedPositions.map { it.toProto() },
        talkLinkMicIds,
        needOldCornerRadius,
    )
}

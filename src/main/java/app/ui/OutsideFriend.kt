package app.ui

data class OutsideFriend(
    override val entryType: InviteEntryType,
    val rank: Int,
    val shareToGoLive: Boolean,
    val outsideRoomInviteSource: String,
    val onUserFreqCtrlUnFrozen: (Long) -> Unit,
) : NamedUnifiedInviteEntry {
    /**
     * Named by outsideRoomInviteSource.
     */
    override fun getEntryName(): String = outsideRoomInviteSource
}

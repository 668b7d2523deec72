package app.ui

data class OutsideRoomInvite(
    override val entryType: InviteEntryType,
    val rank: Int,
    val shareIntent: String,
    val legacyMode: LegacyMode,
    val onAfterIncreaseGuestSpot: (() -> Unit)?,
) : NamedUnifiedInviteEntry {
    /**
     * Named by shareIntent, as in InviteInRoom.
     */
    override fun getEntryName(): String = shareIntent
}

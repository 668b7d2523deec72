/*
 * Holds the options of an in-room invite entry, from rank and invite source to mic index, trigger,
 * extra maps and optional result and reservation callbacks; its entry name is the share intent.
 */
package app.ui

data class InviteInRoom(
    override val entryType: InviteEntryType = InviteEntryType.IN_ROOM,
    val rank: Int = -1,
    val shareIntent: String = "",
    val inviteSource: String = "",
    val inviteSourceCode: Int = 0,
    val popUpScene: String? = null,
    val noticeConfirmed: Boolean = false,
    val invitationMicIdx: Int = -1,
    val trigger: String = "normal_invite",
    val extraEventParams: Map<String, String>? = null,
    val extraMap: Map<String, String>? = null,
    val inviteCallback: ((Boolean) -> Unit)? = null,

    // 预约邀请
    val onReservationInviteSuccess: ((Long) -> Unit)? = null,
    val onReservationInviteFailed: ((Long, Throwable?) -> Unit)? = null
) : NamedUnifiedInviteEntry {
    override fun getEntryName(): String = shareIntent
}

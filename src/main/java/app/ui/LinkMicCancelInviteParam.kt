/*
 * Holds the invitee and extra data for cancelling an invite and converts them to
 * CancelInviteParam2.
 */
package app.ui

/**
 * 取消邀请
 */
data class LinkMicCancelInviteParam(
    val invitee: LinkMicLinkUser,
    val extra: Map<String, String>,
) {
    /**
     * Declared in the body, so equals, hashCode and copy skip it.
     */
    val invokeId: String = ""

    fun toParam(): CancelInviteParam2 = CancelInviteParam2(
        invokeId = invokeId,
        invitee = invitee.toWire(),
        extra = extra,
    )

    override fun toString(): String =
        "LinkMicCancelInviteParam(invokeId=$invokeId, invitee=$invitee, extra=$extra)"
}

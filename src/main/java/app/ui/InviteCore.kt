package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo

data class InviteCore(
    val targets: List<UnifiedInvitee>,
    val playerInfoList: List<LinkPlayerInfo>,
) {
    /**
     * Construction fails on empty targets, so first() below cannot throw.
     */
    init {
        require(targets.isNotEmpty()) { "InviteCore.targets must not be empty" }
    }

    // Falls back to a player info built from the first target when no player info is given
    fun getFirstTargetInfo(): LinkPlayerInfo = playerInfoList.firstOrNull() ?: LinkPlayerInfo().apply {
        // Only the first target is used. A new fallback object is built on every call.
        linkExtra = targets.first().extra
        mUser = User().apply {
            id = targets.first().userId
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Holds the same four invite fields as the accept and reject events, but is typed as a
 * BattleMessageBase.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo

data class BattleInviteIM(
    val inviteType: Int,
    val inviterUserId: Long,
    val coHostParams: CoHostParams?,
    val inviterGiftGalleryBadgeInfo: GiftGalleryBadgeInfo?
) : BattleMessageBase()

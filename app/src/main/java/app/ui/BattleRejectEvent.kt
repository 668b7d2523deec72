/*
 * Mirrors the accept event's fields, and data-class equality makes two events with equal fields
 * compare equal.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo

data class BattleRejectEvent(
    val inviteType: Int,
    val inviterUserId: Long,
    val coHostParams: CoHostParams?,
    val inviterGiftGalleryBadgeInfo: GiftGalleryBadgeInfo?
) : IntValueBase()

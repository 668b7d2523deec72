/*
 * Keeps RoleAnimationHelper's player list in step with two guest list sources and always leaves
 * the room owner out. Both callbacks rebuild players only when the size or the ordered guest ids
 * differ, then invoke onListChanged with the new list. The owner id comes from RoomKey and falls
 * back to LegacyRoomKey. LinkListUser results are first converted into LinkPlayerInfo objects so
 * that both paths store the same type.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

class GuestListCallback(val roleAnimationHelper: RoleAnimationHelper) :
    GuestListObserver() {
    /**
     * Errors are ignored, leaving the current player list unchanged.
     */
    override fun onError(throwable: Throwable?) {}

    override fun onSuccess(info: LinkPlayerList<LinkListUser, LinkMessage>, reason: Int) {
        // The list is rebuilt when the sizes differ or when a same-size list has different
        // members.
        if (roleAnimationHelper.players.size != GuestListUtils.getItemCount(info) ||
            !hasSameGuests(info.items.map { it.user?.id })
        ) {
            val items = info.items
            val userInfos = getUserInfos(items.filter {
                val uid = it.user?.id
                val ownerId = DataChannelGlobal.cd0(RoomKey::class.java)?.ownerUserId
                                ?: DataChannelGlobal.cd0(LegacyRoomKey::class.java)?.ownerUserId
                uid != ownerId
            })
            roleAnimationHelper.players = userInfos
            roleAnimationHelper.onListChanged?.invoke(roleAnimationHelper.players)
        }
    }
    override fun onGuestListUpdated(
        info: LinkPlayerList<LinkPlayerInfo, MultiLiveGuestInfoList>,
        reason: Int
    ) {
        // The same change test as onSuccess applies, but these items are already LinkPlayerInfo
        // and need no conversion.
        if (roleAnimationHelper.players.size != GuestListUtils.getItemCount(info) ||
            !hasSameGuests(info.items.map { it.mUser?.id })
        ) {
            val items = info.items
            roleAnimationHelper.players = items.filter {
                val ownerId =
                    DataChannelGlobal.cd0(
                        RoomKey::class.java
                    )?.ownerUserId
                        ?: DataChannelGlobal.cd0(LegacyRoomKey::class.java)?.ownerUserId
                it.mUser.id != ownerId
            }
            roleAnimationHelper.onListChanged?.invoke(roleAnimationHelper.players)
        }
    }

    /**
     * Compares ordered ids after dropping the owner, so a reordering counts as a change. Players
     * with ids [5, 7] and incoming ids [1, 5, 7], where 1 is the owner, compare equal.
     */
    private fun hasSameGuests(ids: List<Any?>): Boolean {
        val ownerId = DataChannelGlobal.cd0(RoomKey::class.java)?.ownerUserId
            ?: DataChannelGlobal.cd0(LegacyRoomKey::class.java)?.ownerUserId
        return roleAnimationHelper.players.map { it.mUser?.id } == ids.filter { it != ownerId }
    }

    /**
     * Copies only the user and linkMicId into fresh LinkPlayerInfo objects. All other fields keep
     * whatever LinkPlayerInfo() sets.
     */
    private fun getUserInfos(items: List<LinkListUser>): ArrayList<LinkPlayerInfo> {
        val infos = ArrayList<LinkPlayerInfo>()
        for (item in items) {
            val info = LinkPlayerInfo()
            info.mUser = item.user
            info.mInteractIdStr = item.linkMicId
            infos.add(info)
        }
        return infos
    }
}

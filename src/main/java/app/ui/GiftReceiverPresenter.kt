/*
 * Decides which user receives a gift and keeps ReceiverView and the per-room stored selection in
 * step with that choice. The init block wires the view's clicks to the callbacks and re-resolves
 * the receiver in the callback registered with XF2 for GroupLiveMemberList. updateReceiver prefers
 * a passed member, then the stored selection if that user is still listed, then the room owner.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.grouplive.datachannel.GroupLiveMemberList
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.functions.Function0

/**
 * 礼物接收者管理 Presenter
 * 负责管理礼物赠送的目标用户(主播/嘉宾)
 */
class GiftReceiverPresenter(
    private val lifecycleOwner: LifecycleOwner,
    private val receiverView: ReceiverView,
    private val dataChannel: DataChannel?,
    private val userIdProvider: Function0<Long>,
    private val onSwitchTargetClick: Function0<Unit>,
    private val onUserProfileClick: Function0<Unit>,
    private val onMemberClick: Function0<Unit>
) {

    /**
     * Unchanged when no receiver can be resolved.
     */
    var currentReceiver: ReceiverUserInfo? = null

    init {
        // 设置切换接收者点击
        receiverView.setSwitchTargetClick { onSwitchTargetClick.invoke() }

        // 设置用户信息点击
        receiverView.setUserProfileClick { onUserProfileClick.invoke() }

        // 成员列表变化时重新确定接收者
        dataChannel?.XF2(lifecycleOwner, GroupLiveMemberList::class.java) {
            updateReceiver(null)
        }
    }

    /**
     * 更新接收者信息
     */
    fun updateReceiver(member: ReceiverMember?) {
        // 优先使用传入的成员，否则使用已选中的连线成员或主播
        val receiver = memberReceiver(member) ?: groupReceiver() ?: return
        currentReceiver = receiver
        receiverView.setReceiver(receiver)

        // Whatever receiver was chosen, the owner fallback included, is stored for the room; a
        // userId of 0 or no room skips storing.
        val selectedMemberId = receiver.userId?.takeIf { it != 0L } ?: return
        val roomId = dataChannel?.cd0(RoomChannel::class.java)?.id ?: return
        GroupLiveMemberStore.setSelectedMemberId(roomId, selectedMemberId)
    }

    private fun memberReceiver(member: ReceiverMember?): ReceiverUserInfo? {
        member ?: return null
        // Ids of 0 or below make updateReceiver fall back to groupReceiver.
        if (member.id <= 0L) return null
        val channelMember = dataChannel?.cd0(GroupLiveMemberList::class.java)?.findMemberByUserId(member.id)

        if (channelMember == null) {
            EventTracker.report("gift_group_live_member_not_found")
        }

        // The passed member's name and avatar win over the channel's; a member missing from the
        // list is still accepted when it carries either.
        val name = member.name ?: channelMember?.nickname
        val avatar = member.avatar ?: channelMember?.avatar

        if (avatar == null && name.isNullOrEmpty()) {
            EventTracker.report("gift_group_live_invalid_member")
            return null
        }
        return ReceiverUserInfo(
            userId = member.id,
            displayName = name.orEmpty(),
            avatar = avatar
        )
    }

    private fun groupReceiver(): ReceiverUserInfo? {
        val room = dataChannel?.cd0(RoomChannel::class.java)
        // 映射成 ReceiverUserInfo
        val memberId = GroupLiveMemberStore.getSelectedMemberId(room)
        val channelMember = memberId?.let {
            dataChannel?.cd0(GroupLiveMemberList::class.java)?.findMemberByUserId(it)
        }
        // A stored id counts only while that user is in the current member list; otherwise the
        // owner is used.
        if (memberId != null && channelMember != null) {
            return ReceiverUserInfo(
                userId = memberId,
                displayName = channelMember.nickname,
                avatar = channelMember.avatar
            )
        }

        val owner = room?.owner ?: return null
        return ReceiverUserInfo(
            userId = owner.id,
            displayName = owner.format(),
            avatar = owner.avatarThumb
        )
    }

}

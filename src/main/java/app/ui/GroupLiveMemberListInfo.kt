/*
 * Member list of a group live room together with its host id and timestamp.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.MemberInfo

data class GroupLiveMemberListInfo(
        /** 房主uid*/
        val hostId: Long,
        /** 成员列表*/
        val memberList: List<MemberInfo>,
        /** 时间戳*/
        val timeStamp: Long) {

    /**
     * Linear scan returning the first member with this userId, or null when none matches.
     */
    fun findMemberByUserId(userId: Long) = memberList.firstOrNull { it.userId == userId }
}

/*
 * Holds one reply to a join request: a replyStatus plus two nullable payload objects of different
 * types. It defines equals, hashCode and toString over the same ten properties, so equal replies
 * hash alike and print alike.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.core.model.MHMessageInfo
import com.bytedance.android.live.liveinteract.multihost.core.model.MHPermitJoinBizContent
import webcast.im.JoinGroupDirectBizContent

class MHJoinReplyMessage(
    val joinType: Int,
    val replyStatus: Int,
    val uid: Long,
    val roomId: Long,
    val channelId: Long,
    val joinGroupDirectBizContent: JoinGroupDirectBizContent?,
    val permitJoinGroupBizContent: MHPermitJoinBizContent?,
    val originMessage: Any?
) : CoHostMarkerF() {
    /**
     * Both are fixed at initialization, so every instance holds null and true. These values take
     * part in equality and hashing but never make two replies differ.
     */
    val messageInfo: MHMessageInfo? = null
    val isCrossArc: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MHJoinReplyMessage) return false
        if (joinType != other.joinType) return false
        if (replyStatus != other.replyStatus) return false
        if (uid != other.uid) return false
        if (roomId != other.roomId) return false
        if (channelId != other.channelId) return false
        if (joinGroupDirectBizContent != other.joinGroupDirectBizContent) return false
        if (permitJoinGroupBizContent != other.permitJoinGroupBizContent) return false
        if (messageInfo != other.messageInfo) return false
        if (isCrossArc != other.isCrossArc) return false
        // originMessage is typed Any?, so its own equals decides the result. For a type that does
        // not override equals, this is reference identity.
        if (originMessage != other.originMessage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = joinType
        // Int's hash is the value itself, so replyStatus is added directly. For example, joinType
        // 2 and replyStatus 1 give 2*31+1 = 63.
        result = result * 31 + replyStatus
        result = result * 31 + uid.hashCode()
        result = result * 31 + roomId.hashCode()
        result = result * 31 + channelId.hashCode()
        // A missing payload contributes 0. A reply with neither payload is then told apart from
        // others in hash only by its remaining fields.
        result = result * 31 + (joinGroupDirectBizContent?.hashCode() ?: 0)
        result = result * 31 + (permitJoinGroupBizContent?.hashCode() ?: 0)
        result = result * 31 + (messageInfo?.hashCode() ?: 0)
        result = result * 31 + isCrossArc.hashCode()
        result = result * 31 + (originMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MHJoinReplyMessage(joinType=$joinType, replyStatus=$replyStatus, uid=$uid, roomId=$roomId, " +
            "channelId=$channelId, joinGroupDirectBizContent=$joinGroupDirectBizContent, " +
            "permitJoinGroupBizContent=$permitJoinGroupBizContent, messageInfo=$messageInfo, " +
            "isCrossArc=$isCrossArc, originMessage=$originMessage)"
    }
}

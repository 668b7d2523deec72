/*
 * Holds one cancelled join request as fixed values and gives it value semantics. equals, hashCode
 * and toString all walk the same eight properties. Two messages built from equal arguments
 * therefore compare equal and hash alike.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.core.model.MHJoinBizContent
import com.bytedance.android.live.liveinteract.multihost.core.model.MHMessageInfo

class MHJoinCancelMessage(
    val joinType: Int,
    val uid: Long,
    val roomId: Long,
    val channelId: Long,
    val bizContent: MHJoinBizContent?,
    val originMessage: Any?
) : CoHostMarkerF() {
    /**
     * Both of these are fixed at initialization, so every instance holds null and true here. Their
     * checks in equals never tell two instances apart.
     */
    val messageInfo: MHMessageInfo? = null
    val isCrossArc: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MHJoinCancelMessage) return false
        if (joinType != other.joinType) return false
        if (uid != other.uid) return false
        if (roomId != other.roomId) return false
        if (channelId != other.channelId) return false
        if (bizContent != other.bizContent) return false
        if (messageInfo != other.messageInfo) return false
        if (isCrossArc != other.isCrossArc) return false
        if (originMessage != other.originMessage) return false
        return true
    }

    /**
     * Folds each property into a running Int with factor 31, letting overflow wrap, and counts
     * null as 0. For example, joinType 1 then uid 2 gives 1*31+2 = 33 before roomId is folded in.
     */
    override fun hashCode(): Int {
        var result = joinType
        result = result * 31 + uid.hashCode()
        result = result * 31 + roomId.hashCode()
        result = result * 31 + channelId.hashCode()
        result = result * 31 + (bizContent?.hashCode() ?: 0)
        result = result * 31 + (messageInfo?.hashCode() ?: 0)
        result = result * 31 + isCrossArc.hashCode()
        result = result * 31 + (originMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MHJoinCancelMessage(joinType=$joinType, uid=$uid, roomId=$roomId, channelId=$channelId, " +
            "bizContent=$bizContent, messageInfo=$messageInfo, isCrossArc=$isCrossArc, " +
            "originMessage=$originMessage)"
    }
}

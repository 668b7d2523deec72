/*
 * Carries one join request, adding groupChannelId and linkMicId to the cancel message's fields.
 * Equality covers all ten properties, and the hash is built from that same set, so equal messages
 * always hash alike.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.core.model.MHJoinBizContent
import com.bytedance.android.live.liveinteract.multihost.core.model.MHMessageInfo

class MHJoinMessage(
    val joinType: Int,
    val uid: Long,
    val roomId: Long,
    val channelId: Long,
    val groupChannelId: Long,
    val linkMicId: String,
    val bizContent: MHJoinBizContent?,
    val messageInfo: MHMessageInfo?,
    val originMessage: Any?
) : CoHostMarkerF() {
    /**
     * This is fixed to true at initialization, so it never separates two instances. equals
     * compares it last, after the nine constructor values.
     */
    val isCrossArc: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MHJoinMessage) return false
        if (joinType != other.joinType) return false
        if (uid != other.uid) return false
        if (roomId != other.roomId) return false
        if (channelId != other.channelId) return false
        if (groupChannelId != other.groupChannelId) return false
        // linkMicId is a non-null String, so this is plain content equality with no null case,
        // unlike the nullable bizContent, messageInfo and originMessage below.
        if (linkMicId != other.linkMicId) return false
        if (bizContent != other.bizContent) return false
        if (messageInfo != other.messageInfo) return false
        if (originMessage != other.originMessage) return false
        return isCrossArc == other.isCrossArc
    }

    /**
     * Uses the same 31-based fold as the other join messages. The order of the terms fixes the
     * hash value, so reordering them changes hashes but not equality.
     */
    override fun hashCode(): Int {
        var result = joinType
        result = result * 31 + uid.hashCode()
        result = result * 31 + roomId.hashCode()
        result = result * 31 + channelId.hashCode()
        // Long.hashCode mixes the high and low 32 bits, so ids that differ only above bit 31 still
        // change the result.
        result = result * 31 + groupChannelId.hashCode()
        result = result * 31 + linkMicId.hashCode()
        result = result * 31 + (bizContent?.hashCode() ?: 0)
        result = result * 31 + (messageInfo?.hashCode() ?: 0)
        result = result * 31 + (originMessage?.hashCode() ?: 0)
        result = result * 31 + isCrossArc.hashCode()
        return result
    }

    override fun toString(): String {
        return "MHJoinMessage(joinType=$joinType, uid=$uid, roomId=$roomId, channelId=$channelId, " +
            "groupChannelId=$groupChannelId, linkMicId=$linkMicId, bizContent=$bizContent, " +
            "messageInfo=$messageInfo, originMessage=$originMessage, isCrossArc=$isCrossArc)"
    }
}

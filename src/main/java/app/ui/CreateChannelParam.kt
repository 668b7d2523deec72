/*
 * Value holder for channel-creation inputs: a position count, an optional layout id, optional biz
 * parameters, an optional room mode and a required arch type. Its equals and hashCode use the same
 * five properties in the same order, so equal instances always produce equal hashes.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizCreateChannelParams

class CreateChannelParam(
        val maxPosition: Int,
        val layoutId: String?,
        val bizCreateChannelParams: BizCreateChannelParams?,
        val liveRoomMode: Long?,
        val linkArchType: LayoutArchType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreateChannelParam) {
            return false
        }
        if (maxPosition != other.maxPosition) {
            return false
        }
        if (layoutId != other.layoutId) {
            return false
        }
        if (bizCreateChannelParams != other.bizCreateChannelParams) {
            return false
        }
        // Comparing Long? values with != is structural, so two equal boxed values match and null
        // matches only null.
        if (liveRoomMode != other.liveRoomMode) {
            return false
        }
        if (linkArchType != other.linkArchType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var res = maxPosition
        res = res * 31 + (layoutId?.hashCode() ?: 0)
        res = res * 31 + (bizCreateChannelParams?.hashCode() ?: 0)
        // A null room mode contributes 0; a non-null Long hashes by folding its high and low 32
        // bits together.
        res = res * 31 + (liveRoomMode?.hashCode() ?: 0)
        res = res * 31 + linkArchType.hashCode()
        return res
    }

    override fun toString(): String {
        return buildString {
            append("CreateChannelParam(")
            append("maxPosition=$maxPosition, ")
            append("layoutId=$layoutId, ")
            append("bizCreateChannelParams=$bizCreateChannelParams, ")
            append("liveRoomMode=$liveRoomMode, ")
            append("linkArchType=$linkArchType")
            append(")")
        }
    }
}

/*
 * Wraps an optional BizJoinChannelParams, defaulting to null, as a value whose equality, hash and
 * string form all follow that single field.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizJoinChannelParams

class JoinChannelParam {
    val bizJoinChannelParams:BizJoinChannelParams?

    constructor( bizJoinChannelParams:BizJoinChannelParams? = null){
        this.bizJoinChannelParams = bizJoinChannelParams
    }


    override fun hashCode(): Int {
        // A null wrapped value hashes to 0, and two wrappers that both hold null are equal.
        return bizJoinChannelParams?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        return java.lang.Boolean.valueOf((this === other) || (other is JoinChannelParam) && this.bizJoinChannelParams == other.bizJoinChannelParams)
    }

    override fun toString(): String {
        return "JoinChannelParam(bizJoinChannelParams=" + this.bizJoinChannelParams + ')'
    }
}

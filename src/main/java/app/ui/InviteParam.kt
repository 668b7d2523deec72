/*
 * Holds parameters for an invite, with equals, hashCode and toString written out by hand over all
 * eleven properties. custom and strategy are not constructor parameters, so they are always null
 * and 0.
 */
package app.ui

import webcast.data.multilive_biz.BizInviteParams

class InviteParam(roomId_Param: Long, userId_Param: Long, bizInviteParams_Param: BizInviteParams? = null, layoutId_Param: String? = null, position_Param: Int = 0, expireTimeInSeconds_Param: Long = 0, source_Param: Int = 0, inviteType_Param: InviteType = InviteType.LegacyInvitee, inviteeList_Param: MutableList<LinkMicInviteeParam> = arrayListOf())
{
    val bizInviteParams: BizInviteParams? = bizInviteParams_Param
    val custom: Map<String, Any?>? = null
    val expireTimeInSeconds: Long = expireTimeInSeconds_Param
    val inviteType: InviteType = inviteType_Param
    /**
     * A default list is created fresh on each call, so instances built with the default never
     * share a list.
     */
    val inviteeList: MutableList<LinkMicInviteeParam> = inviteeList_Param
    val layoutId: String? = layoutId_Param
    val position: Int = position_Param
    val roomId: Long = roomId_Param
    val source: Int = source_Param
    val strategy: Int = 0
    val userId: Long = userId_Param

    constructor() : this(0, 0)
    {
        throw NullPointerException()
    }

    override fun equals(other: Any?) =
            if(this === other)
            {
                true
            }
            else
            {
                // Compares every property, including the mutable inviteeList by content, so two
                // separately built instances with equal values are equal.
                other is InviteParam &&
                this.roomId == other.roomId &&
                this.userId == other.userId &&
                this.bizInviteParams == other.bizInviteParams &&
                this.layoutId == other.layoutId &&
                this.strategy == other.strategy &&
                this.position == other.position &&
                this.expireTimeInSeconds == other.expireTimeInSeconds &&
                this.source == other.source &&
                this.custom == other.custom &&
                this.inviteType == other.inviteType &&
                this.inviteeList == other.inviteeList
            }

    /**
     * Combines fields in the same order as equals, multiplying by 31 each step, with null fields
     * counting as 0. For example, roomId 1 and userId 2 seed the hash as 1*31+2 = 33. Because
     * inviteeList is mutable, changing it after the object is used as a hash key changes the hash.
     */
    override fun hashCode() =
            ((
            (((((
                ( (roomId.hashCode() * 31 + userId.hashCode()) * 31 + (bizInviteParams?.hashCode() ?: 0)) * 31 +
                (layoutId?.hashCode() ?: 0)
            ) * 31 + strategy) * 31 +
            position) * 31 + expireTimeInSeconds.hashCode()) * 31 +
            source
            ) * 31 + (custom?.hashCode() ?: 0)
            ) * 31 + inviteType.hashCode()
            ) * 31 +
            inviteeList.hashCode()

    /**
     * Prints every property in the same order as equals.
     */
    override fun toString() =
            "InviteParam(roomId=" +
            roomId + ", userId=" +
            userId + ", bizInviteParams=" +
            bizInviteParams + ", layoutId=" +
            layoutId + ", strategy=" +
            strategy + ", position=" +
            position + ", expireTimeInSeconds=" +
            expireTimeInSeconds + ", source=" +
            source + ", custom=" +
            custom + ", inviteType=" +
            inviteType + ", inviteeList=" +
            inviteeList + ')'
}

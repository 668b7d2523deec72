/*
 * Row model for one show user, holding the user, an online flag and a version that is -1 for show
 * data and the player's app version for idle rows.
 */
package app.ui

import webcast.data.multi_guest_play.ShowListUser

internal class ListUserData(
    val showListUser: ShowListUser,
    val isOnline: Boolean,
    val userVersion: Int
) : PlaybookComparable<Any> {

    /**
     * Content matches when TimeFormatter4.isSameUser accepts both users and the online flag and
     * version are equal; isSameType accepts any ListUserData regardless of user.
     */
    override fun isSameContent(other: Any): Boolean {
        if (other is ListUserData) {
            return TimeFormatter4.isSameUser(other.showListUser, showListUser) &&
                    other.isOnline == isOnline &&
                    other.userVersion == userVersion
        }
        return false
    }

    override fun isSameType(other: Any): Boolean {
        return other is ListUserData
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListUserData) return false
        if (showListUser != other.showListUser) return false
        if (isOnline != other.isOnline) return false
        if (userVersion != other.userVersion) return false
        return true
    }

    /**
     * Hashes the same three fields equals compares, so equal rows hash equally.
     */
    override fun hashCode(): Int {
        var result = showListUser.hashCode()
        result = 31 * result + ViewUtils5.hashBoolean(isOnline)
        result = 31 * result + userVersion
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("LiveShowUserData(showListUser=").append(
                showListUser
            ).append(", isOnline=").append(isOnline).append(", userVersion=").append(userVersion)
                .append(')')
        )
    }
}

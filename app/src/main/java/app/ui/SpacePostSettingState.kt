/*
 * Holds the view state of the settings screen: an optional one-shot post and the entry source,
 * with value-based equals, hashCode and toString. Two states are equal only when enterFrom matches
 * and both spacePost values are equal or both are null.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SpacePost

class SettingVMState(val spacePost: OneShot<SpacePost>? = null, val enterFrom: String = "") : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SettingVMState) {
            return false
        }
        val state = other
        if (this.enterFrom != state.enterFrom) {
            return false
        }
        return if (spacePost != state.spacePost) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // The hash is 31 times the enterFrom hash plus the post hash, and a null post adds 0, so
        // it covers the same two fields that equals compares.
        var hashCode = enterFrom.hashCode() * 31
        val post = spacePost
        hashCode += post?.hashCode() ?: 0
        return hashCode
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("SettingVMState")
        builder.append('(')
        builder.append("enterFrom=")
        builder.append(enterFrom)
        builder.append(", ")
        builder.append("spacePost=")
        builder.append(spacePost)
        builder.append(')')
        return builder.toString()
    }
}

/*
 * Bundles the room id, context, message callback and instant flag used to set up a message
 * manager. isAnchor and websocketReuse are fixed values, and consumed is a mutable flag. Equality,
 * hashing and toString all cover the same seven properties.
 */
package app.ui

import android.content.Context

class MessageManagerParam(
    val roomId: Long,
    val context: Context?,
    val messageScene: MessageCallback,
    val needMessageInstant: Boolean,
) {
    val isAnchor = false

    val websocketReuse = true

    /**
     * This flag is mutable and part of equals and hashCode. Flipping it changes the hash of an
     * instance that is already held as a key in a hash-based set or map.
     */
    var consumed = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageManagerParam) return false

        if (consumed != other.consumed) return false
        if (roomId != other.roomId) return false
        if (isAnchor != other.isAnchor) return false
        if (context != other.context) return false
        if (websocketReuse != other.websocketReuse) return false
        if (needMessageInstant != other.needMessageInstant) return false
        // Callbacks match only when they are the very same instance, not by their own equals. An
        // identical instance always has an identical hashCode, so this stays consistent with
        // hashing.
        if (messageScene !== other.messageScene) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hashBoolean(consumed)
        result = 31 * result + hashLong(roomId)
        result = 31 * result + hashBoolean(isAnchor)
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + hashBoolean(websocketReuse)
        result = 31 * result + hashBoolean(needMessageInstant)
        result = 31 * result + messageScene.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageManagerParam(consumed=$consumed, roomId=$roomId, isAnchor=$isAnchor, context=$context, websocketReuse=$websocketReuse, needMessageInstant=$needMessageInstant, messageScene=$messageScene)"
    }
}

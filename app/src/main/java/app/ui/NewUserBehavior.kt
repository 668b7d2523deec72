/*
 * Holds one user behavior record and compares it by value over its four constructor values;
 * equals, hashCode and toString all leave out the mutable extraInfo.
 */
package app.ui

/**
 * 新用户行为记录。
 *
 * 包含:
 * - gid: String
 * - action: Int
 * - actionTime: Long
 * - eventType: String
 */
class NewUserBehavior(
    val action: Int,
    val gid: String,
    val actionTime: Long,
    val eventType: String,
) {
    /**
     * Changing this never affects equality, hashing or the text form, so records that differ only
     * here collide in sets and maps.
     */
    var extraInfo: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewUserBehavior) return false
        if (gid != other.gid) return false
        if (action != other.action) return false
        if (actionTime != other.actionTime) return false
        if (eventType != other.eventType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = gid.hashCode()
        result = 31 * result + action
        result = 31 * result + actionTime.hashCode()
        result = 31 * result + eventType.hashCode()
        return result
    }

    override fun toString(): String =
        "NewUserBehavior(gid=$gid, action=$action, actionTime=$actionTime, eventType=$eventType)"
}

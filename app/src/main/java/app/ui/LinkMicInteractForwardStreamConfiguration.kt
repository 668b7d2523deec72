/*
 * Groups three required strings (a room id, a token and rtcExtInfo) into one value. Its equals,
 * hashCode and toString are written out by hand over all three fields.
 */
package app.ui

class LinkMicInteractForwardStreamConfiguration(
    val roomId: String,
    val token: String,
    val rtcExtInfo: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkMicInteractForwardStreamConfiguration) return false
        if (roomId != other.roomId) return false
        if (token != other.token) return false
        if (rtcExtInfo != other.rtcExtInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // No field is nullable, so each field's hashCode is called directly, and the fields are
        // folded in the same order that equals compares them.
        var result = roomId.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + rtcExtInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinkMicInteractForwardStreamConfiguration(roomId=$roomId, token=$token, rtcExtInfo=$rtcExtInfo)"
    }

}

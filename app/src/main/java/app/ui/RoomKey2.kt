/*
 * Key for a room whose equality and hash use only roomId, so keys that differ only in sessionId or
 * tag are equal.
 */
package app.ui

class RoomKey2(
    @JvmField val roomId: Long,
    @JvmField val sessionId: Long,
    @JvmField val tag: String
) {
    /**
     * Hash is the low 32 bits of roomId, so 4294967297 gives 1.
     */
    override fun hashCode(): Int {
        return roomId.toInt()
    }

    override fun toString(): String {
        return sessionId.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals a RoomKey2.
        if (RoomKey2::class.java != other?.javaClass) {
            return false
        }
        val l = other as RoomKey2
        return roomId == l.roomId
    }
}

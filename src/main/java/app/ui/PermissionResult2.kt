/*
 * Holds one permission name and its state as an immutable value, with value equality and hashing.
 * Only the GRANTED state counts as granted.
 */
package app.ui

class PermissionResult2 constructor(permission : String, state : PermissionState2) {
    val permission : String
    val state : PermissionState2
    fun isGranted() : Boolean {
        return state == PermissionState2.GRANTED
    }
    init {
        this.permission = permission
        this.state = state
    }
    override fun hashCode(): Int {
        var result = permission.hashCode()
        // Combines the two field hashes with the usual 31 multiplier, so equal permission and
        // state always give equal hashes, as equals requires.
        result = (31 * result + state.hashCode())
        return result
    }
    override fun toString(): String {
        return "[" + permission + ':' + state + ']'
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same class, so a subclass instance is never equal to this one, and a
        // null `other` returns false here.
        if (PermissionResult2::class.java != (other?.javaClass)) {
            return false
        }
        var otherResult = other as PermissionResult2
        if (permission != otherResult.permission) {
            return false
        }
        if (state != otherResult.state) {
            return false
        }
        return true
    }
}

/*
 * Permission entry for an invite, mapping its fields onto PermissionInfo; isExpired is stored but
 * no override reads it.
 */
package app.ui

data class InvitePermissionItem(
    val id: String,
    val isTextPhone: Boolean,
    val displayText: String,
    val role: Int,
    val isExpired: Boolean,
): PermissionInfo() {
    override fun name(): String = displayText
    override fun id(): String = id
    override fun role(): Int = role
    override fun textPhone(): Boolean = isTextPhone
}

/*
 * Permission entry without an expiry flag, mapping its fields onto PermissionInfo's accessors.
 */
package app.ui

data class RolePermissionItem(
    val id: String,
    val isTextPhone: Boolean,
    val displayText: String,
    val role: Int,
): PermissionInfo() {
    override fun name(): String = displayText
    override fun id(): String = id
    override fun role(): Int = role
    override fun textPhone(): Boolean = isTextPhone
}

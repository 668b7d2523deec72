/*
 * Identifies a governance action by name, group, level, weight and dynamic flag; toString prints
 * every field except group.
 */
package app.ui

data class ActionDescriptor(
    val name: String,
    val group: ActionGroup,
    val priority: ActionLevel,
    val sortWeight: Int = 0,
    val dynamic: Boolean = false
) {
    override fun toString(): String {
        return "(name: $name, priority: $priority, sortWeight: $sortWeight, dynamic: $dynamic)"
    }
}

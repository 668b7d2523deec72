/*
 * Holds one animated flag for whether notifications are enabled, and prints only that field in
 * toString.
 */
package app.ui

data class NotificationState(
    val isNotificationEnabled: AnimatedFloatState<Boolean>
) {
    override fun toString(): String {
        return buildString {
            append("NotificationState(")
            append("isNotificationEnabled=${isNotificationEnabled}")
            append(")")
        }
    }
}

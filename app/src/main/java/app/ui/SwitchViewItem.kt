/*
 * Describes one tab: its type, title, event name and first media position.
 */
package app.ui

data class SwitchViewItem(
    val type: Int,
    val tabName: String,
    val eventName: String,
    val firstIndex: Int
)

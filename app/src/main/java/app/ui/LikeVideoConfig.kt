/*
 * Holds the event type and entry source sent with like reports; the entry source defaults to
 * profile_long_press.
 */
package app.ui

data class LikeVideoConfig(
    val eventType: String,
    val enterFrom: String = "profile_long_press",
)

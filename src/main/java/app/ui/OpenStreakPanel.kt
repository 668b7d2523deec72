/*
 * A LogEvent logged as "streak_pet_open_card"; only params goes to LogEvent, while convId stays on
 * this class.
 */
package app.ui

data class OpenStreakPanel(
    val convId: String,
    val params: Map<String, Any>
) : LogEvent(eventName = "streak_pet_open_card", params = params)

/*
 * A LogEvent named "im_streak_pet_logger"; convId stays here, and params goes to LogEvent.
 */
package app.ui

data class ImStreakPetLogger(
    val convId: String,
    val params: Map<String, Any>
) : LogEvent(eventName = "im_streak_pet_logger", params = params)

/*
 * A LogEvent named "edit_streak_pet_fe_data"; only params reaches the LogEvent constructor, uuid
 * and convId do not.
 */
package app.ui

data class EditStreakPetFeData(
    val uuid: String,
    val convId: String,
    val params: Map<String, Any>
) : LogEvent(eventName = "edit_streak_pet_fe_data", params = params)

/*
 * Maps a name to its ConsentStatus case-insensitively, or null when none matches.
 */
package app.ui

object ConsentChoiceResolver {
    fun fromName(name: String): ConsentStatus? {
        return ConsentStatus.values().firstOrNull {
            it.name.lowercase() == name.lowercase()
        }
    }
}

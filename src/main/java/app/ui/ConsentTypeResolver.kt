/*
 * Looks up a consent type by key, ignoring case; null if none matches.
 */
package app.ui

import java.util.Locale

object ConsentTypeResolver {
    fun findByKey(keyValue: String): ConsentType? {
        return ConsentType.values().firstOrNull { it.key.lowercase(Locale.ROOT) == keyValue.lowercase(Locale.ROOT) }
    }
}

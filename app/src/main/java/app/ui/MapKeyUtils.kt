/*
 * Looks up a map key exactly, falling back to a case-insensitive scan.
 */
package app.ui

object MapKeyUtils {

    fun findIgnoreCase(s: String, map: Map<String, Any?>): Any? {
        if (map.isEmpty()) return null
        val value = map[s]
        // A key mapped to null also falls through to the scan.
        if (value == null) {
            for (entry in map.entries) {
                if (entry.key.lowercase() == s.lowercase()) return entry.value
            }
            return null
        }
        return value
    }

}

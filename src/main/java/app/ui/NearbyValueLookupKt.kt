/*
 * Returns the first NearbyEventType whose value equals the string, else null.
 */
package app.ui

internal fun findByValue(value: String?): NearbyEventType? {
    return NearbyEventType.values().find { it.value == value }
}

/*
 * Maps a raw string to the first ChargeEventType with an equal value; null or unmatched input
 * gives OTHERS.
 */
package app.ui

object ExchangeTypeUtils {
    fun fromValue(value: String?): ChargeEventType {
        for (eventType in ChargeEventType.values()) {
            if (eventType.value == value) {
                return eventType
            }
        }
        return ChargeEventType.OTHERS
    }
}

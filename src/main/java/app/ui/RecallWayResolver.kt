/*
 * Finds the RecallWay entry whose value matches, or null when none matches.
 */
package app.ui

internal object RecallWayResolver {
    @JvmStatic
    fun fromValue(value: String?): RecallWay? = RecallWay.entries.find { it.value == value }
}

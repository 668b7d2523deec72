/*
 * Tells whether an event type string is exactly "general_search"; null gives false.
 */
package app.ui

object SearchEntranceUtils {
    const val DEFAULT = 0

    fun isGeneralSearch(eventType: String?): Boolean = eventType == "general_search"
}

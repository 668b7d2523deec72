/*
 * Holds a module name that defaults to an empty string and an optional custom event name that
 * stays null unless given.
 */
package app.ui

data class PrfTrackerConfig(
    val pageModuleName: String = "",
    val customEventName: String? = null,
) {
    override fun toString(): String {
        return "PrfTrackerConfig(pageModuleName=$pageModuleName, customEventName=$customEventName)"
    }
}

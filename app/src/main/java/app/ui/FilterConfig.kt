/*
 * Holds event names and enter-from filter options, and only eventList can be reassigned.
 */
package app.ui

data class FilterConfig(
        var eventList: List<String> = emptyList(),
        val isFilterEnterFrom: Boolean = false,
        val enterFromList: List<String> = emptyList()
)

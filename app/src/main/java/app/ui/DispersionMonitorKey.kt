/*
 * Immutable holder for one non-null aid string, compared by value.
 */
package app.ui

data class DispersionMonitorKey(
    val aid: String
)

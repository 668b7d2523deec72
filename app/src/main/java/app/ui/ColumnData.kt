/*
 * Pairs an arbitrary raw value with the text shown for it.
 */
package app.ui

data class ColumnData(
    val rawData: Any,
    val displayName: String
)

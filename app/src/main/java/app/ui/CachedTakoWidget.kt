/*
 * Records one placeholder widget with the span range and keys it was measured for.
 */
package app.ui

internal data class CachedTakoWidget(
    val startIndex: Int,
    val endIndex: Int,
    val dataType: String,
    val dataValue: String,
    val widget: PlaceholderView
)

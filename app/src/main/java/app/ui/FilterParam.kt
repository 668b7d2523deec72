/*
 * Describes one filter resource, its time span, and an optional stored intensity and config string
 * for building a filter slot.
 */
package app.ui

data class FilterParam(
    val category: String,
    val filterName: String,
    val filterPath: String,
    val filterId: String,
    val resourceId: String,
    val iconUrl: String,
    val startTime: Long,
    val duration: Long,
    val storedIntensity: Float?,
    val extra: String?
)

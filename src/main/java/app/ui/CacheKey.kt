/*
 * Value key built from poiId, two flags and an optional style, so equal fields give equal keys.
 */
package app.ui

data class CacheKey(
    val poiId: String,
    val isBig: Boolean = false,
    val isHighlight: Boolean = false,
    val uiStyle: UiStyle? = null,
)

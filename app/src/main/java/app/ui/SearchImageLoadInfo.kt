/*
 * Immutable six-value record with value equality; only statusCode may be null.
 */
package app.ui

data class SearchImageLoadInfo(
    val status: Int,
    val index: Int,
    val isFromPreload: Boolean,
    val isImageLoaded: Boolean,
    val isDownShift: Boolean,
    val statusCode: Int?
)

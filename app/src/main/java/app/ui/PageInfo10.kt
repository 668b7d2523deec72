/*
 * Immutable record pairing a page's pid and name with its SDK page id.
 */
package app.ui

data class PageInfo10(
    val pid: String,
    val pName: String,
    val sdkPageId: String
) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}

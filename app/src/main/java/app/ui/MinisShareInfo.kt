/*
 * Immutable holder for a share's title, description, image URL and query map.
 */
package app.ui

data class MinisShareInfo(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val query: Map<String, Any>?
)

/*
 * Keys a cache by URL, size and corner radius through data-class equality.
 */
package app.ui

data class CacheKey(
    val imageUrl: String,
    val imgWidth: Int,
    val imgHeight: Int,
    val cornerRadius: Float,
)

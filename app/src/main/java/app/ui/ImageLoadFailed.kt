/*
 * Board item for a failed image load; the URL and the exception may both be null.
 */
package app.ui

data class ImageLoadFailed(val imageUrl: String?, val exception: Exception?) : BoardItemBase()

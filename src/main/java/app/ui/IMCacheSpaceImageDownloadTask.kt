/*
 * Image download task that carries a cacheSpace; data-class equality compares all four properties.
 */
package app.ui

data class IMCacheSpaceImageDownloadTask(
    val cacheSpace: String,
    override val url: String,
    override val priority: Long,
    override val createdTime: Long
) : DownloadImageTask()

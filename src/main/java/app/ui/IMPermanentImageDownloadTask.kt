/*
 * Image download task that carries a fileName; the pending-queue duplicate check still uses only
 * its class and URL.
 */
package app.ui

data class IMPermanentImageDownloadTask(
    val fileName: String,
    override val url: String,
    override val priority: Long,
    override val createdTime: Long
) : DownloadImageTask()

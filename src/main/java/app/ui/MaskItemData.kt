/*
 * Describes one mask entry, whose download state starts PENDING with progress -1 and no resource
 * path or extra.
 */
package app.ui

data class MaskItemData(
    val type: String,
    val iconResId: Int,
    val nameResId: Int,
    val maskResId: String,
    val isSelect: Boolean = false,
    val maskResPath: String? = null,
    val effectSdkExtra: String? = null,
    val downloadStatus: DownloadStatus4 = DownloadStatus4.PENDING,
    val downloadProgress: Int = -1
)

/*
 * Removes a download's record through a download manager that is fetched on first use. When
 * deleteFile is set, it also deletes the local file whose path is the save path followed by the
 * file name.
 */
package app.ui

import com.ss.android.socialbase.downloader.model.DownloadInfo

internal object DownloadCleaner {
    private val downloadManager by lazy { ServiceProvider.get(DownloadManager::class.java) }

    fun deleteDownload(info: DownloadInfo, deleteFile: Boolean) {
        downloadManager.clearDownloadData(info.id, deleteFile)
        if (deleteFile) {
            FileUtils.delete(LocalFile("${info.savePath}${info.name}"))
        }
    }
}

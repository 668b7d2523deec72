package app.ui

import com.ss.android.ugc.aweme.share.improve.action.IMMediaDownloadAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 将 IM 图片/视频复制到相册：在 IO 线程执行复制，path 为 null 时按空字符串处理。
 */
suspend fun IMMediaDownloadAction.copyFileToAlbum(path: String?) {
    val safePath = path ?: ""
    withContext(Dispatchers.IO) {
        // Runs on IO with both flags false. The caller suspends until it finishes.
        copySinglePhotoToGallery(safePath, false, false)
    }
}

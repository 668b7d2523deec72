/*
 * Copies one file into the gallery on the IO dispatcher. Only when that copy yields a
 * SuccessResult does it report the file to the share service's copyToAlbum, with the share
 * context's extra params.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

internal suspend fun copyFileToAlbum(path: String?, aweme: Aweme, enterFrom: String?, shareContext: ShareContext) {
    TraceSection.begin("DownloadAction@71a5.copyFileToAlbum${'$'}1")
    val safePath = path ?: ""
    val result = CoroutineLauncher.withContext(AppDispatchers.io) {
        copySinglePhotoToGallery(safePath, false, false)
    }
    if (result is SuccessResult) {
        val shareService = SchemeRouter.shareService
        val singleton = SetFactory.setOf(path ?: "")
        shareService.copyToAlbum(aweme, singleton, enterFrom, shareContext.extraParams)
    }
    TraceSection.end("DownloadAction@71a5.copyFileToAlbum${'$'}1")
}

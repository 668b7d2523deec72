package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import kotlin.coroutines.suspendCoroutine
import kotlin.text.a0
import kotlin.text.u

public suspend fun downloadPhotoModeResource(
    photo: PhotoModeImageUrlModel,
    successCount: IntHolder,
    progressCount: IntHolder,
    listener: ImageDownloadListener,
    photos: List<PhotoModeImageUrlModel>,
    downloader: PhotoDownloader,
    countHolder: IntHolder,
    stringHolder: ValueBox<String>
): SrcImageInfo? {
    TraceSection.begin("DownloadEditPostPhotoManager@d4bd.downloadPhotoModeResource$1$1$1")
    val urlList: List<String> = photo.getDisplayImageNoWatermark()?.getUrlList() ?: emptyList()

    val url: String? = urlList.firstOrNull()
    // 本地文件直接使用，不再下载
    if (url != null && u.LJJIII(url, "file://", false)) {
        val path: String = url.substring(7)
        if (FileUtils4.isValidFile(path)) {
            ++successCount.element
            ++progressCount.element
            // Progress is a percentage of all photos, e.g. the 3rd of 4 photos reports 75.0.
            listener.onProgress(progressCount.element * 100.0F / photos.size)

            // Height and width fall back to 0 when the display image is missing.
            val info: SrcImageInfo = SrcImageInfo(
                path,
                photo.getDisplayImageNoWatermark()?.getHeight() ?: 0,
                photo.getDisplayImageNoWatermark()?.getWidth() ?: 0,
                photo.getAltText(),
                null
            )

            TraceSection.end("DownloadEditPostPhotoManager@d4bd.downloadPhotoModeResource$1$1$1")
            return info
        }
    }

    val extension: String
    if (ImageExtensionSetting.isEnabled()) {
        val withoutQuery: String? = if (url != null) a0.LJJLJ(url, '?') else null
        val name: String = withoutQuery ?: ""

        // Suffix match ignores case: a name ending in ".JPEG" yields "JPEG"; no match or a null
        // url gives "png".
        val match: MatchResult? = Regex("(?i)\\.(webp|png|jpe?g|gif|bmp|svg|heic|heif)$").find(name, 0)
        extension = match?.groupValues?.getOrNull(1) ?: "png"
    } else {
        extension = "png"
    }

    val fileName: String = "${HashUtils.hash(url)}.$extension"
    // The download is written under tempName, and the callback receives both names.
    val tempName: String = "$fileName.temp"

    // Suspends until the callback resumes the continuation; its resumed value becomes the result.
    val result: SrcImageInfo? = suspendCoroutine { continuation ->
        PhotoDownloader.download(
            urlList,
            downloader.getSaveDir(),
            tempName,
            PhotoDownloadCallback(
                successCount,
                countHolder,
                stringHolder,
                progressCount,
                listener,
                photos,
                downloader,
                tempName,
                fileName,
                continuation,
                photo
            )
        )
    }

    TraceSection.end("DownloadEditPostPhotoManager@d4bd.downloadPhotoModeResource$1$1$1")
    return result
}

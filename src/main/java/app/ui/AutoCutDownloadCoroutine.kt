/*
 * Downloads the auto-cut album button Lottie JSON to a temporary file and, when a DownloadInfo
 * comes back, copies it over the live file under autoCutLock; the download result is returned
 * unchanged, and an empty autocutLottie path returns success without downloading.
 */
package app.ui

import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.template.TemplateOperationData

public suspend fun autoCutDownloadCoroutine(templateOperationData: TemplateOperationData, resourceUrls: List<String>): Result2<Any?> {
    if (templateOperationData.autocutLottie.isEmpty()) {
        return Result2.success(Unit)
    }
    // Prefixes ["a/", "b/"] with path "x.json" give the main task "a/x.json" and the list [
    // "b/x.json" ]; with no prefixes the main task is the bare path.
    val autoCutTask = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(resourceUrls.firstOrNull() ?: "").append(templateOperationData.autocutLottie))
    val result = TemplateOperationManager.downloadTemplateFile(resourceUrls.drop(1).toList().map { build ->
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(build).append(templateOperationData.autocutLottie))
    }, autoCutTask, "temp_auto_cut_album_button_lottie.json")
    val downloadInfo = result.getOrNull() as DownloadInfo?
    if (downloadInfo != null) {
        // Replace the current lottie file with the downloaded one.
        TemplateOperationManager.autoCutLock.lock()
        // Delete and copy both run while the lock is held, and finally releases it even if either
        // throws.
        try {
            AutoCutSettings.directory.deleteFile(TemplateOperationManager.getLottieFile("auto_cut_album_button_lottie.json"))
            AutoCutSettings.directory.copyFile(downloadInfo.targetFilePath, TemplateOperationManager.getLottieFile("auto_cut_album_button_lottie.json"))
        } finally {
            TemplateOperationManager.autoCutLock.unlock()
        }
    }
    return result
}

/*
 * Downloads the camera tab Lottie JSON to a temporary file and, when a DownloadInfo comes back,
 * replaces the live template_eoy_camera_tab.json under cameraTabLock; an empty lottie path returns
 * success without downloading.
 */
package app.ui

import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.template.TemplateOperationData

public suspend fun cameraTabDownloadCoroutine(templateOperationData: TemplateOperationData, resourceUrls: List<String>): Result2<Any?> {
    if (templateOperationData.lottie.isEmpty()) {
        return Result2.success(Unit)
    }
    val cameraTabTask = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(resourceUrls.firstOrNull() ?: "").append(templateOperationData.lottie))
    val result = TemplateOperationManager.downloadTemplateFile(resourceUrls.drop(1).toList().map { build ->
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(build).append(templateOperationData.lottie))
    }, cameraTabTask, "temp_template_eoy_camera_tab.json")
    // A failed result yields null here, so the live file is left untouched and the failure is
    // still returned to the caller.
    val downloadInfo = result.getOrNull() as DownloadInfo?
    if (downloadInfo != null) {
        // Replace the current lottie file with the downloaded one.
        TemplateOperationManager.cameraTabLock.lock()
        // Holding the lock across delete and copy keeps others using the same lock from seeing the
        // file missing in between.
        try {
            AutoCutSettings.directory.deleteFile(TemplateOperationManager.getLottieFile("template_eoy_camera_tab.json"))
            AutoCutSettings.directory.copyFile(downloadInfo.targetFilePath, TemplateOperationManager.getLottieFile("template_eoy_camera_tab.json"))
        } finally {
            TemplateOperationManager.cameraTabLock.unlock()
        }
    }
    return result
}

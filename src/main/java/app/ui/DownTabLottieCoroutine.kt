/*
 * Downloads a tab Lottie JSON for one strategy type and activity, swaps it into that pair's live
 * path under its lock, and on success stores the lottie path and lastActivityId in the
 * template_operation Keva repo.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.socialbase.downloader.model.DownloadInfo

public suspend fun downTabLottieCoroutine(urls: List<String>, lottie: String, type: StrategyKey, activityId: String, lastActivityId: String) {
    val tabLottie = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(urls.firstOrNull() ?: "").append(lottie))
    val tab = urls.drop(1)
    val finalUrls = tab.map { build ->
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(build).append(lottie))
    }
    // For key "k" and activityId "42" the temporary name is "temp_k_42_tab_lottie.json", so
    // different activities download to different files.
    val targetFile = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("temp_").append(type.key()).append('_').append(activityId).append("_tab_lottie.json"))
    val result = TemplateOperationManager.downloadTemplateFile(finalUrls, tabLottie, targetFile)
    val downloadInfo = result.getOrNull() as DownloadInfo?
    if (downloadInfo != null) {
        // Replace the current lottie file with the downloaded one.
        TemplateOperationManager.getLock(type, activityId).lock()
        try {
            AutoCutSettings.directory.deleteFile(TemplateOperationManager.getLottieJsonPath(type, activityId))
            AutoCutSettings.directory.copyFile(downloadInfo.targetFilePath, TemplateOperationManager.getLottieJsonPath(type, activityId))
        } finally {
            TemplateOperationManager.getLock(type, activityId).unlock()
        }
    }
    // Keys are written only on success, so a failed download leaves the previously stored records
    // in place.
    if (result.isSuccess) {
        Keva.getRepo("template_operation").storeString(TemplateOperationManager.getTabKey(type, activityId), lottie)
        Keva.getRepo("template_operation").storeString(TemplateOperationManager.getActivityIdKey(type, activityId), lastActivityId)
    }
}

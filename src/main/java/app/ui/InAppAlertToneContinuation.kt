/*
 * Fetches the remote in-app alert tone URLs inside a trace section. The first URL is stored under
 * "url_" plus the tone's alert id, and the manager is then asked to download it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.push.impl.alerttone.impl.MessageAlertToneService

// 原文件: MessageAlertToneService.kt
suspend fun MessageAlertToneService.processInAppAlert() {
    TraceSection.begin("MessageAlertToneService@8ee3.processInAppAlert$1")
    try {
        // 获取 in-app 提示音地址
        val remoteUrls = alertToneRepository.value.fetchTones()
        if (remoteUrls != null) {
            // A null or empty list leaves the stored URL and downloads untouched.
            val firstUrl = ListUtils17.firstOrNull(remoteUrls)
            if (firstUrl != null) {
                alertToneManager.value.kevaStore.value.storeString(
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("url_").append(AlertToneType.IN_APP_TONE.alertId)),
                    firstUrl
                )
                alertToneManager.value.downloadToneIfNeeded2(
                    0L,
                    firstUrl,
                    AlertToneType.IN_APP_TONE.alertId,
                    false
                )
            }
        }
    } catch (e: Exception) {
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("downloadInAppMessageNotificationToneIfNeeded() called: error = ").append(e)
        )
    }
    // Reached both after success and after a caught Exception.
    TraceSection.end("MessageAlertToneService@8ee3.processInAppAlert$1")
}

/*
 * Runs an avatar download as two concurrent tasks in the caller's scope that share progress
 * counters and an error holder. It waits for both, then turns the averaged video and static
 * progress into one success or error callback and a report with the elapsed time.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarConfigSetting
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import webcast.data.multi_guest_social_data.Avatar

/**
 * Downloads the avatar resources with two parallel tasks and reports the result.
 */
internal suspend fun downloadFiles(
    scope: CoroutineScope,
    avatar: Avatar,
    callback: AvatarProgressCallback?
) {
    // When this setting equals 1, the callback gets -999 and nothing is downloaded or reported.
    if (MultiGuestAvatarConfigSetting.INSTANCE.value.mockAvatarDownloadFail == 1) {
        callback?.onError(-999)
        return
    }
    val startTime = System.currentTimeMillis()

    val videoProgress = AtomicInteger(0)
    val staticProgress = AtomicInteger(0)
    // Captured by both tasks, which read the current holder when they start
    var specialProgress = AtomicInteger(0)
    var errorMsg = AtomicReference<String>()

    val downloadTask = scope.async {
        runDownloadTask(
            avatar,
            videoProgress,
            staticProgress,
            specialProgress,
            errorMsg,
            callback
        )
    }
    val speakTask = scope.async {
        runSpeakTask(
            avatar,
            videoProgress,
            staticProgress,
            specialProgress,
            errorMsg,
            callback
        )
    }
    // Both tasks must finish before the counters are read, since they write them concurrently.
    awaitAll(downloadTask, speakTask)

    // Integer average of the two counters: 100 and 99 give 199 / 2 = 99, which takes the error
    // path.
    val downloadRatio = (videoProgress.get() + staticProgress.get()) / 2
    // Whole seconds, truncated, so 1999 ms gives 1.
    val costTime = (System.currentTimeMillis() - startTime) / 1000

    if (downloadRatio >= 100) {
        callback?.onSuccess()
        reportDownload("", costTime.toInt(), 0, avatar.avatarId, true)
    } else {
        if (callback != null) {
            // The special counter serves as the error code for both the callback and the report.
            val errorCode = specialProgress.get()
            errorMsg.get()
            callback.onError(errorCode)
        }
        reportDownload(
            errorMsg.get(),
            costTime.toInt(),
            specialProgress.get(),
            avatar.avatarId,
            false
        )
    }
    LiveLogger.info(
        "AvatarResourceManager",
        "downloadFiles progress=$downloadRatio duration=$costTime"
    )
}

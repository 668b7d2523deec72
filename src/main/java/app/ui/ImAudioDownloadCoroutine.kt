package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.IMVoiceMessageUtil

import java.io.File

/**
 * Adds the downloaded file's size to the tracked voice cache size and trims the
 * cache once it exceeds the configured limit, at most once every 15 seconds.
 */
fun runAudioDownload(context: Context, file: File) {
    TraceLogger.beginSection(
        "IMVoiceMessageUtil@2fc5.downloadAudio${'$'}downloadId${'$'}1${'$'}onSuccessed${'$'}1"
    )
    val dirBytes = runCatching { file.length() }.getOrDefault(0L)
    val audioCache = IMVoiceMessageUtil.getAudioCache(context)
    synchronized(IMVoiceMessageUtil) {
        // A negative size means the cache has not been measured yet.
        if (IMVoiceMessageUtil.cacheSizeBytes < 0L) {
            // Measured inside the lock so simultaneous first downloads measure the cache only
            // once.
            IMVoiceMessageUtil.cacheSizeBytes = IMVoiceMessageUtil.calculateCacheSize(audioCache)
        }
        IMVoiceMessageUtil.cacheSizeBytes += dirBytes
    }
    val currentTimeMillis = System.currentTimeMillis()
    // The limit counts megabytes, so 50 becomes 52,428,800 bytes; the Long factors avoid Int
    // overflow.
    val limitBytes = (CacheLimitHolder.locator.value as Number).toInt() * 1024L * 1024L
    if (currentTimeMillis - IMVoiceMessageUtil.lastTrimTime >= 15000L &&
        IMVoiceMessageUtil.cacheSizeBytes > limitBytes
    ) {
        val isTrimming = IMVoiceMessageUtil.isTrimming
        // Only one caller trims at a time; the others skip it rather than wait.
        if (isTrimming.compareAndSet(false, true)) {
            try {
                IMVoiceMessageUtil.trimCache(context)
            } finally {
                // Runs even if trimming throws, so a failed trim cannot block later ones; the
                // 15-second gap counts from the end of the last trim.
                IMVoiceMessageUtil.lastTrimTime = System.currentTimeMillis()
                isTrimming.set(false)
            }
        }
    }
    TraceLogger.endSection(
        "IMVoiceMessageUtil@2fc5.downloadAudio${'$'}downloadId${'$'}1${'$'}onSuccessed${'$'}1"
    )
}

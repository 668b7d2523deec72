package app.ui

import com.bytedance.crash.Npth
import java.util.HashMap
import kotlinx.coroutines.delay

/**
 * Waits for the disk cache TTL, then erases the item from both disk caches.
 * Failures are reported together with the current user id and the item id.
 */
suspend fun DiskExpiryCheckCoroutine(itemId: String) {
    TraceLogger.begin("ViewerListCache\$Companion@33d.startExpiryCheckTask\$2")
    val config = ViewerListDiskCacheExpHolder.EXP_DATA
    // A zero or negative TTL makes delay return at once.
    val diskCacheDelay = config.diskCacheTtlInMs

    // Wait for disk cache TTL
    delay(diskCacheDelay)

    // Erase from disk cache
    try {
        // Both erases share one try, so if the first throws, the second is skipped for this item.
        ViewerListCache.diskCache.value.erase(itemId)
        ViewerListCache.bulletDiskCache.value.erase(itemId)
    } catch (e: Exception) {
        // The thrown message may be null; it is reported as is together with the exception.
        val errorMsg = e.message
        val attrs = HashMap<String, String>()
        attrs.put("author_id", (ServiceLocator31.getAccountService() as AccountService).getCurUserId())
        attrs.put("item_id", itemId)
        Npth.reportBizException(
            "ViewerListCache",
            e,
            errorMsg,
            attrs
        )
    }

    System.currentTimeMillis()
    TraceLogger.end("ViewerListCache\$Companion@33d.startExpiryCheckTask\$2")
}

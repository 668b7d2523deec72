/*
 * Refreshes the manager's photo-mode and video anchor permission overrides from the server, saves
 * them to keva as JSON under the cache key, and sends an update event. The fetch runs on the IO
 * dispatcher. runCatching swallows any exception, including a failed cast of the response, so the
 * trace section always closes.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.ecommerce.anchor.manager.ECShortVideoPermissionManager
import com.ss.android.ugc.aweme.ecommerce.model.AnchorPublishPermissionResponse
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.withContext

internal suspend fun ECShortVideoPermissionManager.anchorPermissionUpdateLambda() {
    TraceLogger.begin("ECShortVideoPermissionManager@ff2d.fetchAnchorPublishPermission\$1")
    runCatching {
        val response = withContext(CoroutineDispatchers.ioDispatcher) {
            anchorPermissionFetchLambda()
        } as AnchorPublishPermissionResponse

        // Only a zero status code changes anything; other codes leave the overrides, the cache and
        // listeners untouched.
        if (response.status_code == 0) {
            anchorPermissionOverride = response.photoModeAnchorPermission
            videoPermissionOverride = response.videoAnchorPermission
            // Null overrides fall back to the defaults in the cached copy only. A null cache key
            // skips saving, but the event is still sent.
            ECShortVideoPermissionManager.getCacheKey()?.let { key ->
                val cached = ECShortVideoPermissionManager.PermissionCacheWrapper(
                    anchorPermissionOverride ?: defaultPhotoPermission,
                    videoPermissionOverride ?: cachedVideoPermission,
                )
                kevaLazy.value.storeString(
                    key,
                    GsonProtectorUtils.toJson(gsonLazy.value, cached),
                )
            }
            pluggableSpi(IEventCenter::class.java)?.sendEvent("ec_anchor_settings_updated", "{}")
        }
    }
    TraceLogger.end("ECShortVideoPermissionManager@ff2d.fetchAnchorPublishPermission\$1")
}

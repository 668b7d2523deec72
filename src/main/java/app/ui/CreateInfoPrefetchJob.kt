/*
 * Requests room-creation info and wraps the outcome in a result stamped with elapsed realtime,
 * holding either the response data or the thrown error. The suspend call opens a trace section,
 * builds the request from the parsed inviter id, stored banner stats and guidance prefs, and
 * closes the trace after either branch.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewNoPermissionOptABSetting
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import webcast.api.room.CreateInfoRequest

object CreateInfoPrefetchJob {

    suspend fun prefetch(inviter: String, liveTogether: Boolean): CreateInfoResult {
        var inviterId = 0L
        // The same label is passed to end below, so the two must stay identical.
        TraceLogger.begin("CreateInfoCache@cc22.preRequest\$2\$1")
        return try {
            // An inviter id that cannot be parsed is ignored and stays 0.
            runCatching {
                inviterId = if (inviter.isNotEmpty()) CastLongProtector.parseLong(inviter) else 0L
            }
            val info = ApiHolder3.getInstance().broadcastRoomApi().getRoomCreateInfo(CreateInfoRequest().apply {
                lastTimeHashtagId = 0L
                // A null stored stat map is sent as an empty map.
                bannerShowStats = PreviewBannerKeys.previewBannerShowKey.value as HashMap<String, String>? ?: hashMapOf()
                bannerClickStats = PreviewBannerKeys.previewBannerClickKey.value as HashMap<String, String>? ?: hashMapOf()
                bannerCloseStats = PreviewBannerKeys.previewBannerCloseKey.value as HashMap<String, String>? ?: hashMapOf()
                isTeen = ServiceLocator22.minorProtectService().isNeedProtectMinor
                this.inviterId = inviterId
                hasEnteredTryMode = GuidancePrefs.enterTryModePref.getValue()
                // Live-together requests ask for banner type 6; all others send 0.
                clientBannerType = if (liveTogether) 6 else 0
                firstOpenGoLivePage = AnchorPreviewNoPermissionOptABSetting.enable() && LayoutInflateManager2.isFalse(GuidancePrefs.firstOpenGoLivePref.getValue()) && AbTestChecker.isEnabled()
            })?.data
            CreateInfoResult(
                SystemClock.elapsedRealtime(),
                null,
                info
            )
        } catch (th: Throwable) {
            // Any throwable from building or sending the request is returned here instead of
            // propagating.
            CreateInfoResult(
                SystemClock.elapsedRealtime(),
                th,
                null
            )
        }.also {
            TraceLogger.end("CreateInfoCache@cc22.preRequest\$2\$1")
        }
    }
}

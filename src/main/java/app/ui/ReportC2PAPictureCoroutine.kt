/*
 * Checks a picture for C2PA AIGC metadata, logs an event, and updates the room switch only when
 * the result differs from lastC2paState. The C2PA SDK is initialized once, guarded by
 * sdkInitialized. Setting isReporting stops useC2PAPicture from falling back to the beauty cache.
 */
package app.ui

import com.bytedance.android.live.adminsetting.RoomSwitchApi
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostBridge

internal suspend fun reportC2PAPictureCoroutine(
    picutrePath: String?,
    finalRoomId: Long
) {
    CoroutineDebug.begin("LiveC2PAManager@fc89.reportUseC2PAPicture$3")
    try {
        if (!C2PAManager.sdkInitialized) {
            ServiceLocator12.get(IHostBridge::class.java).initC2PASdk()
            C2PAManager.sdkInitialized = true
        }
        C2PAManager.isReporting = true
        var isValid = false
        // A null path leaves isValid false and sends no event, so the room is reported as having
        // no AIGC info.
        if (picutrePath != null) {
            isValid = ServiceLocator12.get(IHostBridge::class.java).hasC2PAAIGCInfoInFile(picutrePath)
            val countryCode = ServiceLocator12.get(IHostAppContext::class.java).currentRegionCode()
            EventFactory.createEvent("live_aigc_provenance_metadata").apply {
                putValue(if (isValid) "add" else "delete", "action")
                putValue("greenscreen", "room_type")
                putValue(countryCode, "country_code")
                putValue(System.currentTimeMillis(), "timestamp")
            }.send()
        }
        // Skips the network call when nothing changed. For example, isValid false with
        // lastC2paState false returns here.
        if (isValid == C2PAManager.lastC2paState) return
        ServiceLocator.get().getService(RoomSwitchApi::class.java)
            .updateSwitch(finalRoomId, 18, isValid, 0L).compose(ResponseMapper2())
            .subscribe(ReportC2PAPictureResult(isValid)) { }
    } finally {
        CoroutineDebug.end("LiveC2PAManager@fc89.reportUseC2PAPicture$3")
    }
}

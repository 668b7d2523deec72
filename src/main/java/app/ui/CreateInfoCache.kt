/*
 * Process-wide mutable holder for a prefetched room create info, its pending fetch job and three
 * flags taken from it, shared by the fetch request and the preview query. The flags are cleared
 * only by reset(true).
 */
package app.ui

import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.livesdk.broadcast.TryModeFixAbSetting
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import kotlinx.coroutines.Job

object CreateInfoCache {
    @JvmField
    var cachedInfo: RoomCreateInfo? = null

    @JvmField
    var deferred: DeferredResult? = null

    @JvmField
    var job: Job? = null

    @JvmField
    var showShoppingManage: Boolean? = null

    @JvmField
    var hasAnchorIncentive: Boolean? = null

    @JvmField
    var specialModeType: Int? = null

    @JvmStatic
    fun resolveTryMode(): Int {
        // Only mode type 1 with the setting on is adjusted: it stays 1 when hasEnteredTryMode is
        // false and becomes 0 when that value is true or null.
        return if (specialModeType != null && specialModeType == 1 && TryModeFixAbSetting.enable()) {
            val tryModeEntered = LiveProperties.hasEnteredTryMode
            val result: Boolean? = tryModeEntered.getValue()
            if (result == false) {
                1
            } else {
                0
            }
        } else {
            // Any other type passes through unchanged, and a missing one becomes 0.
            specialModeType ?: 0
        }
    }

    fun reportResult(i: Int, l: Long, s: String) {
        val x: LiveEvent = LiveEventFactory.create(
            "livesdk_broadcast_path_get_room_create_info_from_tools",
            LiveLogSampleConfigSetting.getSAMPLE_100(),
        )
        x.setChannelGlobals()
        x.putValue("normal", "enter_from")
        x.putValue(i, "is_success")
        x.putValue(s, "error")
        x.putValue(l, "duration")
        x.eventLogger()
    }

    fun reset(clearAll: Boolean) {
        cachedInfo = null
        deferred = null
        if (job?.isActive == true) {
            job?.cancel(null)
        }
        // With clearAll false the flags survive, so resolveTryMode still sees the last fetched
        // mode type.
        if (clearAll) {
            showShoppingManage = null
            hasAnchorIncentive = null
            specialModeType = null
        }
    }
}

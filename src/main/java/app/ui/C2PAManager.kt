/*
 * Decides whether a picture used by a sticker should trigger a C2PA provenance report, and
 * launches that report in a coroutine. The state here is shared with reportC2PAPictureCoroutine,
 * which sets sdkInitialized and isReporting, and with BroadcastEffectHandler.setInputEnabled,
 * which resets it.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostC2PACheckSettings
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object C2PAManager {
    @Volatile
    var sdkInitialized: Boolean = false
    var isReporting: Boolean = false
    var lastC2paState = false
    var c2paScope: CoroutineScope? = null
    var lastRoomId: Long? = null
    val pictureList: MutableList<Pair<String, String>> = ArrayList()

    @JvmStatic
    fun useC2PAPicture(roomId: Long?, resourceKey: String?, picutrePath: String?, lifecycleOwner: LifecycleOwner?, dynamicSticker: Boolean) {
        if (!LiveHostC2PACheckSettings.enable() || !ViewUtils.isVideoPageActive() || DataChannelGlobal.get(RoomSwitchFlag::class.java) == true) {
            return
        }
        // Falls back to the last room id. When both are null, it returns without reporting.
        val finalRoomId = roomId ?: lastRoomId ?: return
        lastRoomId = finalRoomId
        // The path is looked up in order: the explicit path, then a stored pair matching
        // resourceKey, then the latest AI beauty cache path, but only while no report has started.
        val path = picutrePath ?: pictureList.find { it.first == resourceKey }?.second ?: if (!isReporting) AiBeautyCache.latestCache()?.path else null
        // A dynamic sticker still reports with an empty path, which leads to an invalid result.
        if (path.isNullOrEmpty() && !dynamicSticker) return
        ViewUtils.removeAll(pictureList) { it.first == resourceKey }
        // Prefers the caller's lifecycle scope. Otherwise it reuses one shared background scope,
        // creating it on first use.
        val scope = lifecycleOwner?.lifecycleScope
            ?: c2paScope ?: CoroutineScope(LiveDispatchers.background).also { c2paScope = it }
        scope.launch { reportC2PAPictureCoroutine(path, finalRoomId) }
    }
}

/*
 * Keeps per-room flags, a first-wins pending code and a string-to-int status map, tied to a
 * lifecycle owner and an optional DataChannel. reset() registers a LiveEndEvent observer and
 * clears the state, and putStatus copies one stored status into a caller's extra map as text.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.room.LiveEndEvent
import com.bytedance.android.livesdk.livesetting.watchlive.player.BlackScreenMonitorSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS568S0100000_6

class RoomEventTracker(val lifecycleOwner: LifecycleOwner, val dataChannel: DataChannel?) {

    var isBlackScreenDetected = false
    var isConnected = false
    var isInteractingAsGuest = false
    var isInteractingAsAudience = false
    var isFullScreen = false
    var isMicOn = false
    var pendingCode = 0
    var isSeiFilterEnabled = false
    val statusMap = mutableMapOf<String, Int>()

    fun reset() {
        // When the setting equals its default, nothing is observed or cleared.
        if (BlackScreenMonitorSetting.enable == BlackScreenMonitorSetting.DEFAULT) return

        dataChannel?.observe(lifecycleOwner, LiveEndEvent::class.java, AwS568S0100000_6(this, 538))
        isBlackScreenDetected = false
        isConnected = false
        isInteractingAsGuest = false
        isInteractingAsAudience = false
        isFullScreen = false
        isMicOn = false
        pendingCode = 0
        statusMap.clear()
    }

    /**
     * Only the first nonzero code is kept until reset sets pendingCode back to 0.
     */
    fun setPendingCodeIfZero(code: Int) {
        if (pendingCode == 0) {
            pendingCode = code
        }
    }

    /**
     * Writes the stored int as a string, for example 3 as "3", or "-1" when the key is absent. Any
     * value already under key in extra is overwritten.
     */
    fun putStatus(key: String, extra: HashMap<String, String>) {
        if (statusMap.containsKey(key)) {
            extra[key] = "${statusMap[key]}"
        } else {
            extra[key] = "-1"
        }
    }
}

/*
 * Reacts to each cast state emission by passing the connection status to a callback. In one
 * experiment group, it also generates a dual-device QR code when the server starts.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDualDeviceQRCodeCacheSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

class CastStateObserver<T>(
    val owner: LifecycleOwner,
    val channel: DataChannel?,
    val callback: Function1<Boolean, Unit>,
) : Consumer {

    override fun accept(state: Any?) {
        TraceLogger.begin("GameService@298.observeCastState\$1")
        // Connection is read from CastStateManager rather than from the emitted state, so the
        // callback gets the holder's current status.
        val connected = CastStateManager.isConnected()
        callback.invoke(connected)
        if (LiveDualDeviceQRCodeCacheSetting.isExperimentGroup && state == CastState.StateServerStart) {
            // A null channel skips QR generation. Because both callbacks are passed as null, no
            // bitmap or error comes back to this observer.
            channel?.let { dc ->
                DualDeviceQRCodeHelper2.generateQrCode(null, null, owner, dc)
            }
        }
        TraceLogger.end("GameService@298.observeCastState\$1")
    }
}

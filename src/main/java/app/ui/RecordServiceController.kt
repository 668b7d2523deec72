/*
 * Tracks a connection to the live record service. Once connected it marks itself running and runs
 * the callback, and stopRecord unbinds and stops that service only while it is running.
 */
package app.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.bytedance.android.livesdk.broadcast.record.service.LiveBroadcastRecordLiveService
import java.util.concurrent.atomic.AtomicBoolean

internal class RecordServiceController(
    private val context: Context,
    private val callback: () -> Unit
) {

    private val isRunning = AtomicBoolean(false)

    /**
     * Created lazily and then reused, so unbindService gets the same ServiceConnection instance
     * that was bound.
     */
    private val connection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                isRunning.set(true)
                callback()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                isRunning.set(false)
            }
        }
    }

    fun stopRecord() {
        // A call made before the service connects, or a repeated call, returns here.
        if (!isRunning.get()) return

        Logger.log("LiveRecord", "RecordServiceController, stopRecord")
        val intent = Intent()
        intent.component = ComponentName(context, LiveBroadcastRecordLiveService::class.java)
        context.unbindService(connection)
        context.stopService(intent)
        isRunning.set(false)
    }
}

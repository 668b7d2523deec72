package app.ui

import android.content.Intent
import android.os.SystemClock
import app.runnable.ScheduledRunnable
import com.bytedance.android.livesdk.broadcast.notification.BroadcastKeepAliveService
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AwS546S0100000_19

class BackgroundLiveTracker(private val fragment: LiveBroadcastFragment) {
    private var backgroundStartMillis: Long = 0L
    private val trackerLazy: LazyValue = LazyFactory.create(AwS546S0100000_19(this, 39))
    private val sharedLazy: LazyValue = LazyFactory.create(AFwS196S0000000_19.`get$arr$`(39))
    private val keepAliveCallback: KeepAppAliveServiceConnection = KeepAppAliveServiceConnection(this)
    private var keepAliveStarted = false

    private val startTask: ScheduledRunnable = ScheduledRunnable(this, 11)
    private val stopTask: ScheduledRunnable = ScheduledRunnable(this, 12)

    fun reportBackgroundDuration(status: String) {
        if (backgroundStartMillis <= 0) {
            return
        }
        LiveEventFactory.createEvent("livesdk_background_live_duration").also { event ->
            event.putValue(EnterParams4.anchorId().toString(), "anchor_id")
            event.putValue(EnterParams4.roomId().toString(), "room_id")
            event.putLongValue(SystemClock.uptimeMillis() - backgroundStartMillis, "duration")
            event.putValue(status, "type")
            event.send()
            backgroundStartMillis = 0L
        }
    }

    fun startKeepAliveService() {
        if (keepAliveStarted) {
            return
        }

        val context = fragment.context ?: return
        if (PushSettings2(context).isEnabled()) {
            return
        }

        // Bind the broadcast keep-alive service; failures are ignored
        try {
            val currentContext = fragment.context
            if (currentContext != null) {
                ApiCallHooks.bindService(
                    currentContext,
                    Intent(currentContext, BroadcastKeepAliveService::class.java),
                    keepAliveCallback,
                    1 or 8 or 64,
                    EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD/IJh/lucBOiiryHprqgooQusTSVS4WCsQv6bkCQFhmm", null)
                )
            }
        } catch (ignored: Exception) {
        }
    }

    companion object {
        @JvmStatic
        fun reportSwitchToBackground(leaveAnchor: Boolean) {
            val room = DataChannelGlobal.shared.query(RoomSetting::class.java) as Room?
            val currentUserId = UserService.getInstance().user().currentUserId
            if (room == null || room.ownerUserId != currentUserId) {
                return
            }

            LiveEventFactory.createEvent("livesdk_switch_to_background").also { event ->
                event.setChannelGlobals()
                event.putRoomId(room.idStr)
                event.putAnchorId(room.ownerUserId.toString())
                event.setLiveType(room.streamType?.let { type -> LiveTypeMapper.toLiveType(type) })
                event.setState(if (leaveAnchor) "anchor_leave" else "anchor_back")
                event.putValue(if (FloatWindowUtils.isSmallWindowShowing) "small_window" else "background", "background_status")
                event.send()
            }
        }
    }
}

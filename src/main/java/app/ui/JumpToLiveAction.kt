/*
 * Function reference bound to a TryModeGoLiveHandler that turns a practice session into a real
 * broadcast for the given Room. It dismisses the progress dialog, records video mode for a room
 * that is not continued, and logs the practice-stay event. It then stores the room and flags in
 * the global data channel, reports, and cleans the session. Last, it either launches go-live
 * directly or switches the running stream over to live.
 */
package app.ui

import android.os.SystemClock
import app.lambda.TimestampRunnable
import com.bytedance.android.livesdk.broadcast.TryModeGoLiveChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveTryModeLaunchBroadcastOptSetting
import com.bytedance.android.livesdk.model.Creator
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.functions.Function1

class JumpToLiveAction(
    receiver: Any?,
) : FunctionReferenceBase(
        arity = 1,
        receiver = receiver,
        owner = TryModeGoLiveHandler::class.java,
        name = "jumpToLive",
        descriptor = "jumpToLive(Lcom/bytedance/android/livesdkapi/depend/model/live/Room;)V",
        descriptorIndex = 0,
    ),
    Function1<Room, Unit> {
    override operator fun invoke(room: Room) {
        // The receiver must be a TryModeGoLiveHandler, otherwise this cast throws a
        // ClassCastException.
        val handler = receiver as TryModeGoLiveHandler
        dismissDialog(handler.progressDialog)
        val endTime = System.currentTimeMillis()
        MainThreadPoster.post(
            TimestampRunnable(
                endTime,
                0,
            ),
        )
        val creator: Creator? = room.creator
        // Video mode is recorded only when a creator is present and roomContinue is 0.
        if (creator != null && creator.roomContinue == 0) {
            LiveModeRecorder.recordMode(LiveMode.VIDEO, handler.dataChannel, room.getId())
        }
        val logEvent = LiveEventFactory.createEvent("livesdk_trymode_practice_stay")
        // stay_duration is the time since practiceStartTime, or -1 if that start time was never
        // set (0 or below). Example: start 10000 and now 25000 gives 15000.
        logEvent.putValue(
            if (GoLiveLoggerHelper.practiceStartTime > 0L) SystemClock.elapsedRealtime() - GoLiveLoggerHelper.practiceStartTime else -1L,
            "stay_duration",
        )
        logEvent.putValue("go_live", "quit_type")
        logEvent.putValue(handler.leaveFrom, "leave_from")
        logEvent.putValue(DataChannelGlobal.instance.get(ZeroStringSetting::class.java), "has_enter_trymode")
        logEvent.putValue(handler.leaveFrom, "leave_from")
        // The countdown type and window are logged only when the session ended because the
        // countdown ran out.
        if (handler.leaveFrom == "countdown_end") {
            logEvent.putValue(handler.countdownType, "countdown_type")
            logEvent.putValue(handler.countdownWindow, "countdown_window")
        }
        logEvent.send()

        val globals = DataChannelGlobal.instance
        globals.store(BooleanLongPairSetting::class.java, Pair(true, room.getId()))
        globals.store(CountdownWindowKey::class.java, 3)
        globals.store(GlobalEnterTimeKey::class.java, System.currentTimeMillis())
        CacheKeyBuilder4.report(
            room = room,
            liveMode = LiveMode.VIDEO,
            dataChannel = handler.dataChannel,
            resumeState = 0,
            fromTryMode = true,
            leaveFrom = handler.leaveFrom,
            entryTag = handler.entryTag,
            countdownType = handler.countdownType,
            countdownWindow = handler.countdownWindow,
        )
        globals.store(RoomSetting::class.java, room)
        DarkDetectFlag.instance.setTimestamp(System.currentTimeMillis())
        LiveSessionCleaner.cleanSession()
        // If either launch option is on, the stream update is skipped and go-live launches
        // directly.
        if (LiveTryModeLaunchBroadcastOptSetting.enable() || AiBeautyCache.currentLaunchFlag()?.enabled == true) {
            handler.launchGoLive()
            return
        }
        // If the stream switches over, the handler is flagged as going live from try mode, and in
        // single-activity hosts every scene but the live one is removed. If it fails, the code
        // falls back to a full launch.
        if (LiveCoreAsyncUtil.updateLiveStreamGoLive(room)) {
            handler.dataChannel.put(TryModeGoLiveChannel::class.java, true)
            if (HostSingleActivityFlag.hostSingleActivityEnabled) {
                val hostScene =
                    ActivityUtils4
                        .resolveHostScene(TuxDialogHelper.resolveContextActivity(handler.context))
                if (hostScene != null) {
                    ActivityUtils4.removeAllScenesExceptLive(hostScene)
                }
            }
        } else {
            // Turns on the current launch flag, if one exists, before falling back to
            // launchGoLive.
            AiBeautyCache.currentLaunchFlag()?.enabled = true
            handler.launchGoLive()
        }
        return
    }
}

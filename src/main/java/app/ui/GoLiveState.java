/*
 * Runs a periodic room ping loop on its own handler thread. Each ping hands the room status and
 * flags to a PingController, then queues message 102 after an interval chosen from live settings,
 * and handling that message sends the next ping. Status starts at 1; startPing and onResume set 2,
 * onPause sets 3 and onStop sets 4, mostly through setStatus, which reports the change and pings
 * at once. onFirstSuccess and onSuccess take results back in: they mark the websocket connected,
 * confirm that the server status matches the local one, and reset the pending-change and retry
 * state.
 */
package app.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.android.livesdk.dataChannel.NotifyServerLiveEndSucceedEvent;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAllModePingIntervalDropSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorPingAnchorWsIntervalSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorPingAnchorWsRetryLimitSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorPingAnchorWsSwitch;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostEnableNetControlSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostNetControlConfig;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostWsMigrationSwitch;
import com.bytedance.android.livesdk.livesetting.broadcast.RoomPingIntervalSetting;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.android.livesdkapi.host.LiveDispatchConfig;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.HashMap;

public final class GoLiveState implements Handler.Callback, PingListener {
    public final boolean isAnchor;
    public boolean mAllowResume;
    public final PingController mController;
    public final long mDefaultInterval;
    public final BPEAHandler mHandler;
    /**
     * True while a status change waits for onSuccess to confirm it; it selects the faster pending
     * interval and is the state-changing flag of timed pings. It is a boxed Boolean that is
     * unboxed on use, so it must never be null.
     */
    public Boolean mIsRoomStateChanging;
    /**
     * Set when onSuccess sees the server status equal mStatus or when retries run out; cleared by
     * startPing and by every setStatus.
     */
    public Boolean mIsRoomStateSame;
    public final HandlerThread mLiveHostStatusServiceHT;
    public LiveMode mLiveMode;
    public LiveRoomCallback3 mLiveRoomExceptionCallback;
    /**
     * Wall-clock milliseconds of the last pause with pingSource 2. A value of 0 means no pause,
     * and resumeBackgroundPing requires it to be positive.
     */
    public long mPauseTime;
    /**
     * Counts state-changing pings sent without confirmation; sendPing compares it with the
     * retry-limit setting.
     */
    public int mRetryCnt;
    /**
     * Derived by setLiveMode from the mode and the drop settings; it lets non-anchor hosts use the
     * setting-based intervals in getPingInterval.
     */
    public boolean mSetting;
    public boolean mStarted;
    public int mStatus;
    /**
     * Makes requestStart report at most once per start/stop cycle; onStop clears it.
     */
    public boolean mStatusChanged;
    /**
     * Set only by onFirstSuccess and never cleared in this class. Both the synchronized flag in
     * sendPing and the websocket interval need it.
     */
    public boolean mWebsocketConnected;

    /**
     * Marks the websocket connected and, when net control is enabled, unregisters the start-room
     * scene control that startPing registered.
     */
    public void onFirstSuccess() {
        Logger26.info("LiveHostWsManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("firstSuccess: ").append(true)));
        this.mWebsocketConnected = true;
        if (LiveHostEnableNetControlSetting.INSTANCE.enable()) {
            ServiceLocator26.get(IHostNetwork.class).unRegisterNetworkControl("biz_live_broadcast_start_room");
        }
    }

    /**
     * Sends one ping through the controller and then schedules the next one.
     */
    public void sendPing(int errorCode, int pingSource, boolean isFirstPlaying, boolean isStateChanging) {
        boolean shouldRecord = MethodIDManager.shouldRecord(202175);
        // Removes any queued 102 first so that only one timed ping waits in the queue at a time.
        this.mHandler.removeMessages(102);
        Logger26.info("LiveHostWsManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("roomStateChange: ").append(isStateChanging).append(", retryCnt: ").append(this.mRetryCnt).append(", isFirstPlaying: ").append(isFirstPlaying)));
        LiveAnchorPingAnchorWsSwitch liveAnchorPingAnchorWsSwitch = LiveAnchorPingAnchorWsSwitch.INSTANCE;
        // Stop treating the ping as a state change once the retry limit is reached
        if (liveAnchorPingAnchorWsSwitch.enableChangeStateWebsocket() && !this.mIsRoomStateSame.booleanValue() && isStateChanging) {
            // Example: with a limit of 3, the first three unconfirmed state-changing pings raise
            // the count to 3. The fourth then stops waiting for confirmation, resets the counter
            // and goes out as an ordinary ping.
            if (this.mRetryCnt >= LiveAnchorPingAnchorWsRetryLimitSetting.INSTANCE.getValue()) {
                this.mIsRoomStateSame = true;
                this.mIsRoomStateChanging = false;
                this.mRetryCnt = 0;
                isStateChanging = false;
            } else {
                this.mRetryCnt++;
            }
        }
        int i = this.mStatus;
        // The second argument is true only when all of these hold: the websocket switch is on,
        // this is not a first ping, a state-changing ping is allowed over the websocket, the host
        // is an anchor or risk migration is enabled, and the websocket is connected.
        this.mController.updateState(isFirstPlaying, liveAnchorPingAnchorWsSwitch.isEnable() && !isFirstPlaying && (!isStateChanging || liveAnchorPingAnchorWsSwitch.enableChangeStateWebsocket()) && (this.isAnchor || LiveHostWsMigrationSwitch.INSTANCE.enableRiskMigration()) && this.mWebsocketConnected, this.mIsRoomStateChanging.booleanValue(), i, errorCode, 0L, pingSource, 0L);
        // Every ping queues the next one according to the status rules in schedulePing.
        schedulePing(pingSource);
        // Flushes only if recording was requested when the call began.
        if (shouldRecord) {
            MethodIDManager.flush();
        }
    }

    /**
     * Drops every queued message, then quits the looper thread; the controller is released only
     * when the websocket switch is on.
     */
    public void release() {
        BPEAHandler bPEAHandler = this.mHandler;
        if (bPEAHandler != null) {
            bPEAHandler.removeCallbacksAndMessages(null);
        }
        HandlerThread handlerThread = this.mLiveHostStatusServiceHT;
        if (handlerThread != null) {
            handlerThread.quit();
        }
        if (LiveAnchorPingAnchorWsSwitch.INSTANCE.isEnable()) {
            this.mController.release();
        }
    }

    public void requestStart() {
        // Acts only before the first start, once per cycle, and from the initial status 1. It
        // sends one non-first, unsynchronized update carrying status 1 without scheduling a ping.
        if (!this.mStarted && !this.mStatusChanged && this.mStatus == 1) {
            this.mStatusChanged = true;
            this.mController.updateState(false, false, false, this.mStatus, 0, 0L, 0, 0L);
        }
    }

    public void resumeBackgroundPing() {
        // Keep pinging from the background only within three minutes of the pause
        if (this.isAnchor && this.mStatus == 3 && ServiceLocator26.get(IHostAppContext.class).isAppBackground()) {
            long j = this.mPauseTime;
            // Example: paused at time t and called at t+120000 ms, this queues message 102 in 15
            // s. At t+180000 or later, or with mPauseTime 0, nothing is queued and timed pings
            // stop.
            if (j > 0 && System.currentTimeMillis() - this.mPauseTime < 180000) {
                ViewUtils5.obtainAndSendMsg(102, 15000L, this.mHandler);
            }
        }
    }

    public void startPing() {
        // A second start before onStop is ignored.
        if (this.mStarted) {
            return;
        }
        // Runs while mStatus is still 1, before it is overwritten with 2.
        requestStart();
        Logger26.info("PingAnchor", "start");
        // Sets the status directly rather than through setStatus, so no status report is sent for
        // the start.
        this.mStatus = 2;
        if (LiveAnchorPingAnchorWsSwitch.INSTANCE.enableChangeStateWebsocket()) {
            this.mIsRoomStateChanging = true;
        }
        this.mIsRoomStateSame = false;
        // Registers the net-control config for the start-room scene; onFirstSuccess unregisters by
        // the start-room scene key.
        if (LiveHostEnableNetControlSetting.INSTANCE.enable()) {
            Logger26.info("HostNetCtrl", "prepare");
            LiveDispatchConfig configByScene = LiveHostNetControlConfig.INSTANCE.getConfigByScene("biz_live_broadcast_start_room");
            if (configByScene != null) {
                Logger26.info("HostNetCtrl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prepare: ").append(GsonProtectorUtils.toJson(GsonProvider.get(), configByScene))));
                ServiceLocator26.get(IHostNetwork.class).registerNetworkControl(configByScene.getSceneName(), configByScene);
            }
        }
        // The first ping passes isFirstPlaying true, which forces the synchronized flag false;
        // mStarted is set only after this ping.
        sendPing(0, 0, true, false);
        this.mStarted = true;
    }

    /**
     * Returns the delay in milliseconds before the next timed ping. A pause uses the 5000 ms
     * default. Anchors, or hosts with mSetting, get the websocket interval when the websocket path
     * is active, or otherwise the room interval setting's values. Every other host gets 5000 ms.
     */
    public long getPingInterval(boolean isPause) {
        Logger26.info("Interval#get", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isPause: ").append(isPause).append(", liveMode: ").append(this.mLiveMode).append(", setting: ").append(this.mSetting)));
        if (isPause) {
            return this.mDefaultInterval;
        }
        if (this.isAnchor || this.mSetting) {
            if (LiveAnchorPingAnchorWsSwitch.INSTANCE.isEnable() && this.mWebsocketConnected) {
                // While a status change is pending, increaseInternal replaces the regular
                // websocket interval.
                if (this.mIsRoomStateChanging.booleanValue()) {
                    return RoomPingIntervalSetting.INSTANCE.increaseInternal();
                }
                // The setting is in seconds; for example, a value of 10 gives 10000 ms.
                return LiveAnchorPingAnchorWsIntervalSetting.INSTANCE.getValue() * 1000L;
            } else if (RoomPingIntervalSetting.INSTANCE.enable()) {
                RoomPingIntervalSetting roomPingIntervalSetting = RoomPingIntervalSetting.INSTANCE;
                // V2 uses decreaseInternal, or the websocket interval for mSetting hosts, once the
                // room is confirmed or the status is 4, and increaseInternal while the room is
                // unconfirmed.
                if (roomPingIntervalSetting.isV2()) {
                    if (this.mStatus == 4 || this.mIsRoomStateSame.booleanValue()) {
                        if (this.mSetting) {
                            return LiveAnchorPingAnchorWsIntervalSetting.INSTANCE.getValue() * 1000L;
                        }
                        return roomPingIntervalSetting.decreaseInternal();
                    }
                    return roomPingIntervalSetting.increaseInternal();
                }
                return roomPingIntervalSetting.decreaseInternal();
            }
        }
        return this.mDefaultInterval;
    }

    public void onPause(int pingSource) {
        Logger26.info("PingAnchor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPause: ").append(pingSource).append(", started: ").append(this.mStarted)));
        if (!this.mStarted) {
            return;
        }
        // Only pingSource 2 records the pause time that background pinging checks.
        if (pingSource == 2) {
            this.mPauseTime = System.currentTimeMillis();
        }
        // Moves to status 3 and pings, unless the status is still 1.
        if (this.mStatus != 1) {
            setStatus(3, 0, pingSource);
        }
    }

    public void onResume(int pingSource) {
        // mAllowResume lets a resume through before start; it is false from the constructor, and
        // this class never changes it.
        if (!this.mStarted && !this.mAllowResume) {
            return;
        }
        // Clearing the pause time keeps resumeBackgroundPing from acting on a stale pause.
        this.mPauseTime = 0L;
        setStatus(2, 0, pingSource);
    }

    /**
     * Handles a room status returned from the server. A match with mStatus marks the room state
     * the same and, with the state-change websocket on, ends the pending change and restarts the
     * timer. Status 4 fires the end event and onEnd in both branches, but only when a callback was
     * stored by onStop.
     */
    public void onSuccess(int roomStatus) {
        Logger26.info("LiveHostWsManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSuccess: ").append(roomStatus).append("vs mStatus: ").append(this.mStatus)));
        boolean sameStatus = this.mStatus == roomStatus;
        if (sameStatus) {
            this.mIsRoomStateSame = true;
            LiveRoomCallback3 liveRoomCallback = this.mLiveRoomExceptionCallback;
            if (roomStatus == 4) {
                if (liveRoomCallback != null) {
                    DataChannelGlobal.INSTANCE.notifyEvent(NotifyServerLiveEndSucceedEvent.class);
                    this.mLiveRoomExceptionCallback.onEnd();
                }
            }
            if (LiveAnchorPingAnchorWsSwitch.INSTANCE.enableChangeStateWebsocket()) {
                this.mIsRoomStateChanging = false;
                this.mRetryCnt = 0;
                // Removing the queued 102 before rescheduling keeps a single timer, now on the
                // regular interval because mIsRoomStateChanging is false.
                this.mHandler.removeMessages(102);
                schedulePing(0);
            }
        }
        // The server reports the end while the local status differs; the same end event and
        // callback fire.
        if (roomStatus == 4 && !sameStatus) {
            LiveRoomCallback3 liveRoomCallback2 = this.mLiveRoomExceptionCallback;
            if (liveRoomCallback2 != null) {
                DataChannelGlobal.INSTANCE.notifyEvent(NotifyServerLiveEndSucceedEvent.class);
                this.mLiveRoomExceptionCallback.onEnd();
            }
        }
    }

    /**
     * Queues the next 102 according to status. Status 2 always queues one. Status 3 in the
     * foreground uses the 5000 ms pause default, in the background defers to resumeBackgroundPing,
     * and with pingSource 2 falls through to resumeBackgroundPing for anchors. Status 1 queues
     * only in third-party mode, and status 4 queues nothing.
     */
    public void schedulePing(int pingSource) {
        int i = this.mStatus;
        if (i != 2) {
            if (i != 3) {
                if (i == 1 && this.mLiveMode == LiveMode.THIRD_PARTY) {
                    ViewUtils5.obtainAndSendMsg(102, getPingInterval(false), this.mHandler);
                    return;
                }
            } else if (pingSource != 2) {
                if (ServiceLocator26.get(IHostAppContext.class).isAppBackground()) {
                    resumeBackgroundPing();
                    return;
                } else {
                    ViewUtils5.obtainAndSendMsg(102, getPingInterval(this.mStatus == 3), this.mHandler);
                    return;
                }
            }
        } else {
            // Status is 2 here, so the non-pause interval applies.
            ViewUtils5.obtainAndSendMsg(102, getPingInterval(this.mStatus == 3), this.mHandler);
            return;
        }
        if (this.isAnchor && this.mStatus == 3) {
            resumeBackgroundPing();
        }
    }

    /**
     * Stores the mode and derives mSetting: screen record follows the game-mode flag, voice
     * follows the general drop flag, and every other mode gives false.
     */
    public void setLiveMode(LiveMode liveMode) {
        this.mLiveMode = liveMode;
        boolean z;
        switch (liveMode) {
            case SCREEN_RECORD:
                z = LiveAllModePingIntervalDropSetting.INSTANCE.enableGameMode();
                break;
            case LIVE_VOICE:
                z = LiveAllModePingIntervalDropSetting.INSTANCE.isEnable();
                break;
            default:
                z = false;
                break;
        }
        this.mSetting = z;
    }

    // Message 102 triggers the next ping
    @Override
    public final boolean handleMessage(Message msg) {
        if (102 == msg.what) {
            // Timed pings are never first pings and carry the current pending-change flag.
            sendPing(0, 0, false, this.mIsRoomStateChanging.booleanValue());
        }
        // Returning true marks every message as handled, so the handler's own handleMessage does
        // not run.
        return true;
    }

    public void onStop(int errorCode, LiveRoomCallback3 liveRoom) {
        // Cancels the timer and clears both start flags before reporting status 4, so startPing
        // and requestStart can run again later. The stored callback lets onSuccess call onEnd once
        // the server confirms the end.
        this.mHandler.removeMessages(102);
        this.mStarted = false;
        this.mStatusChanged = false;
        this.mLiveRoomExceptionCallback = liveRoom;
        setStatus(4, errorCode, 0);
    }

    /**
     * Reports the transition, stores the new status and pings at once. The ping is marked
     * state-changing only when the status actually differs; for example, onResume while already at
     * 2 pings with the flag false.
     */
    public void setStatus(int newStatus, int code, int pingSource) {
        HashMap hashMap = new HashMap();
        hashMap.put("room_status", Integer.valueOf(newStatus));
        hashMap.put("code", Integer.valueOf(code));
        hashMap.put("pingSource", Integer.valueOf(pingSource));
        ErrorReporter18.report(0, "ttlive_broadcast_action_all", hashMap);
        Logger26.info("PingAnchor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setStatus: ").append(newStatus)));
        boolean z = newStatus != this.mStatus;
        this.mStatus = newStatus;
        // Every status change discards earlier confirmation, so onSuccess has to confirm again.
        this.mIsRoomStateSame = false;
        if (LiveAnchorPingAnchorWsSwitch.INSTANCE.enableChangeStateWebsocket()) {
            this.mIsRoomStateChanging = z;
            this.mRetryCnt = 0;
        }
        sendPing(code, pingSource, false, z);
    }

    public GoLiveState(PingController controller, boolean isAnchor) {
        this.mRetryCnt = 0;
        this.mAllowResume = false;
        this.mSetting = false;
        this.mLiveMode = null;
        this.mPauseTime = 0L;
        this.mIsRoomStateSame = false;
        this.mIsRoomStateChanging = false;
        this.mWebsocketConnected = false;
        HandlerThread handlerThread = new HandlerThread("LiveHostStatusService");
        this.mLiveHostStatusServiceHT = handlerThread;
        this.mStatus = 1;
        this.mStatusChanged = false;
        // The thread must be started before getLooper is called; handler callbacks then run on
        // this thread.
        handlerThread.start();
        this.mHandler = new BPEAHandler(this.mLiveHostStatusServiceHT.getLooper(), this);
        this.isAnchor = isAnchor;
        this.mDefaultInterval = 5000L;
        this.mController = controller;
        // Registers itself with the controller only after every field is set.
        controller.setListener(this);
    }
}

/*
 * Decides the starting performance downgrade level for a live room and manages the runnables it
 * schedules on the main thread. check acts once per instance: it logs the battery temperature and
 * the fps recorded for the previous room, then keeps the normal level or jumps straight to the
 * high level, reporting the jump through an event and the level-change handler. start posts the
 * upgrade runnable after five seconds, and destroy removes both runnables and re-enables setting
 * logs. The static lastRoomFps carries an fps value across instances.
 */
package app.ui;

import Y.AObjectS379S0100000_17;
import Y.AObjectS523S0100000_17;
import Y.ARunnableS102S0100000_17;
import Y.ARunnableS111S0100000_26;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DowngradeTrigger2 implements DowngradeStrategy2 {
    /**
     * This field is shared by all instances. A value of -1 means no fps is recorded, and check
     * treats that the same as a non-serious fps.
     */
    public static int lastRoomFps = -1;
    public final DataChannel channel;
    public RoomFunctionHandle currentMessage;
    public DeviceLevel currentLevel;
    public boolean destroyed;
    public final ARunnableS102S0100000_17 upgradeRunnable;
    public final Function2<DeviceLevel, DeviceLevel, Unit> levelChangeHandler;
    public final Function0<Integer> memberCountProvider;
    public boolean initialized;
    public boolean started;
    public final ARunnableS111S0100000_26 checkRunnable;
    /**
     * This value is read once, at construction, from the scalable downgrade setting.
     */
    public final long upgradeIntervalMs;
    public long lastCheckTime;
    /**
     * onResume stores the elapsed-realtime clock here, and onPause sets it to -1.
     */
    public long pauseStartTime;

    /**
     * Each runnable is built with this trigger and a fixed int argument. start posts the upgrade
     * runnable, and destroy removes both runnables.
     */
    public DowngradeTrigger2(DataChannel dataChannel, AObjectS523S0100000_17 function2, AObjectS379S0100000_17 function0) {
        this.channel = dataChannel;
        this.levelChangeHandler = function2;
        this.memberCountProvider = function0;
        this.currentLevel = DeviceLevel.LEVEL_NORMAL;
        this.upgradeIntervalMs = ScalableDowngradeSetting.INSTANCE.upgradeIntervalMs();
        this.upgradeRunnable = new ARunnableS102S0100000_17(this, 8);
        this.checkRunnable = new ARunnableS111S0100000_26(this, 18);
    }

    @Override
    public final void check() {
        // Once initialized is true, later calls do nothing, so the starting level is decided only
        // once.
        if (!this.initialized) {
            float f = DeviceTemperatureStats.INSTANCE.batteryTemperature;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("batteryTemperature: ");
            newBuilder.append(f);
            newBuilder.append(", lastRoomFps: ");
            newBuilder.append(lastRoomFps);
            AppLogger4.log("PerfDowngradeTrigger", StringBuilderUtils.build(newBuilder));
            ScalableDowngradeSetting scalableDowngradeSetting = ScalableDowngradeSetting.INSTANCE;
            // Start at the high level only when the battery is hot or the last room ran at a serious fps
            if (!(f > scalableDowngradeSetting.hotTemperature())) {
                // Example: if levelSeriousFpsEnd is 20, a last fps of 25 or -1 keeps the normal
                // level, while 15 falls through to the high level.
                int levelSeriousFpsEnd = scalableDowngradeSetting.levelSeriousFpsEnd();
                int i = lastRoomFps;
                if (i < 0 || i > levelSeriousFpsEnd) {
                    // Both arguments are the normal level, which tells the handler that no change
                    // occurred.
                    this.levelChangeHandler.invoke(DeviceLevel.LEVEL_NORMAL, DeviceLevel.LEVEL_NORMAL);
                    this.initialized = true;
                    return;
                }
            }
            this.currentLevel = DeviceLevel.LEVEL_HIGH;
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("level: Init to ");
            newBuilder2.append(this.currentLevel);
            StringBuilderUtils.build(newBuilder2);
            Map<String, Object> mapCtx = CommonParams.params;
            // Setting logs stay disabled from here until destroy turns them back on.
            scalableDowngradeSetting.setDisableLog(true);
            EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_scalable_downgrade_change");
            eventLog.setDataChannelLogs(this.channel);
            DeviceLevel deviceLevel = DeviceLevel.LEVEL_NORMAL;
            eventLog.putValue(deviceLevel.ordinal(), "from_level");
            eventLog.putValue(this.currentLevel.ordinal(), "to_level");
            eventLog.putValue(this.currentLevel.ordinal(), "member_count");
            eventLog.putValue(lastRoomFps, "fps");
            eventLog.putValue(0, "msg_qps");
            eventLog.putValue(0, "last_level_duration");
            eventLog.putFloat(f, "battery_temperature");
            eventLog.eventLogger();
            // The handler hears about the move from normal to high only after the event has been
            // sent.
            this.levelChangeHandler.invoke(deviceLevel, this.currentLevel);
            this.initialized = true;
        }
    }

    @Override
    public final DeviceLevel getCurrentLevel() {
        return this.currentLevel;
    }

    @Override
    public final Map<DeviceLevel, Long> getLevelDurations() {
        return null;
    }

    @Override
    public final void destroy() {
        this.destroyed = true;
        ScalableDowngradeSetting.INSTANCE.setDisableLog(false);
        // Removing the callbacks stops an already-posted runnable from running after destroy.
        MainThreadHandler.removeCallbacks(this.checkRunnable);
        MainThreadHandler.removeCallbacks(this.upgradeRunnable);
    }

    @Override
    public final void onPause() {
        this.pauseStartTime = -1L;
    }

    @Override
    public final void onResume() {
        this.pauseStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void setMessage(RoomFunctionHandle message) {
        this.currentMessage = message;
    }

    @Override
    public final void start() {
        // These guards make repeated start calls harmless and stop any scheduling after destroy.
        if (!this.destroyed && !this.started) {
            this.started = true;
            MainThreadHandler.postDelayed(this.upgradeRunnable, 5000L);
        }
    }
}

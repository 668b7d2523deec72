/*
 * Each method first answers neutrally for null inputs (zero delay, or animation kept) and logs a
 * warning, then reads LowerEndDeviceDowngradeConfig from the data channel via cd0 with
 * LowerEndConfigKey. The config takes effect only when it is present, the global switch for that
 * touch level is on and its roomId equals room.getId(). Both delay methods share one rule: a
 * negative baseline makes the real-load value the delay itself, otherwise the real-load value is
 * an elapsedRealtime instant and the delay is the time left until it, or zero once it has passed.
 * Each result is logged at debug level before it returns.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Computes load delays and animation switches for short and mid touch cards on low-end devices.
 */
public final class LowerEndDeviceDowngradeHelper {

    private static final String TAG = "LowerEndDeviceDowngradeHelper";

    /**
     * The neutral result; the delay methods widen this int to long, and 0 means load without
     * waiting.
     */
    public static final int DEFAULT_DELAY = 0;

    /**
     * Example: switch on, matching room, baseline 0, real load 5000 and elapsedRealtime 3200 give
     * 1800; at now 6000 the instant has passed and 0 is returned.
     */
    public static long calculateDelayTimeForMidTouch(Room room, DataChannel dataChannel) {
        if (dataChannel == null || room == null) {
            Logger.warn(TAG, StringBuilderOpt.build(StringBuilderOpt.newBuilder()
                    .append("low device -> calculateDelayTimeForMidTouch is invoked and return 0 and dataChannel is ")
                    .append(dataChannel)
                    .append(" room is ")
                    .append(room)));
            return DEFAULT_DELAY;
        }
        LowerEndDeviceDowngradeConfig lowerEndDeviceDowngradeConfig = dataChannel.cd0(LowerEndConfigKey.class);
        long loadDelay = DEFAULT_DELAY;
        // Read once so the comparison and the subtraction use the same instant; elapsedRealtime
        // counts from boot and is not moved by wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        if (lowerEndDeviceDowngradeConfig != null && lowerEndDeviceDowngradeConfig.globalSwitchForMidTouchDegradation && lowerEndDeviceDowngradeConfig.roomId == room.getId()) {
            // Only the baseline's sign matters: baseline -1 with real load 300 returns 300
            // whatever the current time.
            if (lowerEndDeviceDowngradeConfig.baselineTimestampForMidTouch < 0){
                loadDelay = lowerEndDeviceDowngradeConfig.realLoadTimestampForMidTouch;
            } else if (lowerEndDeviceDowngradeConfig.realLoadTimestampForMidTouch > now) {
                loadDelay = lowerEndDeviceDowngradeConfig.realLoadTimestampForMidTouch - now;
            }
        }
        Logger.debug(TAG, StringBuilderOpt.build(StringBuilderOpt.newBuilder()
                .append("low device -> calculateDelayTimeForMidTouch is invoked and return ")
                .append(loadDelay)));
        return loadDelay;
    }

    /**
     * value is compared with the config's sub switch; a non-zero match returns 0 before the room
     * id or the global switch is checked.
     */
    public static long calculateDelayTimeForShortTouch(DataChannel dataChannel, Room room, int value) {
        if (dataChannel == null || room == null) {
            Logger.warn(TAG, StringBuilderOpt.build(StringBuilderOpt.newBuilder()
                    .append("low device -> calculateDelayTimeForShortTouch is invoked and return 0 and dataChannel is ")
                    .append(dataChannel)
                    .append(" room is ")
                    .append(room)));
            return DEFAULT_DELAY;
        }
        LowerEndDeviceDowngradeConfig lowerEndDeviceDowngradeConfig = dataChannel.cd0(LowerEndConfigKey.class);
        // A sub switch of 0 never matches, so a caller passing 0 cannot take this early exit.
        if (lowerEndDeviceDowngradeConfig != null && lowerEndDeviceDowngradeConfig.subSwitchForShortTouchDegradation != 0 && lowerEndDeviceDowngradeConfig.subSwitchForShortTouchDegradation == value) {
            return DEFAULT_DELAY;
        }
        long now = SystemClock.elapsedRealtime();
        long loadDelay = DEFAULT_DELAY;
        // Applies the mid-touch delay rule to the short-touch fields.
        if (lowerEndDeviceDowngradeConfig != null && lowerEndDeviceDowngradeConfig.globalSwitchForShortTouchDegradation && lowerEndDeviceDowngradeConfig.roomId == room.getId()) {
            if (lowerEndDeviceDowngradeConfig.baselineTimestampForShortTouch < 0) {
                loadDelay = lowerEndDeviceDowngradeConfig.realLoadTimestampForShortTouch;
            } else if (lowerEndDeviceDowngradeConfig.realLoadTimestampForShortTouch > now) {
                loadDelay = lowerEndDeviceDowngradeConfig.realLoadTimestampForShortTouch - now;
            }

        }
        Logger.debug(TAG, StringBuilderOpt.build(StringBuilderOpt.newBuilder()
                .append("low device -> calculateDelayTimeForShortTouch is invoked and return ")
                .append(loadDelay)));
        return loadDelay;
    }

    /**
     * targetName only guards entry and appears in the logs; a null or empty name returns false,
     * just like a missing channel or room.
     */
    public static boolean disableAnimationForShortTouch(Room room, DataChannel dataChannel, String targetName) {
        if (targetName == null || targetName.length() == 0 || dataChannel == null || room == null) {
            Logger.warn(TAG, StringBuilderOpt.build(StringBuilderOpt.newBuilder()
                    .append("low device -> disableAnimationForShortTouch is invoked for ")
                    .append(targetName)
                    .append(" and return false due to dataChannel is ")
                    .append(dataChannel)
                    .append(" room is ")
                    .append(room)));
            return false;
        }
        LowerEndDeviceDowngradeConfig lowerEndDeviceDowngradeConfig = dataChannel.cd0(LowerEndConfigKey.class);
        // All four conditions must hold: a config for another room keeps animation enabled even
        // when its flag is true.
        boolean disable = lowerEndDeviceDowngradeConfig != null
                && lowerEndDeviceDowngradeConfig.globalSwitchForShortTouchDegradation
                && lowerEndDeviceDowngradeConfig.roomId == room.getId()
                && lowerEndDeviceDowngradeConfig.disableAnimationForShortTouch;
        Logger.debug(TAG, StringBuilderOpt.build(StringBuilderOpt.newBuilder()
                .append("low device -> disableAnimationForShortTouch is invoked for ")
                .append(targetName)
                .append(" and return ")
                .append(disable)));
        return disable;
    }

}

/*
 * Throttled check that creates the cross-room channel when the multi-host service is attached but
 * reports no valid cross session. A ConfigKeys timestamp records the last attempt, and the
 * reentrant interval setting limits how often the check may proceed. Each early exit logs a
 * numbered case.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostCrossSessionReentrantIntervalSetting;

public final class CrossArchSessionChecker {
    public static final int NONE = 0;

    public static void checkAnchorSession(String str) {
        // Case 1: if the service is not attached, the timestamp is left unchanged, so the next
        // call is not held back by the interval.
        if (!MultiHostServiceLocator.getMultiHostService().isAttached()) {
            LiveLog.info("MultiHostSessionRechargeHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("checkAnchorSessionForCrossArch").append(", return by case 1, isAttached = false")));
            return;
        }
        ObservableValue<Long> observableValue = ConfigKeys.lastCrossSessionCheckTime;
        // Only retry once the configured reentrant interval has elapsed since the last check.
        if (TimeHelper.now() - observableValue.get() >= LiveCoHostCrossSessionReentrantIntervalSetting.INSTANCE.getValue()) {
            // The timestamp is stored before validity is checked, so even a call that finds a
            // valid session starts a new interval. For example, with an interval of 60000 and a
            // last check at 100000, a call at 130000 exits by case 2 and a call at 160000
            // proceeds.
            observableValue.set(TimeHelper.now());
            if (MultiHostServiceLocator.getMultiHostService().isCrossSessionValid(0L)) {
                LiveLog.info("MultiHostSessionRechargeHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("checkAnchorSessionForCrossArch").append(", return by case 3, isCrossSessionValid = true")));
                return;
            }
            // The same source string is passed to channel creation and reported as the source
            // param of the cross_create_channel_reentrant event.
            MultiHostServiceLocator.getMultiHostService().createCrossChannel(str);
            BaseLogEventBuilder event = new LogEventBuilder();
            event.addParam(str, "source", true);
            event.report("cross_create_channel_reentrant");
            return;
        }
        // Case 2: the interval has not elapsed, so the method only logs.
        LiveLog.info("MultiHostSessionRechargeHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("checkAnchorSessionForCrossArch").append(", return by case 2, check interval limit")));
    }
}

/*
 * Time helpers for pin and subathon displays. They shift a target time by the gap between the
 * local clock and a given now, format a duration as three colon-separated fields, and map status
 * codes to labels.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.subscription.LiveSubathonSetting;

import kotlin.text.a0;

public final class PinTimeUtils {
    public static final int DEFAULT_STATUS = 0;

    public static long alignTime(long targetTime, long nowTime, boolean useSocketTimeAlignGap) {
        // The local clock is divided by 1000 to get seconds. Example: local 1,000,100 and nowTime
        // 1,000,000 give a gap of 100.
        long gap = (Clock.nowMillis() / 1000) - nowTime;
        // When the flag is set, a gap below the configured minimum counts as noise and the target
        // is returned unchanged.
        if (useSocketTimeAlignGap && Math.abs(gap) < LiveSubathonSetting.INSTANCE.getValue().getTimeAlignMinGap()) {
            return targetTime;
        }
        // A gap above the configured maximum is also ignored, whatever the flag.
        if (Math.abs(gap) > LiveSubathonSetting.INSTANCE.getValue().getTimeAlignMaxGap()) {
            return targetTime;
        }
        // Example: target 500 with gap 100 gives 400. A result below 0 is clamped to 0.
        return Math.max(targetTime - gap, 0);
    }

    public static String formatDuration(long ms) {
        long hours = DurationJvm.toHours(ms, TimeUnit2.HOURS);
        int minutes = DurationJvm.minutesOfHour(ms);
        int seconds = DurationJvm.secondsOfMinute(ms);
        DurationJvm.millisOfSecond(ms);
        return StringBuilderUtils.buildString(StringBuilderUtils.obtain()
                .append(a0.LJJJJI(2, String.valueOf(hours)))
                .append(':')
                .append(a0.LJJJJI(2, String.valueOf(minutes)))
                .append(':')
                .append(a0.LJJJJI(2, String.valueOf(seconds))));
    }

    /**
     * Codes 0, 1 and 2 get their own labels. null, 3 and any other value all give "not_set".
     */
    public static String statusToString(Integer status) {
        if (status == null) {
            return "not_set";
        } else if (status == 0) {
            return "not_start";
        } else if (status == 1) {
            return "on_going";
        } else if (status == 2) {
            return "suspended";
        } else if (status == 3) {
            return "not_set";
        } else {
            return "not_set";
        }
    }
}

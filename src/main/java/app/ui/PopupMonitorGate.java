/*
 * Decides whether popup monitoring runs, and whether an item is ignored. It reads a replaceable
 * config plus a start time and gate flag captured once at class load. shouldSkip checks the
 * enabled flag, then the day window measured from that start time, and reports a skip reason when
 * asked. shouldIgnore matches a name against the config's ignore set for the given type and a
 * built-in default list.
 */
package app.ui;

import com.ss.android.ugc.aweme.data.PopupMonitorConfig;

import java.util.Set;

public final class PopupMonitorGate {
    /**
     * Not final: it starts from the factory defaults and can be reassigned, and every check reads
     * the current value.
     */
    public static PopupMonitorConfig config;
    public static final long startTime;
    public static final Boolean gateEnabled;

    static {
        config = PopupMonitorConfigFactory.createDefaultConfig();

        startTime = ColdStartChecker.getStartTime();
        gateEnabled = ColdStartChecker.isGateEnabled();
    }

    public static boolean isWithinLimitDays() {
        // A limit of -1 turns off the day window.
        if (config.limitDays == -1) {
            return true;
        }
        long timeNow = System.currentTimeMillis();
        // Elapsed days are floored. For example, 2.5 days becomes 2, which passes a limit of 7
        // because 2 < 7; after 7 full days the check fails.
        double diffDays = Math.floor((double)(timeNow - startTime) / 86400000.0);
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Actual days is ").append(diffDays).append(" and current time: ").append(startTime <= timeNow));
        PopupReporter.INSTANCE.getClass();
        // A start time later than now fails the window.
        if (startTime <= timeNow && diffDays < (double)config.limitDays) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isWithinFeedVv(int feedVv) {
        // gateEnabled is a boxed Boolean that is unboxed here. A feedVv equal to the limit still
        // passes.
        if (gateEnabled && feedVv <= config.feedTrackPageVV) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The argument only controls reporting. A disabled config reports 2, being outside the day
     * window reports 1, and the return value is the same either way.
     */
    public static boolean shouldSkip(boolean method) {
        if (!config.isEnabled) {
            PopupReporter.INSTANCE.getClass();
            if (method) {
                PopupReporter.reportSkip(2);
            }
            return true;
        } else if (!isWithinLimitDays()) {
            PopupReporter.INSTANCE.getClass();
            if (method) {
                PopupReporter.reportSkip(1);
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean shouldIgnore(String param, PopupType6 type) {
        // A match in either the config set or the built-in set is enough. Any type without a case
        // here returns false.
        switch (type) {
            case ACTIVITY:
                Set ignoreActivities = config.ignoreActivities;
                if (ignoreActivities.contains(param) || DefaultIgnoreLists.ACTIVITIES.contains(param)) {
                    return true;
                }
                break;
            case SMART_ROUTER:
                Set ignoreRouter = config.ignoreRouters;
                if (ignoreRouter.contains(param) || DefaultIgnoreLists.ROUTERS.contains(param)) {
                    return true;
                }
                break;
            case POPUP:
                Set ignorePopups = config.ignorePopups;
                if (ignorePopups.contains(param) || DefaultIgnoreLists.POPUPS.contains(param)) {
                    return true;
                }
                break;
        }

        return false;
    }
}

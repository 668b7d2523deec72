/*
 * Turns a strategy name plus selection details into a short reason string. It first maps the name
 * to an internal type and then branches per type; any path that matches no branch returns
 * "default".
 */
package app.ui;

/**
 * 选档结果原因解析
 */
public final class QualityReasonResolver {

    private static final int STRATEGY_MANUAL = 0;
    private static final int STRATEGY_PROBE = 1;
    private static final int STRATEGY_BUSINESS = 2;
    private static final int STRATEGY_GEARSHIFT = 3;
    private static final int STRATEGY_DEFAULT = 4;

    public static String resolveReason(GearInfo baseResult, ProbeParams params, String strategyName, int shiftType) {
        int type = -1;
        // An unknown name leaves type at -1 and ends in "default"; a null name throws, as a switch
        // on a null String does.
        switch (strategyName) {
            case "manual":
                type = STRATEGY_MANUAL;
                break;
            case "probe":
                type = STRATEGY_PROBE;
                break;
            case "business":
                type = STRATEGY_BUSINESS;
                break;
            case "gearshift":
                type = STRATEGY_GEARSHIFT;
                break;
            case "default":
                type = STRATEGY_DEFAULT;
                break;
        }
        switch (type) {
            case STRATEGY_MANUAL:
                // The manual checks run in order: an applied manual probe comes before auto
                // downgrade, which needs both degradationEnable and autoDowngrade. baseResult is
                // read only in this case.
                if (baseResult.manualLevelSource == ManualProbeState.MANUAL_PROBE_APPLY) {
                    // 手动测速结果已应用
                    return "manual_speedtest";
                }else if (baseResult.degradationEnable && baseResult.autoDowngrade) {
                    return "auto_downgrade";
                } else {
                    return "selected";
                }
            case STRATEGY_PROBE:
            case STRATEGY_BUSINESS:
                // Probe and business share this logic; params other than MANUAL or AUTO fall
                // through to "default".
                if (params == ProbeParams.MANUAL) {
                    // 手动测速
                    return "manual_speedtest";
                } else if (params == ProbeParams.AUTO) {
                    // 自动测速
                    return "auto_speedtest";
                }
                break;
            case STRATEGY_GEARSHIFT:
                // Only shiftType 0 and 1 have reasons; any other value gives "default".
                if (shiftType == 0) {
                    return "auto_downgrade";
                } else if (shiftType == 1) {
                    return "auto_upgrade";
                }
                break;
            case STRATEGY_DEFAULT:
                break;
        }
        return "default";
    }
}

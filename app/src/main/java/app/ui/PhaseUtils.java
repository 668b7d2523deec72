/*
 * Converts a nullable status to a power-of-two phase code, and turns phase codes into phase names.
 */
package app.ui;

public final class PhaseUtils {
    /**
     * Maps -1 to 1, 0 to 2, 1 to 4 and 2 to 8; null and any other value give 1.
     */
    public static final int toPhaseCode(final Integer status) {
        if (status != null) {
            if (status.intValue() == -1 || status == null) {
                return 1;
            }
            if (status.intValue() == 0) {
                return 2;
            }
            if (status.intValue() == 1) {
                return 4;
            }
            if (status.intValue() == 2) {
                return 8;
            }
        }
        return 1;
    }
    
    /**
     * Example: status 1 gives code 4, which names "preheat"; codes other than 1, 2, 4 and 8 give
     * "unknown".
     */
    public static final String toPhaseName(final int code) {
        if (code == 1) {
            return "normal";
        }
        if (code == 2) {
            return "end";
        }
        if (code == 4) {
            return "preheat";
        }
        if (code != 8) {
            return "unknown";
        }
        return "launch";
    }
}

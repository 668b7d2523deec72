/*
 * Decides whether a link status may be replaced, logging every check.
 */
package app.ui;

public final class CohostStateHelper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Force always allows it; otherwise the new value must be strictly greater, so 2 to 2 or 3 to
     * 1 is refused.
     */
    public static boolean canUpdateState(LinkStatus curState, LinkStatus newState, boolean force) {
        LogUtils.info("MultiHostStateHelper", "checkUpdateState, curState = " + curState + ", newState = " + newState + ", force = " + force + ", source=" + "MultiHostCrossAdapter");
        if (force || newState.getValue() > curState.getValue()) {
            return true;
        }
        return false;
    }
}

/*
 * Static popup state shared by IncentivePopupListener callbacks; currentState starts at 5, the
 * same value focus and schema resets restore.
 */
package app.ui;

public final class IncentivePopupState {
    public static final IncentivePopupState INSTANCE = new IncentivePopupState();
    public static boolean isDismissed = false;
    public static int lastOffset = 0;
    public static long lastReportTime = 0;
    public static float popupHeight;
    public static int currentState = 5;
}
